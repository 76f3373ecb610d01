/*
 * Connects the fragment's annotated fields and its click handler to views in an inflated layout,
 * and undoes this on unbind. The constructor looks up each view by id and assigns it. It then
 * attaches debounced click listeners to the back, camera and confirm views, and all of them call
 * onViewClicked. Those three views are kept so that unbind can detach their listeners.
 */
package com.cytarel.dengdengproperty.main.buildingmanager.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytarel.dengdengproperty.R;

public class BuildingManagerFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind call is detected.
   */
  private BuildingManagerFragment target;

  private View tvBackView;
  private View ivCameraView;
  private View btnConfirmView;

  @UiThread
  public BuildingManagerFragment_ViewBinding(final BuildingManagerFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type, and the description string names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvRefresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'mIvRefresh'", ImageView.class);
    target.mRlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'mRlToolbar'", RelativeLayout.class);
    target.mTvDeviceId = Utils.findRequiredViewAsType(source, R.id.tv_device_id, "field 'mTvDeviceId'", TextView.class);
    target.mEtDoorName = Utils.findRequiredViewAsType(source, R.id.et_door_name, "field 'mEtDoorName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    tvBackView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so
    // quick repeated taps produce one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_camera, "method 'onViewClicked'");
    ivCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BuildingManagerFragment target = this.target;
    // A second unbind call throws here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvRefresh = null;
    target.mRlToolbar = null;
    target.mTvDeviceId = null;
    target.mEtDoorName = null;

    // Listeners are cleared so the views no longer hold a reference to the fragment.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    ivCameraView.setOnClickListener(null);
    ivCameraView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
