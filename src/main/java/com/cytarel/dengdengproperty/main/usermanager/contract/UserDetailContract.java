/*
 * Declares the MVP roles for a user's keys: fetching them, setting their time or deleting them,
 * each with its own params type. The model returns response observables and the view is handed
 * each response whole.
 */
package com.cytarel.dengdengproperty.main.usermanager.contract;

import cn.itsite.abase.mvp.contract.base.BaseContract;
import cn.itsite.abase.network.http.BaseResponse;

import com.cytarel.dengdengproperty.main.usermanager.model.DelUserKeyParams;
import com.cytarel.dengdengproperty.main.usermanager.model.GetUserKeyParams;
import com.cytarel.dengdengproperty.main.usermanager.model.SetUserKeyTimeParams;
import com.cytarel.dengdengproperty.main.usermanager.model.UserKeyBean;

import rx.Observable;

public interface UserDetailContract {
    interface Model extends BaseContract.Model {
        /**
         * Only the fetch is typed with UserKeyBean; the set and delete results are raw
         * BaseResponse.
         */
        Observable<BaseResponse<UserKeyBean>> requestUserKeys(GetUserKeyParams params);

        Observable<BaseResponse> requestSetUserKeys(SetUserKeyTimeParams params);

        Observable<BaseResponse> requestDelUserKeys(DelUserKeyParams params);
    }

    interface View extends BaseContract.View {
        /**
         * Takes the wrapped response, unlike the share record view, which receives only the list.
         */
        void responseUserKeys(BaseResponse<UserKeyBean> response);

        void responseSetUserKeySuccess(BaseResponse baseResponse);

        void responseDelUserKeySuccess(BaseResponse baseResponse);
    }

    interface Presenter extends BaseContract.Presenter {
        void requestUserKeys(GetUserKeyParams params);

        void requestSetUserKeys(SetUserKeyTimeParams params);

        void requestDelUserKeys(DelUserKeyParams params);
    }
}
