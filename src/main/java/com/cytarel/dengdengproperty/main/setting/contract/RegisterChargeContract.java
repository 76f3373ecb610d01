/*
 * Declares the MVP roles for reading and writing a switch setting. Presenter methods take
 * RegisterChargeParams, and the Model returns one Observable per request. The View gets each
 * reply. requestSwitchSuccess yields a bare BaseResponse, while requestRegisterCharge yields a
 * list of SettingBean.
 */
package com.cytarel.dengdengproperty.main.setting.contract;

import cn.itsite.abase.mvp.contract.base.BaseContract;
import cn.itsite.abase.network.http.BaseResponse;

import com.cytarel.dengdengproperty.main.setting.model.RegisterChargeParams;
import com.cytarel.dengdengproperty.main.setting.model.SettingBean;

import java.util.List;

import rx.Observable;

public interface RegisterChargeContract {
    interface Presenter extends BaseContract.Presenter {
        void requestSwitchSuccess(RegisterChargeParams fetchParamsBean);
        void requestRegisterCharge(RegisterChargeParams fetchParamsBean);
    }

    interface Model extends BaseContract.Model {
        Observable<BaseResponse> requestSwitchSuccess(RegisterChargeParams fetchParamsBean);
        Observable<BaseResponse<List<SettingBean>>> requestRegisterCharge(RegisterChargeParams fetchParamsBean);
    }

    interface View extends BaseContract.View {
        void responseSwitchSuccess(BaseResponse response);
        void responseRegisterCharge(BaseResponse<List<SettingBean>> response);
    }
}
