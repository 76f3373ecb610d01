/*
 * Assigns the manager screen's five view fields from the inflated view and routes tv_back taps to
 * onViewClicked. unbind clears those fields and detaches the click listener.
 */
package com.cytarel.dengdengproperty.main.adminmanager.view;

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

public class AdminManagerFragment_ViewBinding implements Unbinder {
  private AdminManagerFragment target;

  /**
   * Kept so unbind can detach the listener that holds a reference to the target.
   */
  private View tvBackView;

  @UiThread
  public AdminManagerFragment_ViewBinding(final AdminManagerFragment target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvRefresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'mIvRefresh'", ImageView.class);
    target.mRlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'mRlToolbar'", RelativeLayout.class);
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTablayout'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    tvBackView = view;
    // DebouncingOnClickListener drops taps that come too quickly after the previous one, so back
    // is not handled twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdminManagerFragment target = this.target;
    // A second unbind throws because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvRefresh = null;
    target.mRlToolbar = null;
    target.mTablayout = null;
    target.mViewpager = null;

    // Removing the listener drops the view's reference to the fragment.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
