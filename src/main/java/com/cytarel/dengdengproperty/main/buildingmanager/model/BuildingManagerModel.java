/*
 * Builds the door-setting call from a params object and returns it as an Observable whose
 * subscription runs on the IO scheduler.
 */
package com.cytarel.dengdengproperty.main.buildingmanager.model;

import cn.itsite.abase.mvp.model.base.BaseModel;
import cn.itsite.abase.network.http.BaseResponse;
import cn.itsite.abase.network.http.HttpHelper;

import com.cytarel.dengdengproperty.common.ApiService;
import com.cytarel.dengdengproperty.main.buildingmanager.contract.BuildingManagerContract;

import rx.Observable;
import rx.schedulers.Schedulers;

public class BuildingManagerModel extends BaseModel implements BuildingManagerContract.Model {

    @Override
    public Observable<BaseResponse> requestSetDevice(BuildingManagerParams params) {
        // Arguments go in a fixed order: fun, the inherited logNo, logGID and userId, then setname
        // and lockno; subscribeOn keeps the network work off the main thread.
        return HttpHelper.getService(ApiService.class).requestSetBundingAndDoor(params.fun, params.logNo, params.logGID, params.userId, params.setname, params.lockno).subscribeOn(Schedulers.io());
    }
}
