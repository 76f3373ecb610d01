/*
 * Defines the three roles of the door-opening record screen. The view sends an OpenRecordParams to
 * the presenter. The presenter gets an Observable of record lists from the model and passes the
 * response back to the view.
 */
package com.cytarel.dengdengproperty.main.openrecord.contract;

import cn.itsite.abase.mvp.contract.base.BaseContract;
import cn.itsite.abase.network.http.BaseResponse;

import com.cytarel.dengdengproperty.main.openrecord.model.OpenRecordBean;
import com.cytarel.dengdengproperty.main.openrecord.model.OpenRecordParams;

import java.util.List;

import rx.Observable;

/**
 * 开门记录
 */
public interface OpenRecordContract {

    interface View extends BaseContract.View {

        void responseOpenRecord(BaseResponse<List<OpenRecordBean>> response);
    }

    interface Presenter extends BaseContract.Presenter {

        void requestOpenRecord(OpenRecordParams params);
    }

    interface Model extends BaseContract.Model {

        Observable<BaseResponse<List<OpenRecordBean>>> requestOpenRecord(OpenRecordParams params);
    }

}
