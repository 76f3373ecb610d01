/*
 * Defines the login MVP roles: the view calls Presenter.requestLogin, the presenter gets an
 * Observable of UserInfoBean from the Model, and a success reaches View.responseLoginSuccess.
 */
package com.cytarel.dengdengproperty.main.login.contract;

import cn.itsite.abase.mvp.contract.base.BaseContract;

import com.cytarel.dengdengproperty.main.login.model.LoginParams;
import com.cytarel.dengdengproperty.main.login.model.UserInfoBean;

import rx.Observable;

public interface LoginContract {
    interface Model extends BaseContract.Model {
        Observable<UserInfoBean> requestLogin(LoginParams params);
    }

    interface View extends BaseContract.View {
        void responseLoginSuccess(UserInfoBean bean);
    }

    interface Presenter extends BaseContract.Presenter {
        void requestLogin(LoginParams params);
    }
}
