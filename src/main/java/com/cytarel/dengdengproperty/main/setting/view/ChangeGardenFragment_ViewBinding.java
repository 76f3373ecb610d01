/*
 * Connects ChangeGardenFragment to its inflated layout. The constructor looks up the title,
 * toolbar and list views by id and stores them in the fragment's fields. It then routes clicks on
 * back, refresh and confirm to onViewClicked. unbind reverses this by clearing the fragment fields
 * and removing the three listeners, and it can succeed only once.
 */
package com.cytarel.dengdengproperty.main.setting.view;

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

public class ChangeGardenFragment_ViewBinding implements Unbinder {
  private ChangeGardenFragment target;

  /**
   * These views are kept so unbind can detach their listeners.
   */
  private View tvBackView;
  private View ivRefreshView;
  private View btnConfirmView;

  @UiThread
  public ChangeGardenFragment_ViewBinding(final ChangeGardenFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, and the
    // quoted text names the field in the message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'mRlToolbar'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    tvBackView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself, so
    // a fast double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_refresh, "method 'onViewClicked'");
    ivRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeGardenFragment target = this.target;
    // A second unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRlToolbar = null;
    target.mRecyclerView = null;

    // Removing the listeners drops the references to the fragment that the anonymous listener
    // classes hold.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    ivRefreshView.setOnClickListener(null);
    ivRefreshView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
