/*
 * Lets an administrator add a user, found by phone number, as an admin. A search looks up users in
 * the current group and takes the first match's id as the target. A tap on the code text asks for
 * a verification code and starts a 60-second countdown, and submit sends the entered code. Both
 * requests share mAdminParams, whose targetuser is set only once a search returns a user. A
 * successful grant clears the form and posts RefreshAdminEvent on the default EventBus.
 */
package com.cytarel.dengdengproperty.main.adminmanager.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.itsite.abase.common.DialogHelper;
import cn.itsite.abase.mvp.view.base.BaseFragment;
import cn.itsite.abase.network.http.BaseResponse;
import cn.itsite.abase.utils.RegexUtils;
import cn.itsite.abase.utils.ToastUtils;

import com.cytarel.dengdengproperty.R;
import com.cytarel.dengdengproperty.common.Constants;
import com.cytarel.dengdengproperty.common.UserHelper;
import com.cytarel.dengdengproperty.event.RefreshAdminEvent;
import com.cytarel.dengdengproperty.main.adminmanager.contract.AdminManagerContract;
import com.cytarel.dengdengproperty.main.adminmanager.model.AdminManagerParams;
import com.cytarel.dengdengproperty.main.adminmanager.presenter.AdminManagerPresenter;
import com.cytarel.dengdengproperty.main.login.model.UserInfoBean;
import com.cytarel.dengdengproperty.main.usermanager.model.UserManagerParams;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加管理员的fragment.
 */
public class AdminAddFragment extends BaseFragment<AdminManagerContract.Presenter> implements AdminManagerContract.View {
    @BindView(R.id.et_phone) EditText mEtPhone;
    @BindView(R.id.tv_name) TextView mTvName;
    @BindView(R.id.tv_phone) TextView mTvPhone;
    @BindView(R.id.et_auth_code) EditText mEtAuthCode;
    @BindView(R.id.tv_auth_code) TextView mTvAuthCode;
    @BindView(R.id.ll_result_layout) LinearLayout mLlResultLayout;
    @BindView(R.id.cl_auth_code_layout) ConstraintLayout mClAuthCodeLayout;
    Unbinder unbinder;
    /**
     * Search parameters; TelName, utype and groupNo are overwritten on each search.
     */
    UserManagerParams mParams = new UserManagerParams();
    /**
     * Reused for both the code request and the submit, so targetuser and settype carry over
     * between calls.
     */
    AdminManagerParams mAdminParams = new AdminManagerParams();
    /**
     * Countdown worker; also serves as a stop flag, since the loop exits once this field is null.
     */
    Thread mVerifyThread;
    boolean mBtnVisible = false;

    public static AdminAddFragment newInstance() {
        return new AdminAddFragment();
    }

    @NonNull
    @Override
    protected AdminManagerContract.Presenter createPresenter() {
        return new AdminManagerPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_admin_add, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    /**
     * Builds the thread but does not start it; a Java Thread can run only once, so the
     * tv_auth_code case calls this again to get a fresh one.
     */
    private void initData() {

        mVerifyThread = new Thread(() -> {
            int count = 60;
            // Sends 61 messages, 60 down to 0, one per second; the handler treats 0 as the end of
            // the countdown.
            for (int i = count; i >= 0; i--) {
                // onDestroyView nulls the field, so the loop stops on its next pass.
                if (mVerifyThread == null) {
                    return;
                }
                mHandler.sendEmptyMessage(i);
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void responseAdminSet(BaseResponse baseResponse) {
        // The server reports the outcome as text in data; only the exact string update success
        // resets the form, and any text is shown in the snackbar.
        String msg = String.valueOf(baseResponse.getData());
        if ("update success".equals(msg)) {
            mEtAuthCode.setText("");
            mEtPhone.setText("");
            mTvAuthCode.setText("发送验证码");
            mClAuthCodeLayout.setVisibility(View.GONE);
            mLlResultLayout.setVisibility(View.GONE);
            EventBus.getDefault().post(new RefreshAdminEvent());
        }
        DialogHelper.successSnackbar(getView(), msg);
    }

    @Override
    public void responseUserlist(BaseResponse<List<UserInfoBean>> baseResponse) {
        // Only the first matching user is used; its id becomes the target of later admin-set
        // calls.
        List<UserInfoBean> data = baseResponse.getData();
        if (data != null && data.size() > 0) {
            UserInfoBean userInfoBean = data.get(0);
            mTvName.setText(userInfoBean.getUserName());
            mTvPhone.setText(userInfoBean.getUserTel());
            mAdminParams.targetuser = userInfoBean.getUserId();
            mLlResultLayout.setVisibility(View.VISIBLE);
        } else {
            // An empty or null list only hides the result panel; targetuser keeps its previous
            // value.
            mLlResultLayout.setVisibility(View.GONE);
        }
    }

    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // unbind clears the bound views when the view is destroyed, so a message still queued
            // then does nothing.
            if (mTvAuthCode == null) {
                return;
            }
            // For example, msg.what 42 shows 42秒后重试 with the text disabled, while 0 restores the
            // prompt and re-enables taps.
            if (msg.what == 0) {
                mTvAuthCode.setText("获取验证码");
                mTvAuthCode.setEnabled(true);
                return;
            }
            mTvAuthCode.setText(msg.what + "秒后重试");
            mTvAuthCode.setEnabled(false);
        }
    };

    @OnClick({R.id.iv_search, R.id.btn, R.id.tv_auth_code, R.id.btn_submit}) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                String phoneSearch = mEtPhone.getText().toString().trim();
                if (RegexUtils.isMobileExact(phoneSearch)) {
                    mParams.TelName = phoneSearch;
                    mParams.utype = Constants.UTYPE_NORMAL;
                    mParams.groupNo = UserHelper.getInstance().groupNo;
                    mPresenter.requestUserList(mParams);
                }else{
                    ToastUtils.showToast(_mActivity, "请输入正确的手机号");
                }
                break;
            case R.id.tv_auth_code://获取验证码
                mParams.TelName = mEtPhone.getText().toString().trim();
                if (RegexUtils.isMobileExact(mParams.TelName)) {
                    // yzcode 0 is what the get-code step sends, since no code has been entered
                    // yet.
                    mAdminParams.yzcode = 0;
                    mPresenter.requestAdminSet(mAdminParams);
                    // A finished countdown thread cannot be restarted
                    if (mVerifyThread.getState() != Thread.State.NEW) {
                        initData();
                    }
                    // The handler's first message disables mTvAuthCode, which keeps further taps
                    // from reaching this case until the countdown reaches 0.
                    mVerifyThread.start();
                }else{
                    ToastUtils.showToast(_mActivity, "请输入正确的手机号");
                }
                break;
            case R.id.btn_submit://提交
                String authCode = mEtAuthCode.getText().toString().trim();
                if (!TextUtils.isEmpty(authCode)) {
                    mAdminParams.settype = Constants.TYPE_ADMIN_ADD;
                    // Integer.valueOf throws NumberFormatException for text that is not a whole
                    // number, such as letters or a value beyond int range.
                    mAdminParams.yzcode = Integer.valueOf(authCode);
                    mPresenter.requestAdminSet(mAdminParams);
                }else{
                    ToastUtils.showToast(_mActivity, "请输入验证码");
                }
                break;
            case R.id.btn:
                if (mBtnVisible) {
                    mClAuthCodeLayout.setVisibility(View.GONE);
                } else {
                    mClAuthCodeLayout.setVisibility(View.VISIBLE);
                }
                mBtnVisible = !mBtnVisible;
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Runs after unbind has nulled the views; interrupting and nulling the thread makes its
        // loop exit.
        if (mVerifyThread != null) {
            mVerifyThread.interrupt();
            mVerifyThread = null;
        }
    }
}
