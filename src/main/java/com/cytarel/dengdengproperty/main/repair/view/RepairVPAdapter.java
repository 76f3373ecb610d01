/*
 * Supplies three pages, one RepairListFragment for each tab index from 0 to 2, each with a fixed
 * title.
 */
package com.cytarel.dengdengproperty.main.repair.view;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class RepairVPAdapter extends FragmentPagerAdapter {

    public RepairVPAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // The position becomes the list's tab index and the querytype of its requests.
        return RepairListFragment.newInstance(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
            // default shares the first title, so an index outside 0 to 2 gets the title of tab 0.
            default:
                return "已接收";
            case 1:
                return "处理中";
            case 2:
                return "已完成";
        }
    }

    @Override
    public int getCount() {
        return 3;
    }
}
