/*
 * Screen with a toolbar and three tabs, add, delete and transfer, over a ViewPager filled by
 * AdminManagerVPAdapter. After the view is bound it hides the refresh icon, sets the title,
 * attaches the pager and gives each tab a custom icon-and-label view. The back button pops this
 * fragment.
 */
package com.cytarel.dengdengproperty.main.adminmanager.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.itsite.abase.mvp.view.base.BaseFragment;

import com.cytarel.dengdengproperty.R;

public class AdminManagerFragment extends BaseFragment {

    @BindView(R.id.iv_refresh)
    ImageView mIvRefresh;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rl_toolbar)
    RelativeLayout mRlToolbar;
    @BindView(R.id.tablayout)
    TabLayout mTablayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    Unbinder unbinder;
    private AdminManagerVPAdapter mAdapter;

    public static AdminManagerFragment newInstance() {
        return new AdminManagerFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_admin_manager, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The view returned is whatever attachToSwipeBack builds around the inflated layout, not
        // the layout itself.
        return attachToSwipeBack(view);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initStateBar(mRlToolbar);
        initData();
    }

    private void initData() {
        mIvRefresh.setVisibility(View.GONE);
        mTvTitle.setText(getResources().getString(R.string.home_icons_name_admin_manager));
        // The child fragment manager keeps the page fragments nested under this fragment's
        // lifecycle.
        mAdapter = new AdminManagerVPAdapter(getChildFragmentManager());
        mViewpager.setAdapter(mAdapter);

        // This creates one tab per adapter page, so getTabAt(i) below exists only for positions
        // the adapter counts. icons and names must match its length and page order: add, delete,
        // transfer.
        mTablayout.setupWithViewPager(mViewpager);
        int[] icons = {R.drawable.selector_admin_add, R.drawable.selector_admin_delete, R.drawable.selector_admin_turnover};
        String[] names = {"添加", "删除", "移交"};
        for (int i = 0; i < icons.length; i++) {
            // Each tab view is inflated without a parent and then attached as the tab's custom
            // view.
            LinearLayout tabView = (LinearLayout) LayoutInflater.from(_mActivity).inflate(R.layout.layout_tab_view, null);
            ImageView tabIcon = tabView.findViewById(R.id.tabicon);
            TextView tabText = tabView.findViewById(R.id.tabtext);
            tabIcon.setImageResource(icons[i]);
            tabText.setText(names[i]);
            mTablayout.getTabAt(i).setCustomView(tabView);
        }
    }

    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        // Returns to the previous fragment.
        pop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

}
