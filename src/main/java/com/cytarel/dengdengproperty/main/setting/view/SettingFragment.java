/*
 * Shows and edits the group's registration charge. On opening and on refresh it asks the presenter
 * for the setting, and the first returned entry sets the switch and the amount field. A tap on the
 * switch or the save button copies both into the shared params object and asks the presenter to
 * save; success only shows a toast. Log-out is posted as an event for other code to act on. The
 * generated binder fills the view fields in onCreateView and clears them in onDestroyView.
 */
package com.cytarel.dengdengproperty.main.setting.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.itsite.abase.event.EventLogout;
import cn.itsite.abase.mvp.view.base.BaseFragment;
import cn.itsite.abase.network.http.BaseResponse;
import cn.itsite.abase.utils.ToastUtils;

import com.cytarel.dengdengproperty.R;
import com.cytarel.dengdengproperty.main.setting.contract.RegisterChargeContract;
import com.cytarel.dengdengproperty.main.setting.model.RegisterChargeParams;
import com.cytarel.dengdengproperty.main.setting.model.SettingBean;
import com.cytarel.dengdengproperty.main.setting.presenter.RegisterChargePresenter;

import java.text.DecimalFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The group's registration charge (switch and amount), read on opening and saved on a switch tap
 * or the save button, and logging out, which HomeFragment handles.
 */
public class SettingFragment extends BaseFragment<RegisterChargeContract.Presenter> implements RegisterChargeContract.View {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rl_toolbar)
    RelativeLayout mRlToolbar;
    @BindView(R.id.switch_charge)
    Switch mSwitchCharge;
    @BindView(R.id.et_amount)
    EditText mEtAmount;
    Unbinder unbinder;
    /**
     * One params object serves both read and save, so after a save the issf and sfcny written here
     * are also sent with every later read.
     */
    RegisterChargeParams mParams = new RegisterChargeParams();

    public static SettingFragment newInstance() {
        return new SettingFragment();
    }

    @NonNull
    @Override
    protected RegisterChargeContract.Presenter createPresenter() {
        return new RegisterChargePresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        unbinder = ButterKnife.bind(this, view);
        return attachToSwipeBack(view);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initStateBar(mRlToolbar);
        mTvTitle.setText(getResources().getString(R.string.home_icons_name_more_settings));
        // Loads the setting each time the view is created, so coming back to a recreated view
        // reads the server again.
        mPresenter.requestRegisterCharge(mParams);
    }

    @Override
    public void responseRegisterCharge(BaseResponse<List<SettingBean>> response) {
        // Only the first entry is read, so the response must hold at least one; the switch is on
        // only when issf is exactly 1.
        SettingBean bean = response.getData().get(0);
        mSwitchCharge.setChecked(bean.getIssf() == 1);
        // Shows at most two decimals with trailing zeros dropped: 12.50 becomes 12.5 and 10.00
        // becomes 10.
        mEtAmount.setText(new DecimalFormat("0.##").format(bean.getSf_CNY()));
    }

    @Override
    public void responseSwitchSuccess(BaseResponse response) {
        ToastUtils.showToast(_mActivity, "保存成功");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; the binder throws if it is unbound a second time.
        unbinder.unbind();
    }

    @OnClick({R.id.tv_back, R.id.iv_refresh, R.id.switch_charge, R.id.btn_save, R.id.btn_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                pop();
                break;
            case R.id.iv_refresh:
                mPresenter.requestRegisterCharge(mParams);
                break;
            case R.id.switch_charge:
                // A tap has already toggled the switch; setChecked from a response does not
                // come here.
            case R.id.btn_save:
                // Both the switch and the save button send the switch state and the amount text,
                // trimmed, so toggling the switch also saves whatever sits in the amount field.
                mParams.issf = mSwitchCharge.isChecked() ? 1 : 0;
                mParams.sfcny = mEtAmount.getText().toString().trim();
                mPresenter.requestSwitchSuccess(mParams);
                break;
            case R.id.btn_logout:
                EventBus.getDefault().post(new EventLogout());
                break;
        }
    }
}
