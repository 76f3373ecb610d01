/*
 * Declares the three MVP roles for listing accounts and logging in as a chosen one. The Presenter
 * takes request parameters, the Model turns each request into an Observable of the server reply,
 * and the View receives the results. Model and View methods pair up one for one with the
 * Presenter's two requests.
 */
package com.cytarel.dengdengproperty.main.setting.contract;

import cn.itsite.abase.mvp.contract.base.BaseContract;
import cn.itsite.abase.network.http.BaseResponse;

import com.cytarel.dengdengproperty.main.login.model.LoginParams;
import com.cytarel.dengdengproperty.main.login.model.UserInfoBean;
import com.cytarel.dengdengproperty.main.setting.model.AccountBean;
import com.cytarel.dengdengproperty.main.setting.model.AccountParams;

import java.util.List;

import rx.Observable;

public interface ChangeGardenContract {
    interface Presenter extends BaseContract.Presenter {
        void requestAllAcount(AccountParams fetchParamsBean);
        void requestLogin(LoginParams fetchParamsBean);
    }

    interface Model extends BaseContract.Model {
        Observable<BaseResponse<List<AccountBean>>> requestAllAcount(AccountParams fetchParamsBean);
        Observable<UserInfoBean> requestLogin(LoginParams fetchParamsBean);
    }

    interface View extends BaseContract.View {
        void responseAllAcount(BaseResponse<List<AccountBean>> response);
        void responseLoginSuccess(UserInfoBean bean);
    }
}
