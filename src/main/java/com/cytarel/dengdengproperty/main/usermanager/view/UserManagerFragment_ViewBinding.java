/*
 * Connects the user manager fragment to its inflated layout: the constructor copies five views
 * into the fragment's fields and routes taps on three others to one handler, and unbind() reverses
 * all of it. Each lookup is required, so a layout missing any of these ids fails while binding
 * rather than later. unbind() may run only once per binding; a second call throws.
 */
package com.cytarel.dengdengproperty.main.usermanager.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytarel.dengdengproperty.R;

/**
 * Binds UserManagerFragment's toolbar, filters and list; back, refresh and search go to
 * onViewClicked.
 */
public class UserManagerFragment_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound/unbound marker: unbind() sets it to null, and a null here means the
   * bindings are already cleared.
   */
  private UserManagerFragment target;

  /**
   * The clicked views are kept only so unbind() can take their listeners off again.
   */
  private View viewTvBack;

  private View viewIvRefresh;

  private View viewTvSearch;

  @UiThread
  public UserManagerFragment_ViewBinding(final UserManagerFragment target, View source) {
    this.target = target;

    View view;
    // The quoted field name is only used in the error raised when the id is absent from source.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'mRlToolbar'", RelativeLayout.class);
    target.mSpinnerBuilding = Utils.findRequiredViewAsType(source, R.id.spinner_building, "field 'mSpinnerBuilding'", Spinner.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // Looked up without a type because only a click listener is attached to it.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    viewTvBack = view;
    // The debouncing listener folds rapid repeat taps into a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The view is passed on so the single handler can tell back, refresh and search apart by
        // id.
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
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    viewTvSearch = view;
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
    UserManagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated unbind() hits the check above.
    this.target = null;

    target.mTvTitle = null;
    target.mRlToolbar = null;
    target.mSpinnerBuilding = null;
    target.mEtPhone = null;
    target.mRecyclerView = null;

    // Removing the listener also drops the anonymous listener's reference to the fragment.
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewIvRefresh.setOnClickListener(null);
    viewIvRefresh = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
  }
}
