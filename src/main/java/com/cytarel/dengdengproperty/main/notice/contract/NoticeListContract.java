/*
 * Declares the view, presenter and model roles for loading notices: the presenter takes
 * NoticeParams, the model returns a response wrapping a list of NoticeBean, and the view receives
 * only that list.
 */
package com.cytarel.dengdengproperty.main.notice.contract;

import cn.itsite.abase.mvp.contract.base.BaseContract;
import cn.itsite.abase.network.http.BaseResponse;

import com.cytarel.dengdengproperty.main.notice.model.NoticeBean;
import com.cytarel.dengdengproperty.main.notice.model.NoticeParams;

import java.util.List;

import rx.Observable;

public interface NoticeListContract {
    interface View extends BaseContract.View {
        void responseNoticeList(List<NoticeBean> data);
    }

    interface Presenter extends BaseContract.Presenter {
        void requestNoticeList(NoticeParams params);
    }

    interface Model extends BaseContract.Model {
        Observable<BaseResponse<List<NoticeBean>>> requestNoticeList(NoticeParams params);
    }
}
