/*
 * Implements the contract's model by passing each parameter object's fields, in order, to the
 * matching ApiService call from HttpHelper. It returns the resulting Observable without
 * subscribing to it.
 */
package com.cytarel.dengdengproperty.main.adminmanager.model;

import cn.itsite.abase.mvp.model.base.BaseModel;
import cn.itsite.abase.network.http.BaseResponse;
import cn.itsite.abase.network.http.HttpHelper;

import com.cytarel.dengdengproperty.common.ApiService;
import com.cytarel.dengdengproperty.main.adminmanager.contract.AdminManagerContract;
import com.cytarel.dengdengproperty.main.login.model.UserInfoBean;
import com.cytarel.dengdengproperty.main.usermanager.model.UserManagerParams;

import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

public class AdminManagerModel extends BaseModel implements AdminManagerContract.Model {
    @Override
    public Observable<BaseResponse> requestAdminSet(AdminManagerParams params) {
        // Subscribing on the io scheduler keeps the network call off the main thread, and the
        // presenter moves results back with observeOn. fun, logNo, logGID and userId are not
        // declared in AdminManagerParams, so they come from BaseParams.
        return HttpHelper.getService(ApiService.class).requestAdminSet(params.fun, params.logNo, params.logGID, params.userId, params.settype, params.yzcode, params.targetuser).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseResponse<List<UserInfoBean>>> requestUserList(UserManagerParams params) {
        return HttpHelper.getService(ApiService.class).requestUserLists(params.fun, params.logNo, params.logGID, params.userId, params.groupNo, params.nonum, params.TelName, params.utype, params.building).subscribeOn(Schedulers.io());
    }
}
