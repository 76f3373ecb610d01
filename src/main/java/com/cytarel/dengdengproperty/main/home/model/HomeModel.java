/*
 * Builds home-screen network calls from the ApiService obtained through HttpHelper, each returned
 * as an Observable subscribed on the IO scheduler so the request runs off the main thread; the
 * thread for observing results is left to the caller.
 */
package com.cytarel.dengdengproperty.main.home.model;

import cn.itsite.abase.mvp.model.base.BaseModel;
import cn.itsite.abase.network.http.BaseResponse;
import cn.itsite.abase.network.http.HttpHelper;

import com.cytarel.dengdengproperty.common.ApiService;
import com.cytarel.dengdengproperty.common.BaseParams;
import com.cytarel.dengdengproperty.main.home.contract.HomeContract;

import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

public class HomeModel extends BaseModel implements HomeContract.Model {
    @Override
    public Observable<BaseResponse<List<VersionBean>>> requestVersion(VersionParams versionParams) {
        return HttpHelper.getService(ApiService.class)
                .requestGetVersion(versionParams.fun, versionParams.method, "DengwyAD")
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseResponse<CurrentUserInfoBean>> requestUserInfo(BaseParams params) {
        return HttpHelper.getService(ApiService.class)
                .requestGetUserByUserId(params.fun, params.logNo, params.logGID, params.userId)
                .subscribeOn(Schedulers.io());
    }
}
