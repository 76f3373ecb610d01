/*
 * Runs a record query and routes the outcome to the view. The model's Observable is observed on
 * the Android main thread, so both view callbacks run on the UI thread. The subscription is
 * registered with mRxManager.
 */
package com.cytarel.dengdengproperty.main.openrecord.presenter;

import android.support.annotation.NonNull;

import cn.itsite.abase.mvp.presenter.base.BasePresenter;
import cn.itsite.abase.network.http.BaseResponse;

import com.cytarel.dengdengproperty.common.Constants;
import com.cytarel.dengdengproperty.main.openrecord.contract.OpenRecordContract;
import com.cytarel.dengdengproperty.main.openrecord.model.OpenRecordModel;
import com.cytarel.dengdengproperty.main.openrecord.model.OpenRecordParams;

import rx.android.schedulers.AndroidSchedulers;

public class OpenRecordPresenter extends BasePresenter<OpenRecordContract.View, OpenRecordContract.Model> implements OpenRecordContract.Presenter {
    public OpenRecordPresenter(OpenRecordContract.View view) {
        super(view);
    }

    @NonNull
    @Override
    protected OpenRecordContract.Model createModel() {
        return new OpenRecordModel();
    }

    @Override
    public void requestOpenRecord(OpenRecordParams params) {
        mRxManager.add(mModel.requestOpenRecord(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A ret equal to RESPONSE_CODE_ERROR counts as a server-side failure and shows
                    // retMsg. Any other ret goes to responseOpenRecord. Transport errors never
                    // reach this lambda and go to this::error instead.
                    if (response.getRet() != Constants.RESPONSE_CODE_ERROR) {
                        getView().responseOpenRecord(response);
                    } else {
                        getView().error(response.getRetMsg());
                    }
                }, this::error));
    }
}
