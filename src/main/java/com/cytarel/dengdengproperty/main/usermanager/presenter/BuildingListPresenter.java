/*
 * Connects the building list view to a BuildingListModel supplied by createModel. Each request
 * subscribes to the model's Observable, switches results to the Android main thread so the view
 * can be updated, and adds the Subscription to mRxManager. A response counts as success only when
 * ret equals RESPONSE_CODE_SUCCESS; otherwise its retMsg goes to the view's error method.
 */
package com.cytarel.dengdengproperty.main.usermanager.presenter;

import android.support.annotation.NonNull;

import cn.itsite.abase.mvp.presenter.base.BasePresenter;

import com.cytarel.dengdengproperty.common.Constants;
import com.cytarel.dengdengproperty.main.usermanager.contract.BuildingListContract;
import com.cytarel.dengdengproperty.main.usermanager.model.AddBuildingParams;
import com.cytarel.dengdengproperty.main.usermanager.model.BuildingListModel;
import com.cytarel.dengdengproperty.main.usermanager.model.BuildingListParams;

import rx.android.schedulers.AndroidSchedulers;

public class BuildingListPresenter extends BasePresenter<BuildingListContract.View, BuildingListContract.Model> implements BuildingListContract.Presenter {

    public BuildingListPresenter(BuildingListContract.View view) {
        super(view);
    }

    @NonNull
    @Override
    protected BuildingListContract.Model createModel() {
        return new BuildingListModel();
    }

    @Override
    public void requestUserNotBuildList(BuildingListParams params) {
        // observeOn is needed because the model subscribes on the io scheduler; without it, the
        // view callbacks would run off the main thread. Errors raised by the stream itself go to
        // the presenter's error method instead.
        mRxManager.add(mModel.requestUserNotBuildList(params).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
            if (response.getRet() == Constants.RESPONSE_CODE_SUCCESS) {
                getView().responseUserNotBuildList(response.getData());
            } else {
                getView().error(response.getRetMsg());
            }
        }, this::error));
    }

    @Override
    public void requestAddBuilding(AddBuildingParams params) {
        mRxManager.add(mModel.requestAddBuilding(params).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
            if (response.getRet() == Constants.RESPONSE_CODE_SUCCESS) {
                // The whole response is passed on rather than its data, because the add call
                // returns an untyped BaseResponse.
                getView().responseAddSuccess(response);
            } else {
                getView().error(response.getRetMsg());
            }
        }, this::error));
    }
}
