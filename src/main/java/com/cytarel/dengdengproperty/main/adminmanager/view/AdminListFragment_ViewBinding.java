/*
 * Finds the list fragment's RecyclerView and title layout in the inflated view, assigns them to
 * its fields, and clears them again on unbind.
 */
package com.cytarel.dengdengproperty.main.adminmanager.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytarel.dengdengproperty.R;

public class AdminListFragment_ViewBinding implements Unbinder {
  private AdminListFragment target;

  @UiThread
  public AdminListFragment_ViewBinding(AdminListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name appears in that message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLlTitleLayout = Utils.findRequiredViewAsType(source, R.id.ll_title_layout, "field 'mLlTitleLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdminListFragment target = this.target;
    // The target is nulled before the fields, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLlTitleLayout = null;
  }
}
