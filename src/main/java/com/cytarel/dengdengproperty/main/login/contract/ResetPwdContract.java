/*
 * Defines the password-reset MVP roles for two steps, requesting a verification code and then
 * resetting. Each step has one Model call returning an Observable of BaseResponse and one View
 * callback.
 */
package com.cytarel.dengdengproperty.main.login.contract;

import cn.itsite.abase.mvp.contract.base.BaseContract;
import cn.itsite.abase.network.http.BaseResponse;

import com.cytarel.dengdengproperty.main.login.model.ResetPwdParams;

import rx.Observable;

public interface ResetPwdContract {
    interface Model extends BaseContract.Model {
        Observable<BaseResponse> requestGetAuthCode(ResetPwdParams params);
        Observable<BaseResponse> requestResetPwd(ResetPwdParams params);
    }

    interface View extends BaseContract.View {
        void responseGetAuthCode(BaseResponse response);
        void responseResetSuccess(BaseResponse response);
    }

    interface Presenter extends BaseContract.Presenter {
        void requestGetAuthCode(ResetPwdParams params);
        void requestResetPwd(ResetPwdParams params);
    }

}
