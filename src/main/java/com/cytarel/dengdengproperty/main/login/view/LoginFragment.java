/*
 * Validates the phone with RegexUtils.isMobileExact and checks that the password is not empty. It
 * then fills the shared LoginParams, shows a loading indicator and hands the request to
 * LoginPresenter. When the presenter calls responseLoginSuccess, this screen hides the loading,
 * starts MainActivity without animation and finishes its own activity one second later. The
 * forgot-password link pushes ResetPwdFragment onto the fragment stack.
 */
package com.cytarel.dengdengproperty.main.login.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.itsite.abase.mvp.view.base.BaseFragment;
import cn.itsite.abase.utils.RegexUtils;
import cn.itsite.abase.utils.ToastUtils;

import com.cytarel.dengdengproperty.R;
import com.cytarel.dengdengproperty.main.MainActivity;
import com.cytarel.dengdengproperty.main.login.contract.LoginContract;
import com.cytarel.dengdengproperty.main.login.model.LoginParams;
import com.cytarel.dengdengproperty.main.login.model.UserInfoBean;
import com.cytarel.dengdengproperty.main.login.presenter.LoginPresenter;

/**
 * Login by phone and password. LoginPresenter saves the session; this screen then opens the main
 * screen.
 */
public class LoginFragment extends BaseFragment<LoginContract.Presenter> implements LoginContract.View {
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    Unbinder unbinder;
    /**
     * One params object is reused for every attempt; each valid click overwrites both fields
     * before sending.
     */
    LoginParams mParams = new LoginParams();

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @NonNull
    @Override
    protected LoginContract.Presenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        // The Unbinder is kept so that onDestroyView can clear the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the view fields are null until onCreateView binds a new view.
        unbinder.unbind();
    }

    @OnClick({R.id.btn_login, R.id.tv_forget_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                String phone = mEtPhone.getText().toString().trim();
                String password = mEtPassword.getText().toString().trim();
                // The phone is checked first, so when both inputs are bad only the phone message
                // shows.
                if (!RegexUtils.isMobileExact(phone)) {
                    ToastUtils.showToast(_mActivity, "请输入正确的手机号");
                } else if (TextUtils.isEmpty(password)) {
                    ToastUtils.showToast(_mActivity, "请输入密码");
                } else {
                    mParams.userTel = phone;
                    mParams.password = password;
                    // Loading is shown before the request, and in this class only
                    // responseLoginSuccess dismisses it.
                    showLoading();
                    mPresenter.requestLogin(mParams);
                }
                break;
            case R.id.tv_forget_pwd:
                start(ResetPwdFragment.newInstance());
                break;
        }
    }

    @Override
    public void responseLoginSuccess(UserInfoBean bean) {
        dismissLoading();
        // Same switch as SplashFragment.go2Main: open the main screen, then leave this activity.
        startActivity(new Intent(_mActivity, MainActivity.class));
        // Passing 0 for both animations swaps the screens with no transition.
        _mActivity.overridePendingTransition(0, 0);
        // Keeps this activity alive behind MainActivity for 1000 ms before finishing it. The
        // Handler posts to the looper of the thread that built it.
        new Handler().postDelayed(() -> _mActivity.finish(), 1000);
    }
}
