/*
 * Drives the account switching screen. Each request subscribes to the model's Observable, delivers
 * results on the Android main thread and registers the subscription with mRxManager. A reply whose
 * ret equals the success code goes to the view, and any other ret sends retMsg to view.error. A
 * thrown stream error goes to the presenter's own error method instead. A successful login also
 * rewrites the shared UserHelper session before the view is told.
 */
package com.cytarel.dengdengproperty.main.setting.presenter;

import android.support.annotation.NonNull;

import cn.itsite.abase.mvp.presenter.base.BasePresenter;

import com.cytarel.dengdengproperty.common.Constants;
import com.cytarel.dengdengproperty.common.UserHelper;
import com.cytarel.dengdengproperty.main.login.model.LoginParams;
import com.cytarel.dengdengproperty.main.setting.contract.ChangeGardenContract;
import com.cytarel.dengdengproperty.main.setting.model.AccountParams;
import com.cytarel.dengdengproperty.main.setting.model.ChangeGardenModel;

import rx.android.schedulers.AndroidSchedulers;

public class ChangeGardenPresenter extends BasePresenter<ChangeGardenContract.View, ChangeGardenContract.Model> implements ChangeGardenContract.Presenter {

    public ChangeGardenPresenter(ChangeGardenContract.View view) {
        super(view);
    }

    @NonNull
    @Override
    protected ChangeGardenContract.Model createModel() {
        return new ChangeGardenModel();
    }

    @Override
    public void requestAllAcount(AccountParams fetchParamsBean) {
        // observeOn is needed because the view callbacks touch widgets while the model runs on the
        // IO scheduler. Adding the subscription to mRxManager hands it to BasePresenter to hold.
        mRxManager.add(mModel.requestAllAcount(fetchParamsBean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if(response.getRet() == Constants.RESPONSE_CODE_SUCCESS) {
                        getView().responseAllAcount(response);
                    }else {
                        getView().error(response.getRetMsg());
                    }
                }, this::error));
    }

    @Override
    public void requestLogin(LoginParams fetchParamsBean) {
        mRxManager.add(mModel.requestLogin(fetchParamsBean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if(response.getRet() == Constants.RESPONSE_CODE_SUCCESS) {
                        // Copies the new group and identity fields into the UserHelper singleton,
                        // so any code that reads UserHelper afterwards sees the chosen account.
                        UserHelper.getInstance().groupName = response.getGroupName();
                        UserHelper.getInstance().groupNo = response.getGroupNo();
                        UserHelper.getInstance().logGID = response.getLogGID();
                        UserHelper.getInstance().logNo = response.getLogNo();
                        UserHelper.getInstance().userId = response.getUserId();
                        // Saving happens only after all five fields are set, so the stored copy
                        // matches the one in memory. The view is notified last, once the session
                        // is complete.
                        UserHelper.getInstance().save2Local();
                        getView().responseLoginSuccess(response);
                    }else {
                        getView().error(response.getRetMsg());
                    }
                }, this::error));
    }
}
