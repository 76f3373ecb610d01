/*
 * Runs the door-setting request through the model and routes the outcome to the view. A success
 * ret code calls responseSetSuccess, and any other ret code sends its message to the view's error.
 * A thrown error goes to the presenter's own error handler. The model subscribes on the IO thread
 * and this class observes on the main thread, so the view callbacks run on the UI thread.
 */
package com.cytarel.dengdengproperty.main.buildingmanager.presenter;

import android.support.annotation.NonNull;

import cn.itsite.abase.mvp.presenter.base.BasePresenter;
import cn.itsite.abase.network.http.BaseResponse;

import com.cytarel.dengdengproperty.common.Constants;
import com.cytarel.dengdengproperty.main.buildingmanager.contract.BuildingManagerContract;
import com.cytarel.dengdengproperty.main.buildingmanager.model.BuildingManagerModel;
import com.cytarel.dengdengproperty.main.buildingmanager.model.BuildingManagerParams;

import rx.android.schedulers.AndroidSchedulers;

public class BuildingManagerPresenter extends BasePresenter<BuildingManagerContract.View, BuildingManagerContract.Model> implements BuildingManagerContract.Presenter {

    public BuildingManagerPresenter(BuildingManagerContract.View view) {
        super(view);
    }

    @Override
    @NonNull
    protected BuildingManagerContract.Model createModel() {
        return new BuildingManagerModel();
    }


    @Override
    public void requestSetDevice(BuildingManagerParams params) {
        // The subscription is handed to mRxManager rather than kept here.
        mRxManager.add(mModel.requestSetDevice(params).observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse -> {
                    if (baseResponse.getRet() == Constants.RESPONSE_CODE_SUCCESS) {
                        getView().responseSetSuccess(baseResponse);
                    } else {
                        getView().error(baseResponse.getRetMsg());
                    }
                }, this::error)
        );
    }
}
