/*
 * Shows a toolbar with back and refresh over a TabLayout bound to a ViewPager, whose pages come
 * from RepairVPAdapter. Back pops this fragment. Refresh posts a RefreshRepairEvent on the default
 * EventBus for the tab fragments to handle. ButterKnife binds the views in onCreateView and
 * unbinds them in onDestroyView, so the view fields are only valid between those two calls.
 */
package com.cytarel.dengdengproperty.main.repair.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.itsite.abase.mvp.view.base.BaseFragment;

import com.cytarel.dengdengproperty.R;
import com.cytarel.dengdengproperty.event.RefreshRepairEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Host of the three repair tabs (received, in progress, done) that RepairVPAdapter supplies.
 */
public class RepairFragment extends BaseFragment {
    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_refresh)
    ImageView mIvRefresh;
    @BindView(R.id.rl_toolbar)
    RelativeLayout mRlToolbar;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    /**
     * Kept from onCreateView so that onDestroyView can clear the bound views.
     */
    Unbinder unbinder;

    public static RepairFragment newInstance() {
        return new RepairFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_repair, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Returns the swipe-back wrapper around the inflated layout, not the layout itself.
        return attachToSwipeBack(view);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initStateBar(mRlToolbar);
        // The title comes from a string resource, so it follows the device's language.
        mTvTitle.setText(getResources().getString(R.string.home_icons_name_repair));
        // The child fragment manager ties the tab fragments to this fragment's lifecycle.
        mViewPager.setAdapter(new RepairVPAdapter(getChildFragmentManager()));
        // Must come after setAdapter, because setupWithViewPager builds the tabs from the
        // adapter's pages and titles.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @OnClick({R.id.tv_back, R.id.iv_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                pop();
                break;
            case R.id.iv_refresh:
                // Every tab that has a view reloads.
                EventBus.getDefault().post(new RefreshRepairEvent());
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
