/*
 * Declares the MVP roles for the user manager screen: a building list requested with TableParams
 * and a user list requested with UserManagerParams. The model wraps both in BaseResponse
 * observables.
 */
package com.cytarel.dengdengproperty.main.usermanager.contract;

import cn.itsite.abase.mvp.contract.base.BaseContract;
import cn.itsite.abase.network.http.BaseResponse;

import com.cytarel.dengdengproperty.common.TableBean;
import com.cytarel.dengdengproperty.common.TableParams;
import com.cytarel.dengdengproperty.main.cardmanager.model.BuildingTableBean;
import com.cytarel.dengdengproperty.main.login.model.UserInfoBean;
import com.cytarel.dengdengproperty.main.usermanager.model.UserManagerParams;

import java.util.List;

import rx.Observable;

public interface UserManagerContract {
    interface Model extends BaseContract.Model {
        /**
         * Building data comes wrapped in a TableBean, while users come as a plain List.
         */
        Observable<BaseResponse<TableBean<BuildingTableBean>>> requestBuildingList(TableParams params);

        Observable<BaseResponse<List<UserInfoBean>>> requestUserLists(UserManagerParams params);
    }

    interface View extends BaseContract.View {
        /**
         * Receives the unwrapped table, whereas responseUserLists gets the whole response.
         */
        void responseAllBuilding(TableBean<BuildingTableBean> tableBean);

        void responseUserLists(BaseResponse<List<UserInfoBean>> listBaseResponse);
    }

    interface Presenter extends BaseContract.Presenter {
        void requestBuildingList(TableParams params);

        void requestUserLists(UserManagerParams params);
    }
}
