/*
 * Runs the switch setting requests for its view. Each call subscribes to the model, observes on
 * the main thread and hands the subscription to mRxManager. A ret equal to
 * Constants.RESPONSE_CODE_SUCCESS forwards the whole response to the view, and otherwise retMsg
 * goes to view.error. Stream errors go to this presenter's error method. The two methods keep no
 * state and can be called in any order.
 */
package com.cytarel.dengdengproperty.main.setting.presenter;

import android.support.annotation.NonNull;

import cn.itsite.abase.mvp.presenter.base.BasePresenter;

import com.cytarel.dengdengproperty.common.Constants;
import com.cytarel.dengdengproperty.main.setting.contract.RegisterChargeContract;
import com.cytarel.dengdengproperty.main.setting.model.RegisterChargeModel;
import com.cytarel.dengdengproperty.main.setting.model.RegisterChargeParams;

import rx.android.schedulers.AndroidSchedulers;

public class RegisterChargePresenter extends BasePresenter<RegisterChargeContract.View, RegisterChargeContract.Model> implements RegisterChargeContract.Presenter {

    public RegisterChargePresenter(RegisterChargeContract.View view) {
        super(view);
    }

    @NonNull
    @Override
    protected RegisterChargeContract.Model createModel() {
        return new RegisterChargeModel();
    }

    @Override
    public void requestSwitchSuccess(RegisterChargeParams fetchParamsBean) {
        // The write reply is forwarded untyped, so the view reads whatever it needs from the
        // BaseResponse itself.
        mRxManager.add(mModel.requestSwitchSuccess(fetchParamsBean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if(response.getRet() == Constants.RESPONSE_CODE_SUCCESS) {
                        getView().responseSwitchSuccess(response);
                    }else {
                        getView().error(response.getRetMsg());
                    }
                }, this::error));
    }

    @Override
    public void requestRegisterCharge(RegisterChargeParams fetchParamsBean) {
        // The read reply's list of SettingBean is passed on unchecked, so a null or empty list
        // reaches the view as is.
        mRxManager.add(mModel.requestRegisterCharge(fetchParamsBean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if(response.getRet() == Constants.RESPONSE_CODE_SUCCESS) {
                        getView().responseRegisterCharge(response);
                    }else {
                        getView().error(response.getRetMsg());
                    }
                }, this::error));
    }
}
