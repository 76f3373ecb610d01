/*
 * Connects RepairFragment's fields to the views in its layout and routes clicks on the back text
 * and the refresh icon to onViewClicked. The constructor resolves six views by id. It keeps the
 * two clickable ones in viewTvBack and viewIvRefresh so that unbind can detach their listeners.
 * unbind may run once, and after it returns all six view fields of the fragment are null.
 */
package com.cytarel.dengdengproperty.main.repair.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytarel.dengdengproperty.R;

public class RepairFragment_ViewBinding implements Unbinder {
  private RepairFragment target;

  /**
   * These two fields hold the clickable views so that unbind can still reach them after the
   * fragment's own fields are cleared.
   */
  private View viewTvBack;

  private View viewIvRefresh;

  @UiThread
  public RepairFragment_ViewBinding(final RepairFragment target, View source) {
    this.target = target;

    View view;
    // The lookup and the cast are separate steps because the plain View is also needed for the
    // listener; the message names both the field and the handler.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onViewClicked'");
    target.mTvBack = Utils.castView(view, R.id.tv_back, "field 'mTvBack'", TextView.class);
    viewTvBack = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been processed,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed through, so one handler serves both tv_back and iv_refresh.
        target.onViewClicked(clicked);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_refresh, "field 'mIvRefresh' and method 'onViewClicked'");
    target.mIvRefresh = Utils.castView(view, R.id.iv_refresh, "field 'mIvRefresh'", ImageView.class);
    viewIvRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'mRlToolbar'", RelativeLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepairFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBack = null;
    target.mTvTitle = null;
    target.mIvRefresh = null;
    target.mRlToolbar = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    // Removing the listeners drops the anonymous classes, which hold the captured final target.
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewIvRefresh.setOnClickListener(null);
    viewIvRefresh = null;
  }
}
