/*
 * Connects the user manager view to a UserManagerModel supplied by createModel, for a filtered
 * user list and a building table. Both requests observe on the Android main thread and add their
 * Subscription to mRxManager, and stream errors go to the presenter's error method. The two
 * requests judge a response differently: the user list rejects only RESPONSE_CODE_ERROR, while the
 * building table accepts only RESPONSE_CODE_SUCCESS.
 */
package com.cytarel.dengdengproperty.main.usermanager.presenter;

import android.support.annotation.NonNull;

import cn.itsite.abase.mvp.presenter.base.BasePresenter;

import com.cytarel.dengdengproperty.common.Constants;
import com.cytarel.dengdengproperty.common.TableParams;
import com.cytarel.dengdengproperty.main.usermanager.contract.UserManagerContract;
import com.cytarel.dengdengproperty.main.usermanager.model.UserManagerModel;
import com.cytarel.dengdengproperty.main.usermanager.model.UserManagerParams;

import rx.android.schedulers.AndroidSchedulers;

public class UserManagerPresenter extends BasePresenter<UserManagerContract.View, UserManagerContract.Model> implements UserManagerContract.Presenter {

    public UserManagerPresenter(UserManagerContract.View view) {
        super(view);
    }

    @NonNull
    @Override
    protected UserManagerContract.Model createModel() {
        return new UserManagerModel();
    }

    @Override
    public void requestUserLists(UserManagerParams params) {
        mRxManager.add(mModel.requestUserLists(params).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
            // The user list uses a looser test than the other requests here. Any ret other than
            // RESPONSE_CODE_ERROR, including codes that are neither success nor error, reaches
            // responseUserLists with the whole response, and only the error code shows retMsg.
            if (response.getRet() != Constants.RESPONSE_CODE_ERROR) {
                getView().responseUserLists(response);
            } else {
                getView().error(response.getRetMsg());
            }
        }, this::error));
    }

    @Override
    public void requestBuildingList(TableParams params) {
        mRxManager.add(mModel.requestBuildingList(params).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
            // A table request succeeds only with ret 0, as in CardManagerPresenter; any other code
            // shows retMsg.
            if (response.getRet() == Constants.RESPONSE_CODE_SUCCESS) {
                // Only the table data is handed on, so on success the view never sees ret or
                // retMsg.
                getView().responseAllBuilding(response.getData());
            } else {
                getView().error(response.getRetMsg());
            }
        }, this::error));
    }

}
