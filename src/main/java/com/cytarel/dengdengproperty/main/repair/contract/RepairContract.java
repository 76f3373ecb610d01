/*
 * Declares the MVP roles for repair orders, which cover fetching a list and updating one order's
 * state. For each operation, the presenter takes a parameter object and the model turns it into an
 * Observable of the server response. The view receives either the list of RepairBean entries or
 * the whole response of the update.
 */
package com.cytarel.dengdengproperty.main.repair.contract;

import cn.itsite.abase.mvp.contract.base.BaseContract;
import cn.itsite.abase.network.http.BaseResponse;

import com.cytarel.dengdengproperty.main.repair.model.RepairBean;
import com.cytarel.dengdengproperty.main.repair.model.RepairParams;
import com.cytarel.dengdengproperty.main.repair.model.UpdateRepairParams;

import java.util.List;

import rx.Observable;

public interface RepairContract {
    interface View extends BaseContract.View {
        void responseRepairList(List<RepairBean> list);
        /**
         * Receives the untyped BaseResponse rather than extracted data, so its result code and
         * message remain available to the view.
         */
        void responseUpdateRepair(BaseResponse baseResponse);
    }

    interface Presenter extends BaseContract.Presenter {
        void requestRepairList(RepairParams params);

        void requestUpdateRepair(UpdateRepairParams params);
    }

    interface Model extends BaseContract.Model {
        Observable<BaseResponse<List<RepairBean>>> requestRepairList(RepairParams params);

        Observable<BaseResponse> requestUpdateRepair(UpdateRepairParams params);
    }
}
