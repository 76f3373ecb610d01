/*
 * Maps the switch setting write and read onto two ApiService calls, both built from one
 * RegisterChargeParams and both subscribed on the IO scheduler. Both calls send the same fun value
 * unless the caller changes it.
 */
package com.cytarel.dengdengproperty.main.setting.model;

import cn.itsite.abase.mvp.model.base.BaseModel;
import cn.itsite.abase.network.http.BaseResponse;
import cn.itsite.abase.network.http.HttpHelper;

import com.cytarel.dengdengproperty.common.ApiService;
import com.cytarel.dengdengproperty.main.setting.contract.RegisterChargeContract;

import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

public class RegisterChargeModel extends BaseModel implements RegisterChargeContract.Model{

    @Override
    public Observable<BaseResponse> requestSwitchSuccess(RegisterChargeParams fetchParamsBean) {
        // Only the write sends issf and sfcny after the shared fields, and its reply carries no
        // typed data.
        return HttpHelper.getService(ApiService.class).requestSwitchSetting(fetchParamsBean.fun, fetchParamsBean.logNo, fetchParamsBean.logGID,
                fetchParamsBean.userId, fetchParamsBean.issf, fetchParamsBean.sfcny)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseResponse<List<SettingBean>>> requestRegisterCharge(RegisterChargeParams fetchParamsBean) {
        // The read sends only the shared fields and ignores issf and sfcny, so one params object
        // can serve both calls.
        return HttpHelper.getService(ApiService.class).requestGetSwitchSetting(fetchParamsBean.fun, fetchParamsBean.logNo, fetchParamsBean.logGID, fetchParamsBean.userId)
                .subscribeOn(Schedulers.io());
    }
}
