/*
 * Runs a notice write request for the view. The model's Observable is moved to the main thread,
 * and the response code decides between the success callback and the view's error. The
 * subscription is kept in mRxManager from the base presenter.
 */
package com.cytarel.dengdengproperty.main.notice.presenter;

import android.support.annotation.NonNull;

import cn.itsite.abase.mvp.presenter.base.BasePresenter;
import cn.itsite.abase.network.http.BaseResponse;

import com.cytarel.dengdengproperty.common.Constants;
import com.cytarel.dengdengproperty.main.notice.contract.NoticeEditContract;
import com.cytarel.dengdengproperty.main.notice.model.NoticeEditModel;
import com.cytarel.dengdengproperty.main.notice.model.NoticeParams;

import rx.android.schedulers.AndroidSchedulers;

public class NoticeEditPresenter extends BasePresenter<NoticeEditContract.View, NoticeEditContract.Model> implements NoticeEditContract.Presenter {

    public NoticeEditPresenter(NoticeEditContract.View view) {
        super(view);
    }

    @NonNull
    @Override
    protected NoticeEditContract.Model createModel() {
        return new NoticeEditModel();
    }

    @Override
    public void requestNoticeNotify(NoticeParams params) {
        // observeOn comes before subscribe so that getView() and the view callbacks are reached
        // only on the main thread.
        mRxManager.add(mModel.requestNoticeNotify(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse -> {
                    // A delivered response with any code other than RESPONSE_CODE_SUCCESS goes to
                    // the view's error with the server message; transport failures reach
                    // this::error instead.
                    if (baseResponse.getRet() == Constants.RESPONSE_CODE_SUCCESS) {
                        getView().responseNoticeNotify(baseResponse);
                    } else {
                        getView().error(baseResponse.getRetMsg());
                    }
                }, this::error));
    }

}
