/*
 * Sends the login request through the ApiService from HttpHelper and returns the reply as an
 * Observable.
 */
package com.cytarel.dengdengproperty.main.login.model;

import cn.itsite.abase.mvp.model.base.BaseModel;
import cn.itsite.abase.network.http.HttpHelper;

import com.cytarel.dengdengproperty.common.ApiService;
import com.cytarel.dengdengproperty.main.login.contract.LoginContract;

import rx.Observable;
import rx.schedulers.Schedulers;

public class LoginModel extends BaseModel implements LoginContract.Model {

    @Override
    public Observable<UserInfoBean> requestLogin(LoginParams params) {
        // Only these fields are sent, in this order; logNo, logGID and userId come from
        // BaseParams. subscribeOn(io) keeps the call off the main thread.
        return HttpHelper
                .getService(ApiService.class)
                .requestLogin(params.fun, params.userTel, params.password, params.logNo, params.logGID, params.userId)
                .subscribeOn(Schedulers.io());
    }

}
