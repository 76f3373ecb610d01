/*
 * Supplies the manager screen's pages: page 0 adds an admin, page 1 is the admin list in delete
 * mode, page 2 is the same list in transfer mode.
 */
package com.cytarel.dengdengproperty.main.adminmanager.view;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class AdminManagerVPAdapter extends FragmentPagerAdapter {
    public AdminManagerVPAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // Positions outside 0 to 2 return null; getCount keeps the pager from asking for them.
        switch (position) {
            case 0:
                fragment = AdminAddFragment.newInstance();
                break;
            case 1:
                fragment = AdminListFragment.newInstance(true);
                break;
            case 2:
                fragment = AdminListFragment.newInstance(false);
                break;
            default:
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Fixed at 3, which must match the icons and names arrays in AdminManagerFragment.
        return 3;
    }
}
