/*
 * Declares the three roles of the admin-management screen. The view receives results, and the
 * presenter takes parameter objects from the view. The model turns the same parameters into RxJava
 * Observables of server responses. One admin-set call serves both the get-code step and the final
 * confirmation.
 */
package com.cytarel.dengdengproperty.main.adminmanager.contract;

import cn.itsite.abase.mvp.contract.base.BaseContract;
import cn.itsite.abase.network.http.BaseResponse;

import com.cytarel.dengdengproperty.main.adminmanager.model.AdminManagerParams;
import com.cytarel.dengdengproperty.main.login.model.UserInfoBean;
import com.cytarel.dengdengproperty.main.usermanager.model.UserManagerParams;

import java.util.List;

import rx.Observable;

public interface AdminManagerContract {

    interface View extends BaseContract.View {
        void responseAdminSet(BaseResponse baseResponse);
        void responseUserlist(BaseResponse<List<UserInfoBean>> baseResponse);
    }

    interface Presenter extends BaseContract.Presenter {
        void requestAdminSet(AdminManagerParams params);
        void requestUserList(UserManagerParams params);
    }

    interface Model extends BaseContract.Model {
        Observable<BaseResponse> requestAdminSet(AdminManagerParams params);
        Observable<BaseResponse<List<UserInfoBean>>> requestUserList(UserManagerParams params);
    }
}
