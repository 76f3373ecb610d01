/*
 * Wires AdminAddFragment to its layout. The constructor finds each required view by id, casts it
 * into the fragment's field, and gives the four clickable views a debouncing listener that
 * forwards to onViewClicked. unbind nulls those fields, removes the listeners, and may run only
 * once.
 */
package com.cytarel.dengdengproperty.main.adminmanager.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytarel.dengdengproperty.R;

public class AdminAddFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the fragment's fields; null after unbind, which is how a second call
   * is detected.
   */
  private AdminAddFragment target;

  /**
   * Each of these view fields keeps one clicked view so unbind can remove its listener.
   */
  private View view2131689708;

  private View view2131689715;

  private View view2131689776;

  private View view2131689718;

  @UiThread
  public AdminAddFragment_ViewBinding(final AdminAddFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or has another type; the
    // quoted text names the field in that error.
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mEtAuthCode = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'mEtAuthCode'", EditText.class);
    // tv_auth_code is both a field and a click target, so it is found once as a View and then
    // cast, and the same reference gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_auth_code, "field 'mTvAuthCode' and method 'onViewClicked'");
    target.mTvAuthCode = Utils.castView(view, R.id.tv_auth_code, "field 'mTvAuthCode'", TextView.class);
    view2131689708 = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the current one has
    // been handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlResultLayout = Utils.findRequiredViewAsType(source, R.id.ll_result_layout, "field 'mLlResultLayout'", LinearLayout.class);
    target.mClAuthCodeLayout = Utils.findRequiredViewAsType(source, R.id.cl_auth_code_layout, "field 'mClAuthCodeLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    view2131689715 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn, "method 'onViewClicked'");
    view2131689776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    view2131689718 = view;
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
    AdminAddFragment target = this.target;
    // A second unbind fails here rather than touching already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these is what makes the fragment's handler skip countdown messages that arrive after
    // the view is gone.
    target.mEtPhone = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mEtAuthCode = null;
    target.mTvAuthCode = null;
    target.mLlResultLayout = null;
    target.mClAuthCodeLayout = null;

    view2131689708.setOnClickListener(null);
    view2131689708 = null;
    view2131689715.setOnClickListener(null);
    view2131689715 = null;
    view2131689776.setOnClickListener(null);
    view2131689776 = null;
    view2131689718.setOnClickListener(null);
    view2131689718 = null;
  }
}
