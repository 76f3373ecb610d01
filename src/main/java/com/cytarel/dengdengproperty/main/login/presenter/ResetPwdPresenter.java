/*
 * Drives the two password-reset steps: each request goes to the model, is observed on the main
 * thread and is kept in mRxManager. A success ret passes the whole response to the matching view
 * callback. Any other ret is shown through the view's error, and a thrown error goes to the
 * presenter's error handler. Nothing is kept between steps, so the caller passes the code and
 * phone number again in the reset params.
 */
package com.cytarel.dengdengproperty.main.login.presenter;

import android.support.annotation.NonNull;

import cn.itsite.abase.mvp.presenter.base.BasePresenter;
import cn.itsite.abase.network.http.BaseResponse;

import com.cytarel.dengdengproperty.common.Constants;
import com.cytarel.dengdengproperty.main.login.contract.ResetPwdContract;
import com.cytarel.dengdengproperty.main.login.model.ResetPwdModel;
import com.cytarel.dengdengproperty.main.login.model.ResetPwdParams;

import rx.android.schedulers.AndroidSchedulers;

public class ResetPwdPresenter extends BasePresenter<ResetPwdContract.View, ResetPwdContract.Model> implements ResetPwdContract.Presenter {

    public ResetPwdPresenter(ResetPwdContract.View view) {
        super(view);
    }

    @NonNull
    @Override
    protected ResetPwdContract.Model createModel() {
        return new ResetPwdModel();
    }

    @Override
    public void requestGetAuthCode(ResetPwdParams params) {
        mRxManager.add(mModel.requestGetAuthCode(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // When the code request fails, the view's error shows retMsg.
                    if (response.getRet() == Constants.RESPONSE_CODE_SUCCESS) {
                        getView().responseGetAuthCode(response);
                    } else {
                        getView().error(response.getRetMsg());
                    }
                }, this::error)
        );
    }

    @Override
    public void requestResetPwd(ResetPwdParams params) {
        mRxManager.add(mModel.requestResetPwd(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.getRet() == Constants.RESPONSE_CODE_SUCCESS) {
                        getView().responseResetSuccess(response);
                    } else {
                        // When the reset fails, the view's error shows the response's data, cast
                        // to String, not retMsg.
                        getView().error((String) response.getData());
                    }
                }, this::error)
        );
    }
}
