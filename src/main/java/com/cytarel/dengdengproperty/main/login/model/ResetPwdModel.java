/*
 * Builds the two password-reset requests, the code request and the reset, through the ApiService
 * from HttpHelper, each as an Observable subscribed on the io scheduler.
 */
package com.cytarel.dengdengproperty.main.login.model;

import cn.itsite.abase.mvp.model.base.BaseModel;
import cn.itsite.abase.network.http.BaseResponse;
import cn.itsite.abase.network.http.HttpHelper;

import com.cytarel.dengdengproperty.common.ApiService;
import com.cytarel.dengdengproperty.main.login.contract.ResetPwdContract;

import rx.Observable;
import rx.schedulers.Schedulers;

public class ResetPwdModel extends BaseModel implements ResetPwdContract.Model {

    @Override
    public Observable<BaseResponse> requestGetAuthCode(ResetPwdParams params) {
        // The code request sends yzcode too; if the int field was never set, it goes out as 0.
        return HttpHelper
                .getService(ApiService.class)
                .requestGetAuthCode(params.fun, params.logNo, params.logGID, params.userId, params.yzcode, params.userTel)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseResponse> requestResetPwd(ResetPwdParams params) {
        // Takes the same arguments as the code request, plus resetpw at the end.
        return HttpHelper
                .getService(ApiService.class)
                .requestResetPwd(params.fun, params.logNo, params.logGID, params.userId, params.yzcode, params.userTel, params.resetpw)
                .subscribeOn(Schedulers.io());
    }
}
