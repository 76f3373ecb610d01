/*
 * Connects the user detail view to a UserDetailModel supplied by createModel, for reading,
 * deleting and re-timing a selected user's keys. All three requests follow one pattern: subscribe
 * to the model's io-bound Observable, observe on the Android main thread, and add the Subscription
 * to mRxManager. A ret equal to RESPONSE_CODE_SUCCESS routes to that request's own view callback;
 * any other ret sends retMsg to the view's error method.
 */
package com.cytarel.dengdengproperty.main.usermanager.presenter;

import android.support.annotation.NonNull;

import cn.itsite.abase.mvp.presenter.base.BasePresenter;

import com.cytarel.dengdengproperty.common.Constants;
import com.cytarel.dengdengproperty.main.usermanager.contract.UserDetailContract;
import com.cytarel.dengdengproperty.main.usermanager.model.DelUserKeyParams;
import com.cytarel.dengdengproperty.main.usermanager.model.GetUserKeyParams;
import com.cytarel.dengdengproperty.main.usermanager.model.SetUserKeyTimeParams;
import com.cytarel.dengdengproperty.main.usermanager.model.UserDetailModel;

import rx.android.schedulers.AndroidSchedulers;

public class UserDetailPresenter extends BasePresenter<UserDetailContract.View, UserDetailContract.Model> implements UserDetailContract.Presenter {

    public UserDetailPresenter(UserDetailContract.View view) {
        super(view);
    }

    @NonNull
    @Override
    protected UserDetailContract.Model createModel() {
        return new UserDetailModel();
    }

    @Override
    public void requestUserKeys(GetUserKeyParams params) {
        // Switching to the main thread is needed here because the model call subscribes on io, and
        // the view callbacks touch the UI.
        mRxManager.add(mModel.requestUserKeys(params).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
            if (response.getRet() == Constants.RESPONSE_CODE_SUCCESS) {
                // The view receives the whole BaseResponse of UserKeyBean, not just its data, so
                // it reads getData itself.
                getView().responseUserKeys(response);
            } else {
                getView().error(response.getRetMsg());
            }
        }, this::error));
    }

    @Override
    public void requestDelUserKeys(DelUserKeyParams params) {
        mRxManager.add(mModel.requestDelUserKeys(params).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
            if (response.getRet() == Constants.RESPONSE_CODE_SUCCESS) {
                // A delete returns no typed data, so the view gets only the response; anything it
                // shows afterwards is up to the view.
                getView().responseDelUserKeySuccess(response);
            } else {
                getView().error(response.getRetMsg());
            }
        }, this::error));
    }

    @Override
    public void requestSetUserKeys(SetUserKeyTimeParams params) {
        mRxManager.add(mModel.requestSetUserKeys(params).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
            if (response.getRet() == Constants.RESPONSE_CODE_SUCCESS) {
                // As with delete, success carries only the raw response; the dates sent are not
                // echoed back here.
                getView().responseSetUserKeySuccess(response);
            } else {
                getView().error(response.getRetMsg());
            }
        }, this::error));
    }
}
