/*
 * Connects CardManagerFragment to its layout: the constructor looks up each bound view in the
 * source view, stores it in the fragment's fields, and routes clicks on the write, back and delete
 * views to onViewClicked. unbind reverses this, nulling the fragment's fields and clearing the
 * click listeners, and may run only once.
 */
package com.cytarel.dengdengproperty.main.cardmanager.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytarel.dengdengproperty.R;

public class CardManagerFragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the fragment's fields; it is null after unbind, which marks the
   * bindings as cleared.
   */
  private CardManagerFragment target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View view2131689727;

  private View view2131689793;

  private View view2131689728;

  @UiThread
  public CardManagerFragment_ViewBinding(final CardManagerFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // type, so a layout change fails here at bind time.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvRefresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'mIvRefresh'", ImageView.class);
    target.mRlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'mRlToolbar'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // iv_write_card is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.iv_write_card, "field 'mIvWriteCard' and method 'onViewClicked'");
    target.mIvWriteCard = Utils.castView(view, R.id.iv_write_card, "field 'mIvWriteCard'", ImageView.class);
    view2131689727 = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so rapid taps do
    // not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view2131689793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_card, "method 'onViewClicked'");
    view2131689728 = view;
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
    CardManagerFragment target = this.target;
    // A second unbind fails loudly instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvRefresh = null;
    target.mRlToolbar = null;
    target.mRecyclerView = null;
    target.mIvWriteCard = null;

    view2131689727.setOnClickListener(null);
    view2131689727 = null;
    view2131689793.setOnClickListener(null);
    view2131689793 = null;
    view2131689728.setOnClickListener(null);
    view2131689728 = null;
  }
}
