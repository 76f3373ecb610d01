/*
 * Maps the contract's two requests onto ApiService calls. Each params object is unpacked into
 * separate positional arguments, and the call is set to run on the IO scheduler. The presenter
 * later moves results back to the main thread before they reach the view.
 */
package com.cytarel.dengdengproperty.main.setting.model;

import cn.itsite.abase.mvp.model.base.BaseModel;
import cn.itsite.abase.network.http.BaseResponse;
import cn.itsite.abase.network.http.HttpHelper;

import com.cytarel.dengdengproperty.common.ApiService;
import com.cytarel.dengdengproperty.main.login.model.LoginParams;
import com.cytarel.dengdengproperty.main.login.model.UserInfoBean;
import com.cytarel.dengdengproperty.main.setting.contract.ChangeGardenContract;

import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

public class ChangeGardenModel extends BaseModel implements ChangeGardenContract.Model{

    @Override
    public Observable<BaseResponse<List<AccountBean>>> requestAllAcount(AccountParams fetchParamsBean) {
        // Sends fun, logNo, logGID and userId in this order, which must match the parameter order
        // of ApiService.requestAllAccount because the arguments are positional.
        return HttpHelper.getService(ApiService.class).requestAllAccount(fetchParamsBean.fun,fetchParamsBean.logNo,fetchParamsBean.logGID, fetchParamsBean.userId)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<UserInfoBean> requestLogin(LoginParams fetchParamsBean) {
        // appUserId and password identify the account to log in as, and they are sent ahead of the
        // logNo, logGID and userId fields that the list request also carries.
        return HttpHelper.getService(ApiService.class).requestLoginForUserId(fetchParamsBean.fun,fetchParamsBean.appUserId,fetchParamsBean.password,fetchParamsBean.logNo, fetchParamsBean.logGID, fetchParamsBean.userId)
                .subscribeOn(Schedulers.io());
    }
}
