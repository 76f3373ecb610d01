/*
 * The constructor finds the toolbar views and the three inputs, each required, so a missing id or
 * wrong type throws. It wires back, get-code and submit through DebouncingOnClickListeners and
 * keeps those three views so unbind can detach their listeners. unbind runs once and nulls every
 * field it set.
 */
package com.cytarel.dengdengproperty.main.login.view;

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

/**
 * Binds ResetPwdFragment's toolbar and inputs; back, get-code and submit go to onViewClicked.
 */
public class ResetPwdFragment_ViewBinding implements Unbinder {
  private ResetPwdFragment target;

  private View viewTvBack;

  private View viewTvAuthCode;

  private View viewBtnSubmit;

  @UiThread
  public ResetPwdFragment_ViewBinding(final ResetPwdFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the layout or the view has another type, naming
    // the quoted field in the message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvRefresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'mIvRefresh'", ImageView.class);
    target.mRlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'mRlToolbar'", RelativeLayout.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtAuthCode = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'mEtAuthCode'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    // The three clickable views are stored only so unbind can remove their listeners later.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    viewTvBack = view;
    // Each of the three listeners calls the same onViewClicked, which branches on the view id.
    // Debouncing drops repeat taps until the main thread runs again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_auth_code, "method 'onViewClicked'");
    viewTvAuthCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    viewBtnSubmit = view;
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
    ResetPwdFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a second unbind fails at the check above.
    this.target = null;

    target.mTvTitle = null;
    target.mIvRefresh = null;
    target.mRlToolbar = null;
    target.mEtPhone = null;
    target.mEtAuthCode = null;
    target.mEtPassword = null;

    // Clearing each listener drops the views' references to the fragment held by the anonymous
    // classes.
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewTvAuthCode.setOnClickListener(null);
    viewTvAuthCode = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
