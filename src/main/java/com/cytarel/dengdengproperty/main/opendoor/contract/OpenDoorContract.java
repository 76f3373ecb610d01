/*
 * Declares the three roles of the open-door screen's MVP split. The presenter takes requests from
 * the view and calls the model's Observables. It answers through the view callbacks or the base
 * error path. Both presenter media requests map onto the one model requestMedia call. The
 * presenter's downloadFile also takes a lock number that the model's version does not.
 */
package com.cytarel.dengdengproperty.main.opendoor.contract;

import cn.itsite.abase.mvp.contract.base.BaseContract;
import cn.itsite.abase.network.http.BaseResponse;

import com.cytarel.dengdengproperty.common.BaseParams;
import com.cytarel.dengdengproperty.main.cardmanager.model.MediaBean;
import com.cytarel.dengdengproperty.main.cardmanager.model.MediaParams;
import com.cytarel.dengdengproperty.main.home.model.CurrentUserInfoBean;
import com.cytarel.dengdengproperty.main.opendoor.model.InsertOpenParams;
import com.cytarel.dengdengproperty.main.opendoor.model.WeatherBean;
import com.cytarel.dengdengproperty.main.opendoor.model.WeatherParams;

import okhttp3.ResponseBody;

import rx.Observable;

public interface OpenDoorContract {
    interface View extends BaseContract.View {
        void responseWeather(WeatherBean weatherInfo);

        /**
         * isLocal true means mediaPath is an absolute path to a cached file; false means it is a
         * remote URL built from the download base and the server's file name.
         */
        void responseMediaPath(String mediaPath, boolean isLocal);

        void responsePureMedia(MediaBean mediaBean);

        void responseUserInfo(CurrentUserInfoBean userInfoBean);
    }

    interface Presenter extends BaseContract.Presenter {
        void requestWeather(WeatherParams params);

        void requestMedia(MediaParams params);

        void requestPureMedia(MediaParams params);

        void requestInsertOpen(InsertOpenParams params);

        /**
         * fileName is the full download URL, and lockNo names the cache folder the file is written
         * to.
         */
        void downloadFile(String fileName, String lockNo);

        void requestUserInfo(BaseParams params);
    }

    interface Model extends BaseContract.Model {
        Observable<WeatherBean> requestWeather(WeatherParams params);

        Observable<BaseResponse<MediaBean>> requestMedia(MediaParams params);

        Observable<BaseResponse> requestInsertOpen(InsertOpenParams params);

        Observable<ResponseBody> downloadFile(String fileName);

        Observable<BaseResponse<CurrentUserInfoBean>> requestUserInfo(BaseParams params);
    }
}
