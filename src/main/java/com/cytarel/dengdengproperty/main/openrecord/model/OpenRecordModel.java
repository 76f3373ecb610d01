/*
 * Fetches one page of door-opening records through the ApiService obtained from HttpHelper. Each
 * OpenRecordParams field, including the ones inherited from BaseParams, is passed as its own
 * argument. subscribeOn(Schedulers.io()) moves the network work off the caller's thread, and the
 * presenter later switches back to the main thread.
 */
package com.cytarel.dengdengproperty.main.openrecord.model;

import cn.itsite.abase.mvp.model.base.BaseModel;
import cn.itsite.abase.network.http.BaseResponse;
import cn.itsite.abase.network.http.HttpHelper;

import com.cytarel.dengdengproperty.common.ApiService;
import com.cytarel.dengdengproperty.main.openrecord.contract.OpenRecordContract;

import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

public class OpenRecordModel extends BaseModel implements OpenRecordContract.Model {
    @Override
    public Observable<BaseResponse<List<OpenRecordBean>>> requestOpenRecord(OpenRecordParams params) {
        return HttpHelper.getService(ApiService.class)
                .requestOpenRecord(params.fun, params.logNo, params.logGID, params.userId, params.nonum, params.userTel, params.stopentime, params.edopentime)
                .subscribeOn(Schedulers.io());
    }
}
