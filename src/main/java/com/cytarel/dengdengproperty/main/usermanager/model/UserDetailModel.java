/*
 * Wraps the three key calls of the user detail screen: reading a user's keys as a UserKeyBean,
 * deleting a key for one building, and setting a key's start and end dates. Each method copies the
 * params fields in a fixed order into its ApiService call and subscribes on the io scheduler.
 */
package com.cytarel.dengdengproperty.main.usermanager.model;

import cn.itsite.abase.mvp.model.base.BaseModel;
import cn.itsite.abase.network.http.BaseResponse;
import cn.itsite.abase.network.http.HttpHelper;

import com.cytarel.dengdengproperty.common.ApiService;
import com.cytarel.dengdengproperty.main.usermanager.contract.UserDetailContract;

import rx.Observable;
import rx.schedulers.Schedulers;

public class UserDetailModel extends BaseModel implements UserDetailContract.Model{

    @Override
    public Observable<BaseResponse<UserKeyBean>> requestUserKeys(GetUserKeyParams params) {
        // Only this call returns typed data; the delete and set calls return a bare BaseResponse,
        // which the presenter checks only for its ret code.
        return HttpHelper.getService(ApiService.class)
                .requestUserKey(params.fun, params.logNo, params.logGID, params.userId, params.SELuserId)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseResponse> requestDelUserKeys(DelUserKeyParams params) {
        return HttpHelper.getService(ApiService.class)
                .requestDelUserKey(params.fun, params.logNo, params.logGID, params.userId, params.SELuserId,params.building_id)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseResponse> requestSetUserKeys(SetUserKeyTimeParams params) {
        // StartDate and endData are passed in that order, so if the params hold them swapped, the
        // range is sent reversed.
        return HttpHelper.getService(ApiService.class)
                .requestSetUserKey(params.fun, params.logNo, params.logGID, params.userId, params.SELuserId,params.StartDate,params.endData)
                .subscribeOn(Schedulers.io());
    }
}
