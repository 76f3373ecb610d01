/*
 * Supplies the network side of the building list screen: one call fetches a list of BuildingBean
 * for a selected user, and the other sends a building for that user. Both methods read fields from
 * a params object and pass them to the ApiService client from HttpHelper. Each returns an
 * Observable set to subscribe on the io scheduler, so the caller chooses the thread it observes
 * on.
 */
package com.cytarel.dengdengproperty.main.usermanager.model;

import cn.itsite.abase.mvp.model.base.BaseModel;
import cn.itsite.abase.network.http.BaseResponse;
import cn.itsite.abase.network.http.HttpHelper;

import com.cytarel.dengdengproperty.common.ApiService;
import com.cytarel.dengdengproperty.main.usermanager.contract.BuildingListContract;

import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

public class BuildingListModel extends BaseModel implements BuildingListContract.Model{
    @Override
    public Observable<BaseResponse<List<BuildingBean>>> requestUserNotBuildList(BuildingListParams params) {
        // logNo, logGID and userId are not declared in BuildingListParams, so they come from
        // BaseParams.
        return HttpHelper.getService(ApiService.class)
                .requestUserNotBuild(params.fun, params.logNo, params.logGID, params.userId, params.SELuserId)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseResponse> requestAddBuilding(AddBuildingParams params) {
        // Uses the same argument order as the list call, with the building string added last.
        return HttpHelper.getService(ApiService.class)
                .requestAddUserBuild(params.fun, params.logNo, params.logGID, params.userId, params.SELuserId,params.building)
                .subscribeOn(Schedulers.io());
    }
}
