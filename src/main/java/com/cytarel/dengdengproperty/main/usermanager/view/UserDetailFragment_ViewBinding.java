/*
 * Connects UserDetailFragment to its inflated layout. It fills the title, toolbar, phone, start
 * date, end date and list fields. Clicks on back, refresh, both dates, save and add go to
 * onViewClicked through debouncing listeners. The six clicked views are remembered so unbind can
 * take their listeners off again, and unbind also clears the six view fields and refuses to run a
 * second time.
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
 * Binds UserDetailFragment's views. Both date fields are fields and click
 * targets; back, refresh, save and add are click targets only.
 */
public class UserDetailFragment_ViewBinding implements Unbinder {
  private UserDetailFragment target;

  /**
   * Kept only so unbind can reach these views to remove their listeners.
   */
  private View viewTvBack;

  private View viewIvRefresh;

  private View viewTvStartTime;

  private View viewTvEndTime;

  private View viewBtnSave;

  private View viewTvAdd;

  @UiThread
  public UserDetailFragment_ViewBinding(final UserDetailFragment target, View source) {
    this.target = target;

    View view;
    // A lookup fails at bind time, with the quoted field name, when an id is absent from the
    // layout or has another view type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'mRlToolbar'", RelativeLayout.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    viewTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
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
    // Each date view is found once, cast to TextView for the field, then given a listener, so the
    // field and the click target are the same object; onViewClicked relies on that when it casts
    // the clicked view to TextView.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime' and method 'onViewClicked'");
    target.mTvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    viewTvStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime' and method 'onViewClicked'");
    target.mTvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    viewTvEndTime = view;
    // The debouncing listener passes one click and drops those that follow right after, so a
    // double tap opens a single date dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    viewTvAdd = view;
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
    UserDetailFragment target = this.target;
    // target marks a live binding: null means unbind already ran, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment keeps no view references once its view is destroyed.
    target.mTvTitle = null;
    target.mRlToolbar = null;
    target.mTvPhone = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mRecyclerView = null;

    // Removing the listeners drops the views' references to the fragment held through the
    // anonymous listeners.
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewIvRefresh.setOnClickListener(null);
    viewIvRefresh = null;
    viewTvStartTime.setOnClickListener(null);
    viewTvStartTime = null;
    viewTvEndTime.setOnClickListener(null);
    viewTvEndTime = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
    viewTvAdd.setOnClickListener(null);
    viewTvAdd = null;
  }
}
