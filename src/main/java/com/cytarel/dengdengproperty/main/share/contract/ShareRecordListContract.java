/*
 * Groups the three MVP roles for the share record list: the presenter hands a params object to the
 * model, whose observable yields a wrapped list, and the view gets the unwrapped list.
 */
package com.cytarel.dengdengproperty.main.share.contract;

import cn.itsite.abase.mvp.contract.base.BaseContract;
import cn.itsite.abase.network.http.BaseResponse;

import com.cytarel.dengdengproperty.main.share.model.ShareRecordBean;
import com.cytarel.dengdengproperty.main.share.model.ShareRecordParams;

import java.util.List;

import rx.Observable;

public interface ShareRecordListContract {
    interface Model extends BaseContract.Model {
        Observable<BaseResponse<List<ShareRecordBean>>> requestRecordList(ShareRecordParams params);
    }

    interface View extends BaseContract.View {
        /**
         * Receives only the data part of a successful response.
         */
        void responseRecordList(List<ShareRecordBean> recordList);
    }

    interface Presenter extends BaseContract.Presenter {
        void requestRecordList(ShareRecordParams params);
    }
}
