/*
 * Loads the notice list for the view. The model's Observable is moved to the main thread; a
 * success code hands only the data list to the view, and any other code or a stream failure
 * becomes an error. The subscription is kept in mRxManager from the base presenter.
 */
package com.cytarel.dengdengproperty.main.notice.presenter;

import android.support.annotation.NonNull;

import cn.itsite.abase.mvp.presenter.base.BasePresenter;
import cn.itsite.abase.network.http.BaseResponse;

import com.cytarel.dengdengproperty.common.Constants;
import com.cytarel.dengdengproperty.main.notice.contract.NoticeListContract;
import com.cytarel.dengdengproperty.main.notice.model.NoticeListModel;
import com.cytarel.dengdengproperty.main.notice.model.NoticeParams;

import rx.android.schedulers.AndroidSchedulers;

public class NoticeListPresenter extends BasePresenter<NoticeListContract.View, NoticeListContract.Model> implements NoticeListContract.Presenter {

    public NoticeListPresenter(NoticeListContract.View view) {
        super(view);
    }

    @NonNull
    @Override
    protected NoticeListContract.Model createModel() {
        return new NoticeListModel();
    }

    @Override
    public void requestNoticeList(NoticeParams params) {
        // The main-thread switch is needed because the view updates its RecyclerView adapter from
        // responseNoticeList.
        mRxManager.add(mModel.requestNoticeList(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse -> {
                    // On success only getData() is passed on, so the view never sees the response
                    // code or message.
                    if (baseResponse.getRet() == Constants.RESPONSE_CODE_SUCCESS) {
                        getView().responseNoticeList(baseResponse.getData());
                    } else {
                        getView().error(baseResponse.getRetMsg());
                    }
                }, this::error));
    }

}
