/*
 * Finds SettingFragment's views by id in the inflated layout and stores the title, toolbar, switch
 * and amount field in its fields. It routes clicks on back, refresh, switch, save and log-out to
 * onViewClicked. The clicked views are kept here so unbind can detach their listeners, and unbind
 * also nulls the fragment's view fields so they do not outlive the layout.
 */
package com.cytarel.dengdengproperty.main.setting.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytarel.dengdengproperty.R;

/**
 * Binds SettingFragment's views. The switch is a field and a click target; back, refresh, save and
 * log-out are click targets only.
 */
public class SettingFragment_ViewBinding implements Unbinder {
  private SettingFragment target;

  /**
   * References to the clicked views exist only so unbind can remove the listeners set on them.
   */
  private View viewTvBack;

  private View viewIvRefresh;

  private View viewSwitchCharge;

  private View viewBtnSave;

  private View viewBtnLogout;

  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type fails here at bind time, with the quoted field name
    // in the error, rather than later as a null or a cast failure.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'mRlToolbar'", RelativeLayout.class);
    target.mEtAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'mEtAmount'", EditText.class);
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
    // The switch is looked up once and used twice: cast to Switch for the field, and given the
    // same click listener as the buttons.
    view = Utils.findRequiredView(source, R.id.switch_charge, "field 'mSwitchCharge' and method 'onViewClicked'");
    target.mSwitchCharge = Utils.castView(view, R.id.switch_charge, "field 'mSwitchCharge'", Switch.class);
    viewSwitchCharge = view;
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
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onViewClicked'");
    viewBtnLogout = view;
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
    SettingFragment target = this.target;
    // A second unbind fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the destroyed layout be collected while the fragment
    // object itself is kept.
    target.mTvTitle = null;
    target.mRlToolbar = null;
    target.mSwitchCharge = null;
    target.mEtAmount = null;

    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewIvRefresh.setOnClickListener(null);
    viewIvRefresh = null;
    viewSwitchCharge.setOnClickListener(null);
    viewSwitchCharge = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
    viewBtnLogout.setOnClickListener(null);
    viewBtnLogout = null;
  }
}
