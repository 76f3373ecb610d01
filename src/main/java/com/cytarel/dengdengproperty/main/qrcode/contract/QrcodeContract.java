/*
 * Declares the three MVP roles for fetching a QR code: the view receives the decoded QrcodeBean,
 * the presenter accepts a QrcodeParams request, and the model returns an RxJava Observable
 * wrapping the server's BaseResponse.
 */
package com.cytarel.dengdengproperty.main.qrcode.contract;

import cn.itsite.abase.mvp.contract.base.BaseContract;
import cn.itsite.abase.network.http.BaseResponse;

import com.cytarel.dengdengproperty.main.qrcode.model.QrcodeBean;
import com.cytarel.dengdengproperty.main.qrcode.model.QrcodeParams;

import rx.Observable;

public interface QrcodeContract {
    interface View extends BaseContract.View {
        void responseQrcodeSuccess(QrcodeBean qrcodeBean);
    }

    interface Presenter extends BaseContract.Presenter {
        void requestQrcode(QrcodeParams params);
    }

    interface Model extends BaseContract.Model {
        Observable<BaseResponse<QrcodeBean>> requestQrcode(QrcodeParams params);
    }
}
