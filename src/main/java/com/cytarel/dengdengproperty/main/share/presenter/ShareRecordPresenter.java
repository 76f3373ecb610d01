/*
 * Runs the share record request for the fragment. It builds a ShareRecordModel, observes that
 * model's observable on the main thread, and sends either the record list or an error message back
 * to the view.
 */
package com.cytarel.dengdengproperty.main.share.presenter;

import android.support.annotation.NonNull;

import cn.itsite.abase.mvp.presenter.base.BasePresenter;
import cn.itsite.abase.network.http.BaseResponse;

import com.cytarel.dengdengproperty.common.Constants;
import com.cytarel.dengdengproperty.main.share.contract.ShareRecordListContract;
import com.cytarel.dengdengproperty.main.share.model.ShareRecordModel;
import com.cytarel.dengdengproperty.main.share.model.ShareRecordParams;

import rx.android.schedulers.AndroidSchedulers;

public class ShareRecordPresenter extends BasePresenter<ShareRecordListContract.View, ShareRecordListContract.Model> implements ShareRecordListContract.Presenter {

    public ShareRecordPresenter(ShareRecordListContract.View view) {
        super(view);
    }

    @NonNull
    @Override
    protected ShareRecordListContract.Model createModel() {
        return new ShareRecordModel();
    }

    @Override
    public void requestRecordList(ShareRecordParams params) {
        // observeOn(mainThread) is needed because the view callbacks touch widgets, while the
        // model subscribes on the io scheduler.
        mRxManager.add(mModel.requestRecordList(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse -> {
                    // A reply that arrives but carries a non-success ret is shown through
                    // view.error with its retMsg; exceptions thrown by the stream go to
                    // this::error instead.
                    if (baseResponse.getRet() == Constants.RESPONSE_CODE_SUCCESS) {
                        getView().responseRecordList(baseResponse.getData());
                    } else {
                        getView().error(baseResponse.getRetMsg());
                    }
                }, this::error));
    }
}
