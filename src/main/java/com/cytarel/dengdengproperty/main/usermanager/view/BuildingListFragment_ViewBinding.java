/*
 * Finds BuildingListFragment's title, toolbar and list in the source view and writes them into the
 * fragment's fields, then wires the back text and refresh icon to the fragment. unbind undoes both
 * and may run once per binding: the field target is the shared state that tells a live binding
 * from a cleared one.
 */
package com.cytarel.dengdengproperty.main.usermanager.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytarel.dengdengproperty.R;

/**
 * Binds BuildingListFragment's toolbar and list; back and refresh go to onViewClicked.
 */
public class BuildingListFragment_ViewBinding implements Unbinder {
  private BuildingListFragment target;

  /**
   * Kept only so unbind can take the click listener off again.
   */
  private View viewTvBack;

  private View viewIvRefresh;

  @UiThread
  public BuildingListFragment_ViewBinding(final BuildingListFragment target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the exception raised when the id is missing or has
    // another view type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'mRlToolbar'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    viewTvBack = view;
    // The debouncing listener ignores taps that follow too quickly, so a double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both views share onViewClicked, which is handed the tapped view.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_refresh, "method 'onViewClicked'");
    viewIvRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BuildingListFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRlToolbar = null;
    target.mRecyclerView = null;

    // Dropping the listeners stops the views from keeping the fragment reachable.
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewIvRefresh.setOnClickListener(null);
    viewIvRefresh = null;
  }
}
