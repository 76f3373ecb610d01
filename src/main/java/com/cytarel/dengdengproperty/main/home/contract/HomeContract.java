/*
 * Defines the home screen's MVP roles: the model returns Observables for the version list and the
 * current user, the presenter exposes matching request methods, and the view receives one callback
 * per result. The view's version callback takes a single VersionBean, while the model yields a
 * list.
 */
package com.cytarel.dengdengproperty.main.home.contract;

import cn.itsite.abase.mvp.contract.base.BaseContract;
import cn.itsite.abase.network.http.BaseResponse;

import com.cytarel.dengdengproperty.common.BaseParams;
import com.cytarel.dengdengproperty.main.home.model.CurrentUserInfoBean;
import com.cytarel.dengdengproperty.main.home.model.VersionBean;
import com.cytarel.dengdengproperty.main.home.model.VersionParams;

import java.util.List;

import rx.Observable;

public interface HomeContract {
    interface Model extends BaseContract.Model {
        Observable<BaseResponse<List<VersionBean>>> requestVersion(VersionParams versionParams);
        Observable<BaseResponse<CurrentUserInfoBean>> requestUserInfo(BaseParams params);
    }

    interface View extends BaseContract.View {
        void responseVersion(VersionBean versionBean);
        void responseUserInfo(CurrentUserInfoBean currentUserInfoBean);
    }

    interface Presenter extends BaseContract.Presenter {
        void requestVersion(VersionParams params);
        void requestUserInfo(BaseParams params);
    }
}
