/*
 * Defines the door-setting screen's three roles: the presenter takes params, the model returns
 * them as an Observable of BaseResponse, and the view hears about success.
 */
package com.cytarel.dengdengproperty.main.buildingmanager.contract;

import cn.itsite.abase.mvp.contract.base.BaseContract;
import cn.itsite.abase.network.http.BaseResponse;

import com.cytarel.dengdengproperty.main.buildingmanager.model.BuildingManagerParams;

import rx.Observable;

public interface BuildingManagerContract {
    interface View extends BaseContract.View {
        /**
         * Called only when the response's ret code equals the success constant; failures go to the
         * base view's error instead.
         */
        void responseSetSuccess(BaseResponse baseResponse);
    }

    interface Model extends BaseContract.Model {
        Observable<BaseResponse> requestSetDevice(BuildingManagerParams params);
    }

    interface Presenter extends BaseContract.Presenter {
        void requestSetDevice(BuildingManagerParams params);
    }
}
