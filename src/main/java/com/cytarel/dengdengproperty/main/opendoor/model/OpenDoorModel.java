/*
 * Turns each model request into an HTTP call on the shared ApiService, unpacking the parameter
 * object into the separate arguments each service method takes. Every Observable subscribes on the
 * IO scheduler, so the network work runs off the main thread, and the presenter moves results back
 * to the main thread itself. Nothing is cached here; each subscription makes a new request.
 */
package com.cytarel.dengdengproperty.main.opendoor.model;

import cn.itsite.abase.mvp.model.base.BaseModel;
import cn.itsite.abase.network.http.BaseResponse;
import cn.itsite.abase.network.http.HttpHelper;

import com.cytarel.dengdengproperty.common.ApiService;
import com.cytarel.dengdengproperty.common.BaseParams;
import com.cytarel.dengdengproperty.common.Constants;
import com.cytarel.dengdengproperty.main.cardmanager.model.MediaBean;
import com.cytarel.dengdengproperty.main.cardmanager.model.MediaParams;
import com.cytarel.dengdengproperty.main.home.model.CurrentUserInfoBean;
import com.cytarel.dengdengproperty.main.opendoor.contract.OpenDoorContract;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.schedulers.Schedulers;

public class OpenDoorModel extends BaseModel implements OpenDoorContract.Model {
    @Override
    public Observable<WeatherBean> requestWeather(WeatherParams params) {
        // The weather URL is passed as the first argument, so this call goes to that address with
        // the four query values from WeatherParams.
        return HttpHelper.getService(ApiService.class)
                .requestWeather(HttpHelper.WEATHER_URL, params.key, params.city, params.extensions, params.output)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseResponse<MediaBean>> requestMedia(MediaParams params) {
        // lockNo is joined with an empty string so it goes out as text, and the constant app flag
        // is added to every media request.
        return HttpHelper.getService(ApiService.class)
                .requestMedia(params.fun, params.logNo, params.logGID, params.userId, params.lockNo + "", Constants.APP_FLAG)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseResponse> requestInsertOpen(InsertOpenParams params) {
        // The nested open record goes out as one JSON string from getOpenData.
        return HttpHelper.getService(ApiService.class)
                .requestInsertOpen(params.fun, params.logNo, params.logGID, params.userId, params.getOpenData())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ResponseBody> downloadFile(String fileName) {
        return HttpHelper.getService(ApiService.class)
                .downloadFile(fileName)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseResponse<CurrentUserInfoBean>> requestUserInfo(BaseParams params) {
        return HttpHelper.getService(ApiService.class)
                .requestGetUserByUserId(params.fun, params.logNo, params.logGID, params.userId)
                .subscribeOn(Schedulers.io());
    }
}
