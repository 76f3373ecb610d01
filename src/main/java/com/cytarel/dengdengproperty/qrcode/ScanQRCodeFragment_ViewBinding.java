/*
 * Binds ScanQRCodeFragment's title, refresh icon, toolbar and camera surface into its fields, and
 * sends back-button taps to onViewClicked(); unbind() undoes both. Each view is required, so a
 * missing id fails while binding. unbind() may run only once.
 */
package com.cytarel.dengdengproperty.qrcode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytarel.dengdengproperty.R;

public class ScanQRCodeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null means the bindings are already cleared.
   */
  private ScanQRCodeFragment target;

  private View viewTvBack;

  @UiThread
  public ScanQRCodeFragment_ViewBinding(final ScanQRCodeFragment target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvRefresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'mIvRefresh'", ImageView.class);
    target.mRlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'mRlToolbar'", RelativeLayout.class);
    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'mSurfaceView'", SurfaceView.class);
    // Only a click listener goes on this view, so it needs no specific type.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    viewTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no view argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanQRCodeFragment target = this.target;
    // A second unbind() ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvRefresh = null;
    target.mRlToolbar = null;
    target.mSurfaceView = null;

    // Taking the listener off drops its hold on the fragment.
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
  }
}
