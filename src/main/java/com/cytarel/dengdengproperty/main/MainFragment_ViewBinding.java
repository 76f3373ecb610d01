/*
 * Connects MainFragment's container and bottom navigation fields to views in the inflated layout,
 * and unbind detaches them again. findRequiredViewAsType fails at once if either id is missing or
 * has the wrong view type.
 */
package com.cytarel.dengdengproperty.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.cytarel.dengdengproperty.R;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  @UiThread
  public MainFragment_ViewBinding(MainFragment target, View source) {
    this.target = target;

    target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_container_main_fragment, "field 'mFlContainer'", FrameLayout.class);
    target.mAhbn = Utils.findRequiredViewAsType(source, R.id.ahbn_main_fragment, "field 'mAhbn'", AHBottomNavigation.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment target = this.target;
    // target is set to null on the first unbind, so a second call throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlContainer = null;
    target.mAhbn = null;
  }
}
