/*
 * Connects the admin-management view to AdminManagerModel. Each request subscribes to the model's
 * Observable, moves delivery to the Android main thread, and passes the response to the view's
 * result callback or to its error method. Subscriptions go into mRxManager from BasePresenter, and
 * stream failures go to the inherited error method.
 */
package com.cytarel.dengdengproperty.main.adminmanager.presenter;

import android.support.annotation.NonNull;

import cn.itsite.abase.mvp.presenter.base.BasePresenter;

import com.cytarel.dengdengproperty.common.Constants;
import com.cytarel.dengdengproperty.main.adminmanager.contract.AdminManagerContract;
import com.cytarel.dengdengproperty.main.adminmanager.model.AdminManagerModel;
import com.cytarel.dengdengproperty.main.adminmanager.model.AdminManagerParams;
import com.cytarel.dengdengproperty.main.usermanager.model.UserManagerParams;

import rx.android.schedulers.AndroidSchedulers;

public class AdminManagerPresenter extends BasePresenter<AdminManagerContract.View, AdminManagerContract.Model> implements AdminManagerContract.Presenter {
    public AdminManagerPresenter(AdminManagerContract.View view) {
        super(view);
    }

    @NonNull
    @Override
    protected AdminManagerContract.Model createModel() {
        return new AdminManagerModel();
    }

    @Override
    public void requestAdminSet(AdminManagerParams params) {
        mRxManager.add(mModel.requestAdminSet(params).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
            // Only the exact success code counts here, so any other return code, not just the
            // error code, is shown as the server's message.
            if (response.getRet() == Constants.RESPONSE_CODE_SUCCESS) {
                getView().responseAdminSet(response);
            } else {
                getView().error(response.getRetMsg());
            }
        }, this::error));
    }

    @Override
    public void requestUserList(UserManagerParams params) {
        mRxManager.add(mModel.requestUserList(params).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
            // Unlike the admin-set call, this accepts every code except the error code, so an
            // empty result still reaches responseUserlist.
            if (response.getRet() != Constants.RESPONSE_CODE_ERROR) {
                getView().responseUserlist(response);
            } else {
                getView().error(response.getRetMsg());
            }
        }, this::error));
    }
}
