/*
 * Fetches the notice list through the shared ApiService as an Observable subscribed on the IO
 * scheduler, passing only the five base fields of NoticeParams.
 */
package com.cytarel.dengdengproperty.main.notice.model;

import cn.itsite.abase.mvp.model.base.BaseModel;
import cn.itsite.abase.network.http.BaseResponse;
import cn.itsite.abase.network.http.HttpHelper;

import com.cytarel.dengdengproperty.common.ApiService;
import com.cytarel.dengdengproperty.main.notice.contract.NoticeListContract;

import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

public class NoticeListModel extends BaseModel implements NoticeListContract.Model {

    @Override
    public Observable<BaseResponse<List<NoticeBean>>> requestNoticeList(NoticeParams params) {
        // notice_id, nottext and nottitle are not sent here, so the list query ignores whatever
        // the caller left in them.
        return HttpHelper.getService(ApiService.class)
                .requestNoticeList(params.fun, params.logNo, params.logGID, params.userId, params.apitype)
                .subscribeOn(Schedulers.io());
    }
}
