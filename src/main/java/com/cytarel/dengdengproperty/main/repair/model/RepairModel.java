/*
 * Implements both repair calls by passing each parameter object's fields, in order, to the
 * matching API service method. It returns the Observable scheduled on RxJava's IO scheduler, and
 * subscription is left to the caller.
 */
package com.cytarel.dengdengproperty.main.repair.model;

import cn.itsite.abase.mvp.model.base.BaseModel;
import cn.itsite.abase.network.http.BaseResponse;
import cn.itsite.abase.network.http.HttpHelper;

import com.cytarel.dengdengproperty.common.ApiService;
import com.cytarel.dengdengproperty.main.repair.contract.RepairContract;

import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

public class RepairModel extends BaseModel implements RepairContract.Model {
    @Override
    public Observable<BaseResponse<List<RepairBean>>> requestRepairList(RepairParams params) {
        // The list call sends nonum, serftype and querytype along with the inherited login fields;
        // serftype defaults to TYPE_SEARCH in RepairParams.
        return HttpHelper.getService(ApiService.class).requestRepairList(params.fun, params.logNo, params.logGID, params.userId, params.nonum, params.serftype, params.querytype)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseResponse> requestUpdateRepair(UpdateRepairParams params) {
        // The update call uses the same server function name as the list call. It is told apart by
        // serftype, which defaults to TYPE_NOTIFY, and it sends serf_id and serf_overstate.
        return HttpHelper.getService(ApiService.class).requestUpdateRepair(params.fun, params.logNo, params.logGID, params.userId, params.serf_id, params.serftype, params.serf_overstate)
                .subscribeOn(Schedulers.io());
    }

}
