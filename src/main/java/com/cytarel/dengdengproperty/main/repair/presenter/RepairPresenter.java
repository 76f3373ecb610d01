/*
 * Forwards repair-list and repair-update requests from a view to RepairModel and hands each reply
 * back on the Android main thread. Each request subscribes to the model's observable and keeps
 * that subscription in mRxManager. A reply whose ret equals Constants.RESPONSE_CODE_SUCCESS goes
 * to the matching view callback, and any other ret sends its retMsg to the view's error method. A
 * failure of the stream itself goes to this presenter's own error method.
 */
package com.cytarel.dengdengproperty.main.repair.presenter;

import android.support.annotation.NonNull;

import cn.itsite.abase.mvp.presenter.base.BasePresenter;

import com.cytarel.dengdengproperty.common.Constants;
import com.cytarel.dengdengproperty.main.repair.contract.RepairContract;
import com.cytarel.dengdengproperty.main.repair.model.RepairModel;
import com.cytarel.dengdengproperty.main.repair.model.RepairParams;
import com.cytarel.dengdengproperty.main.repair.model.UpdateRepairParams;

import rx.android.schedulers.AndroidSchedulers;

public class RepairPresenter extends BasePresenter<RepairContract.View, RepairContract.Model> implements RepairContract.Presenter {

    public RepairPresenter(RepairContract.View view) {
        super(view);
    }

    @NonNull
    @Override
    protected RepairContract.Model createModel() {
        return new RepairModel();
    }

    @Override
    public void requestRepairList(RepairParams params) {
        // observeOn moves the reply handling to the main thread because both branches call into
        // the view.
        mRxManager.add(mModel.requestRepairList(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.getRet() == Constants.RESPONSE_CODE_SUCCESS) {
                        getView().responseRepairList(response.getData());
                    } else {
                        getView().error(response.getRetMsg());
                    }
                }, this::error));
    }

    @Override
    public void requestUpdateRepair(UpdateRepairParams params) {
        // The whole response is passed on rather than its data, so the view receives the success
        // signal itself.
        mRxManager.add(mModel.requestUpdateRepair(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.getRet() == Constants.RESPONSE_CODE_SUCCESS) {
                        getView().responseUpdateRepair(response);
                    } else {
                        getView().error(response.getRetMsg());
                    }
                }, this::error));
    }

}
