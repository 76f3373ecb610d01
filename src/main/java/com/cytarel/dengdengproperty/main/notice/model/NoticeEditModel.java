/*
 * Sends a notice write request through the shared ApiService and returns it as an Observable whose
 * network work runs on the IO scheduler. The caller chooses the thread that results arrive on.
 */
package com.cytarel.dengdengproperty.main.notice.model;

import cn.itsite.abase.mvp.model.base.BaseModel;
import cn.itsite.abase.network.http.BaseResponse;
import cn.itsite.abase.network.http.HttpHelper;

import com.cytarel.dengdengproperty.common.ApiService;
import com.cytarel.dengdengproperty.main.notice.contract.NoticeEditContract;

import rx.Observable;
import rx.schedulers.Schedulers;

public class NoticeEditModel extends BaseModel implements NoticeEditContract.Model {

    @Override
    public Observable<BaseResponse> requestNoticeNotify(NoticeParams params) {
        // The eight NoticeParams fields are passed by position, so their order must match the
        // requestNotifyNotice parameters; a null params throws before any request is built.
        return HttpHelper.getService(ApiService.class)
                .requestNotifyNotice(params.fun, params.logNo, params.logGID, params.userId, params.apitype, params.notice_id, params.nottext, params.nottitle)
                .subscribeOn(Schedulers.io());
    }
}
