/*
 * Produces the QR-code request by passing the fields of QrcodeParams to the API service obtained
 * from HttpHelper, and returns the resulting Observable without subscribing to it.
 */
package com.cytarel.dengdengproperty.main.qrcode.model;

import cn.itsite.abase.mvp.model.base.BaseModel;
import cn.itsite.abase.network.http.BaseResponse;
import cn.itsite.abase.network.http.HttpHelper;

import com.cytarel.dengdengproperty.common.ApiService;
import com.cytarel.dengdengproperty.main.qrcode.contract.QrcodeContract;

import rx.Observable;
import rx.schedulers.Schedulers;

public class QrcodeModel extends BaseModel implements QrcodeContract.Model {
    @Override
    public Observable<BaseResponse<QrcodeBean>> requestQrcode(QrcodeParams params) {
        // subscribeOn(Schedulers.io()) runs the network call on RxJava's IO scheduler once someone
        // subscribes; the presenter moves delivery back to the main thread.
        return HttpHelper.getService(ApiService.class).requestQrcode(params.fun, params.logNo, params.logGID, params.userId)
                .subscribeOn(Schedulers.io());
    }
}
