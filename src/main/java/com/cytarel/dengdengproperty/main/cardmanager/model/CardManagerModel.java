/*
 * Builds the three network calls the card manager presenter uses, from the ApiService obtained
 * through HttpHelper. Each method copies fields from its params object into the service call in a
 * fixed order and returns the Observable without subscribing, so nothing is sent until a caller
 * subscribes.
 */
package com.cytarel.dengdengproperty.main.cardmanager.model;

import cn.itsite.abase.mvp.model.base.BaseModel;
import cn.itsite.abase.network.http.BaseResponse;
import cn.itsite.abase.network.http.HttpHelper;

import com.cytarel.dengdengproperty.common.ApiService;
import com.cytarel.dengdengproperty.common.Constants;
import com.cytarel.dengdengproperty.common.TableBean;
import com.cytarel.dengdengproperty.common.TableParams;
import com.cytarel.dengdengproperty.main.cardmanager.contract.CardManagerContract;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.schedulers.Schedulers;

public class CardManagerModel extends BaseModel implements CardManagerContract.Model {
    @Override
    public Observable<BaseResponse<TableBean<DoorTableBean>>> requestDoorList(TableParams tableParams) {
        // subscribeOn(Schedulers.io()) runs the request off the calling thread, and the presenter
        // then moves results to the main thread with observeOn.
        return HttpHelper.getService(ApiService.class)
                .requestDoorList(tableParams.fun, tableParams.logNo, tableParams.logGID, tableParams.userId, tableParams.tableName)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseResponse<MediaBean>> requestMedia(MediaParams mediaParams) {
        // The last argument is always Constants.APP_FLAG. MediaParams has no field for it, so every
        // media request sends the same value.
        return HttpHelper.getService(ApiService.class)
                .requestMedia(mediaParams.fun, mediaParams.logNo, mediaParams.logGID, mediaParams.userId, mediaParams.lockNo, mediaParams.keynum, Constants.APP_FLAG)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ResponseBody> downloadFile(String url) {
        // The url is passed through unchanged, and the whole body comes back as a ResponseBody for
        // the caller to read and close.
        return HttpHelper.getService(ApiService.class)
                .downloadFile(url)
                .subscribeOn(Schedulers.io());
    }
}
