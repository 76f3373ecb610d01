/*
 * Provides the two requests of the user manager screen: a filtered user list returned as
 * UserInfoBean items, and a building table read by table name. The user list forwards every filter
 * in UserManagerParams. The building table uses the shared TableParams and BuildingTableBean types
 * from other modules. Both calls subscribe on the io scheduler and leave thread switching to the
 * presenter.
 */
package com.cytarel.dengdengproperty.main.usermanager.model;

import cn.itsite.abase.mvp.model.base.BaseModel;
import cn.itsite.abase.network.http.BaseResponse;
import cn.itsite.abase.network.http.HttpHelper;

import com.cytarel.dengdengproperty.common.ApiService;
import com.cytarel.dengdengproperty.common.TableBean;
import com.cytarel.dengdengproperty.common.TableParams;
import com.cytarel.dengdengproperty.main.cardmanager.model.BuildingTableBean;
import com.cytarel.dengdengproperty.main.login.model.UserInfoBean;
import com.cytarel.dengdengproperty.main.usermanager.contract.UserManagerContract;

import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

public class UserManagerModel extends BaseModel implements UserManagerContract.Model{
    @Override
    public Observable<BaseResponse<List<UserInfoBean>>> requestUserLists(UserManagerParams params) {
        // groupNo, nonum, TelName, utype and building follow the login fields in this order; if
        // the caller sets none of them, nonum, TelName and building go out as 0 or empty strings.
        return HttpHelper.getService(ApiService.class)
                .requestUserLists(params.fun, params.logNo, params.logGID, params.userId, params.groupNo,params.nonum,params.TelName,params.utype,params.building)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseResponse<TableBean<BuildingTableBean>>> requestBuildingList(TableParams params) {
        // Apart from the login fields, only fun and tableName are sent.
        return HttpHelper.getService(ApiService.class)
                .requestBuildingList(params.fun, params.logNo, params.logGID, params.userId, params.tableName)
                .subscribeOn(Schedulers.io());
    }
}
