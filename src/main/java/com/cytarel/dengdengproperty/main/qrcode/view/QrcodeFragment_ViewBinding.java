/*
 * Connects QrcodeFragment's annotated fields and click handler to the views of an inflated layout,
 * and later disconnects them. The constructor looks up each required view by id, casts it to the
 * field's type and stores it in the fragment. The back and refresh views also receive debounced
 * click listeners that forward to onViewClicked. unbind reverses all of this exactly once by
 * nulling the fragment's fields and removing both listeners.
 */
package com.cytarel.dengdengproperty.main.qrcode.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytarel.dengdengproperty.R;

public class QrcodeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as already cleared.
   */
  private QrcodeFragment target;

  /**
   * The two clickable views are kept so that unbind can detach their listeners.
   */
  private View tvBackView;
  private View ivRefreshView;

  @UiThread
  public QrcodeFragment_ViewBinding(final QrcodeFragment target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredView throws when the layout lacks the id; the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onViewClicked'");
    target.mTvBack = Utils.castView(view, R.id.tv_back, "field 'mTvBack'", TextView.class);
    tvBackView = view;
    // Both listeners call the same onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_refresh, "field 'mIvRefresh' and method 'onViewClicked'");
    target.mIvRefresh = Utils.castView(view, R.id.iv_refresh, "field 'mIvRefresh'", ImageView.class);
    ivRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'mIvQrcode'", ImageView.class);
    target.mRlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'mRlToolbar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QrcodeFragment target = this.target;
    // Guards against a double unbind: the second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBack = null;
    target.mTvTitle = null;
    target.mIvRefresh = null;
    target.mIvQrcode = null;
    target.mRlToolbar = null;

    // Removing the listeners drops the anonymous classes, which captured the fragment through the
    // final target parameter.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    ivRefreshView.setOnClickListener(null);
    ivRefreshView = null;
  }
}
