/*
 * Turns share record params into a network request: it gets the ApiService through HttpHelper,
 * passes the param fields to the share record call and returns the observable for the presenter to
 * subscribe to.
 */
package com.cytarel.dengdengproperty.main.share.model;

import cn.itsite.abase.mvp.model.base.BaseModel;
import cn.itsite.abase.network.http.BaseResponse;
import cn.itsite.abase.network.http.HttpHelper;

import com.cytarel.dengdengproperty.common.ApiService;
import com.cytarel.dengdengproperty.main.share.contract.ShareRecordListContract;

import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

public class ShareRecordModel extends BaseModel implements ShareRecordListContract.Model {
    @Override
    public Observable<BaseResponse<List<ShareRecordBean>>> requestRecordList(ShareRecordParams params) {
        // The five fields are passed by position, so their order must match the ApiService method.
        // subscribeOn(io) moves the call off the caller's thread, and the presenter switches back
        // to the main thread.
        return HttpHelper.getService(ApiService.class)
                .requestShareRecordList(params.fun, params.logNo, params.logGID, params.userId, params.idx)
                .subscribeOn(Schedulers.io());
    }
}
