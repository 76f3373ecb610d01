/*
 * Runs the login request and, on a success ret, copies the session fields from the response into
 * the UserHelper singleton, then calls save2Local. The model's Observable is observed on the main
 * thread and its subscription is kept in mRxManager. Any other ret shows retMsg through the view's
 * error, and a thrown error goes to the presenter's error handler.
 */
package com.cytarel.dengdengproperty.main.login.presenter;

import android.support.annotation.NonNull;

import cn.itsite.abase.mvp.presenter.base.BasePresenter;

import com.cytarel.dengdengproperty.common.Constants;
import com.cytarel.dengdengproperty.common.UserHelper;
import com.cytarel.dengdengproperty.main.login.contract.LoginContract;
import com.cytarel.dengdengproperty.main.login.model.LoginModel;
import com.cytarel.dengdengproperty.main.login.model.LoginParams;
import com.cytarel.dengdengproperty.main.login.model.UserInfoBean;

import rx.android.schedulers.AndroidSchedulers;

public class LoginPresenter extends BasePresenter<LoginContract.View, LoginContract.Model> implements LoginContract.Presenter {

    public LoginPresenter(LoginContract.View view) {
        super(view);
    }

    @NonNull
    @Override
    protected LoginContract.Model createModel() {
        return new LoginModel();
    }

    @Override
    public void requestLogin(LoginParams params) {
        // Observing on the main thread lets the callbacks touch the view, and adding to mRxManager
        // keeps the subscription with the presenter's others.
        mRxManager.add(mModel.requestLogin(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // All five fields are set before save2Local and before the view callback, so
                    // both see the new session.
                    if (bean.getRet() == Constants.RESPONSE_CODE_SUCCESS) {
                        UserHelper.getInstance().groupName = bean.getGroupName();
                        UserHelper.getInstance().groupNo = bean.getGroupNo();
                        UserHelper.getInstance().logGID = bean.getLogGID();
                        UserHelper.getInstance().logNo = bean.getLogNo();
                        UserHelper.getInstance().userId = bean.getUserId();
                        UserHelper.getInstance().save2Local();
                        getView().responseLoginSuccess(bean);
                    } else {
                        getView().error(bean.getRetMsg());
                    }
                }, this::error)
        );
    }
}
