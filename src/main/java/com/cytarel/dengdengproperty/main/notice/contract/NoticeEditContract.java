/*
 * Declares the view, presenter and model roles for submitting one notice request: the presenter
 * takes NoticeParams, the model returns the raw response, and the view receives that response.
 */
package com.cytarel.dengdengproperty.main.notice.contract;

import cn.itsite.abase.mvp.contract.base.BaseContract;
import cn.itsite.abase.network.http.BaseResponse;

import com.cytarel.dengdengproperty.main.notice.model.NoticeParams;

import rx.Observable;

public interface NoticeEditContract {
    interface View extends BaseContract.View {
        void responseNoticeNotify(BaseResponse response);
    }

    interface Presenter extends BaseContract.Presenter {
        void requestNoticeNotify(NoticeParams params);
    }

    interface Model extends BaseContract.Model {
        Observable<BaseResponse> requestNoticeNotify(NoticeParams params);
    }
}
