/*
 * The get-code click checks the phone, sets fun to FUN_SEND_AUTH_CODE, sets yzcode to 0 and asks
 * ResetPwdPresenter for a code. The submit click checks the phone, then a digits-only code, then a
 * non-empty new password. It then sets fun to FUN_RESET_PWD and sends the request. The presenter
 * reports back through responseGetAuthCode, which shows a toast, and responseResetSuccess, which
 * shows a toast and pops back. Back pops this screen without a request.
 */
package com.cytarel.dengdengproperty.main.login.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.itsite.abase.mvp.view.base.BaseFragment;
import cn.itsite.abase.network.http.BaseResponse;
import cn.itsite.abase.utils.RegexUtils;
import cn.itsite.abase.utils.ToastUtils;

import com.cytarel.dengdengproperty.R;
import com.cytarel.dengdengproperty.common.Constants;
import com.cytarel.dengdengproperty.main.login.contract.ResetPwdContract;
import com.cytarel.dengdengproperty.main.login.model.ResetPwdParams;
import com.cytarel.dengdengproperty.main.login.presenter.ResetPwdPresenter;

/**
 * Two steps: ask for an SMS code for the phone, then send the code with the new password.
 */
public class ResetPwdFragment extends BaseFragment<ResetPwdContract.Presenter> implements ResetPwdContract.View {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_refresh)
    ImageView mIvRefresh;
    @BindView(R.id.rl_toolbar)
    RelativeLayout mRlToolbar;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_auth_code)
    EditText mEtAuthCode;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    Unbinder unbinder;
    /**
     * Both requests share this one object, so a field set by one step stays set in the other. For
     * example, resetpw from a submit is still present when a code is requested again.
     */
    ResetPwdParams mParams = new ResetPwdParams();

    public static ResetPwdFragment newInstance() {
        return new ResetPwdFragment();
    }

    @NonNull
    @Override
    protected ResetPwdContract.Presenter createPresenter() {
        return new ResetPwdPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reset_pwd, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The view returned is the wrapper that attachToSwipeBack gives back, not the inflated
        // layout itself.
        return attachToSwipeBack(view);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initStateBar(mRlToolbar);
        mTvTitle.setText("重置密码");
        // Hides the refresh icon, which this screen never uses.
        mIvRefresh.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.tv_back, R.id.tv_auth_code, R.id.btn_submit})
    public void onViewClicked(View view) {
        // Read on every click, tv_back included, because the other two branches both need it.
        String phone = mEtPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_back:
                pop();
                break;
            case R.id.tv_auth_code:
                if (RegexUtils.isMobileExact(phone)) {
                    // The same params serve both steps; fun picks the operation.
                    mParams.fun = Constants.FUN_SEND_AUTH_CODE;
                    mParams.userTel = phone;
                    // Set to 0 because no code exists yet at this step.
                    mParams.yzcode = 0;
                    mPresenter.requestGetAuthCode(mParams);
                } else {
                    ToastUtils.showToast(_mActivity, "请输入正确的手机号");
                }
                break;
            case R.id.btn_submit:
                String code = mEtAuthCode.getText().toString().trim();
                String password = mEtPassword.getText().toString().trim();
                if (!RegexUtils.isMobileExact(phone)) {
                    ToastUtils.showToast(_mActivity, "请输入正确的手机号");
                } else if (TextUtils.isEmpty(code) || !TextUtils.isDigitsOnly(code)) {
                    ToastUtils.showToast(_mActivity, "请输入验证码");
                } else if (TextUtils.isEmpty(password)) {
                    ToastUtils.showToast(_mActivity, "请输入新密码");
                } else {
                    mParams.fun = Constants.FUN_RESET_PWD;
                    mParams.userTel = phone;
                    // Parsing drops leading zeros: "0421" becomes 421, and that number is what is
                    // sent.
                    mParams.yzcode = Integer.valueOf(code);
                    mParams.resetpw = password;
                    mPresenter.requestResetPwd(mParams);
                }
                break;
        }
    }

    @Override
    public void responseGetAuthCode(BaseResponse response) {
        // Reports only that the request went out; the input fields are left as the user typed
        // them.
        ToastUtils.showToast(_mActivity, "验证码已发送");
    }

    @Override
    public void responseResetSuccess(BaseResponse response) {
        ToastUtils.showToast(_mActivity, "密码重置成功");
        // Returns to the screen underneath, which is LoginFragment when this screen was opened
        // from its link.
        pop();
    }
}
