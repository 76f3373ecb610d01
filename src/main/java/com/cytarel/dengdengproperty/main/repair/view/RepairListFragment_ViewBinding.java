/*
 * ButterKnife binding for RepairListFragment. The constructor stores the required RecyclerView in
 * the fragment and throws if the id is missing or the view has another type.
 */
package com.cytarel.dengdengproperty.main.repair.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytarel.dengdengproperty.R;

public class RepairListFragment_ViewBinding implements Unbinder {
  private RepairListFragment target;

  @UiThread
  public RepairListFragment_ViewBinding(RepairListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepairListFragment target = this.target;
    // unbind nulls target on its first run, so calling it again fails here; it then clears the
    // fragment's RecyclerView field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
