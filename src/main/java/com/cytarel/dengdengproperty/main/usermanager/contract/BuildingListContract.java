/*
 * Declares the MVP roles for listing buildings and adding one. The presenter passes each params
 * object to the model. The view gets either the unwrapped building list or the whole response of
 * an add.
 */
package com.cytarel.dengdengproperty.main.usermanager.contract;

import cn.itsite.abase.mvp.contract.base.BaseContract;
import cn.itsite.abase.network.http.BaseResponse;

import com.cytarel.dengdengproperty.main.usermanager.model.AddBuildingParams;
import com.cytarel.dengdengproperty.main.usermanager.model.BuildingBean;
import com.cytarel.dengdengproperty.main.usermanager.model.BuildingListParams;

import java.util.List;

import rx.Observable;

public interface BuildingListContract {

    interface Model extends BaseContract.Model {
        Observable<BaseResponse<List<BuildingBean>>> requestUserNotBuildList(BuildingListParams params);

        /**
         * Returns a raw BaseResponse, so an add result carries no typed data.
         */
        Observable<BaseResponse> requestAddBuilding(AddBuildingParams params);
    }

    interface View extends BaseContract.View {
        void responseUserNotBuildList(List<BuildingBean> data);

        /**
         * Gets the full response rather than its data, so the view reads whatever fields it needs
         * from it.
         */
        void responseAddSuccess(BaseResponse baseResponse);
    }

    interface Presenter extends BaseContract.Presenter {
        void requestUserNotBuildList(BuildingListParams params);

        void requestAddBuilding(AddBuildingParams params);
    }
}
