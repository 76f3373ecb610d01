/*
 * Connects the QR-code model to the view: it subscribes to the model's Observable, delivers each
 * result on the Android main thread, and sends success data or failure messages to the view.
 */
package com.cytarel.dengdengproperty.main.qrcode.presenter;

import android.support.annotation.NonNull;

import cn.itsite.abase.mvp.presenter.base.BasePresenter;
import cn.itsite.abase.network.http.BaseResponse;

import com.cytarel.dengdengproperty.common.Constants;
import com.cytarel.dengdengproperty.main.qrcode.contract.QrcodeContract;
import com.cytarel.dengdengproperty.main.qrcode.model.QrcodeModel;
import com.cytarel.dengdengproperty.main.qrcode.model.QrcodeParams;

import rx.android.schedulers.AndroidSchedulers;

public class QrcodePresenter extends BasePresenter<QrcodeContract.View, QrcodeContract.Model> implements QrcodeContract.Presenter {
    public QrcodePresenter(QrcodeContract.View view) {
        super(view);
    }

    @NonNull
    @Override
    protected QrcodeContract.Model createModel() {
        return new QrcodeModel();
    }

    @Override
    public void requestQrcode(QrcodeParams params) {
        // The subscription is registered with mRxManager from the base presenter. Errors raised by
        // the stream itself, such as transport failures, go to the presenter's own error method
        // rather than to the branch below.
        mRxManager.add(mModel.requestQrcode(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A completed call can still carry a failure code. Only ret equal to
                    // RESPONSE_CODE_SUCCESS passes the data to responseQrcodeSuccess; any other
                    // ret shows the server's retMsg through the view's error method.
                    if (response.getRet() == Constants.RESPONSE_CODE_SUCCESS) {
                        getView().responseQrcodeSuccess(response.getData());
                    } else {
                        getView().error(response.getRetMsg());
                    }
                }, this::error));
    }
}
