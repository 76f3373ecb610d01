/*
 * Connects the card manager view to CardManagerModel. Each public method subscribes to a model
 * Observable, moves delivery to the Android main thread and registers the subscription with
 * mRxManager. For the three API calls, a response whose ret equals RESPONSE_CODE_SUCCESS goes to a
 * view callback, any other ret sends retMsg to view.error, and stream failures go to this::error.
 * downloadFile instead streams the body into a new file under the app's files directory.
 */
package com.cytarel.dengdengproperty.main.cardmanager.presenter;

import android.support.annotation.NonNull;

import cn.itsite.abase.log.ALog;
import cn.itsite.abase.mvp.presenter.base.BasePresenter;
import cn.itsite.abase.network.http.HttpHelper;

import com.cytarel.dengdengproperty.App;
import com.cytarel.dengdengproperty.common.Constants;
import com.cytarel.dengdengproperty.common.TableParams;
import com.cytarel.dengdengproperty.main.cardmanager.contract.CardManagerContract;
import com.cytarel.dengdengproperty.main.cardmanager.model.CardManagerModel;
import com.cytarel.dengdengproperty.main.cardmanager.model.MediaParams;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import rx.android.schedulers.AndroidSchedulers;

public class CardManagerPresenter extends BasePresenter<CardManagerContract.View, CardManagerContract.Model> implements CardManagerContract.Presenter {

    private static final String TAG = "CardManagerPresenter";

    public CardManagerPresenter(CardManagerContract.View view) {
        super(view);
    }

    @NonNull
    @Override
    protected CardManagerContract.Model createModel() {
        return new CardManagerModel();
    }

    @Override
    public void requestDoorList(TableParams tableParams) {
        mRxManager.add(mModel.requestDoorList(tableParams)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tableBeanBaseResponse -> {
                    // Only an exact match with RESPONSE_CODE_SUCCESS counts as success, and
                    // getData() reaches the view unchanged.
                    if (tableBeanBaseResponse.getRet() == Constants.RESPONSE_CODE_SUCCESS) {
                        getView().responseDoorList(tableBeanBaseResponse.getData());
                    } else {
                        getView().error(tableBeanBaseResponse.getRetMsg());
                    }
                }, this::error));
    }

    @Override
    public void requestMedia(MediaParams mediaParams) {
        mRxManager.add(mModel.requestMedia(mediaParams)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.getRet() == Constants.RESPONSE_CODE_SUCCESS) {
                        // The URL is plain concatenation with no separator added: a fileName of
                        // a.mp3 yields MP3_URL immediately followed by a.mp3.
                        getView().responseMediaPath(HttpHelper.MP3_URL + response.getData().getFileName(), false);
                    } else {
                        getView().error(response.getRetMsg());
                    }
                }, this::error));
    }

    @Override
    public void downloadFile(String url, String dirName) {
        mRxManager.add(mModel.downloadFile(url)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {
                    // Because observeOn(mainThread) comes before subscribe, writeFile reads the
                    // body and writes the file on the main thread.
                    writeFile(responseBody.byteStream(), dirName);
                }, this::error));
    }

    @Override
    public void requestPureMedia(MediaParams mediaParams) {
        // Sends the same request as requestMedia, but the view receives the MediaBean itself
        // instead of a built URL.
        mRxManager.add(mModel.requestMedia(mediaParams)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.getRet() == Constants.RESPONSE_CODE_SUCCESS) {
                        getView().responsePureMedia(response.getData());
                    } else {
                        getView().error(response.getRetMsg());
                    }
                }, this::error));
    }

    private void writeFile(InputStream inputStream, String dirName) {
        // The file is named with the current time in milliseconds, so 12345 gives
        // files/<dirName>/12345 with no extension. The dirName folder is not created here, so if
        // it is missing the stream constructor throws FileNotFoundException.
        File file = new File(App.mContext.getFilesDir() + "/" + dirName, System.currentTimeMillis() + "");
        ALog.e(TAG, "下载到:" + file.getAbsolutePath());
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            // Each pass writes only hasRead bytes, because the last read can fill part of the
            // buffer: a 2500-byte body is written as 1024, 1024 and 452.
            byte[] buff = new byte[1024];
            int hasRead = 0;
            while ((hasRead = inputStream.read(buff)) != -1) {
                fileOutputStream.write(buff, 0, hasRead);
            }
            ALog.e(TAG, "下载完成：" + file.getAbsolutePath());
        } catch (FileNotFoundException e) {
            ALog.e(TAG, "FileNotFoundException");
            getView().error("FileNotFoundException");
        } catch (IOException e) {
            ALog.e(TAG, "IOException");
            getView().error("IOException");
        } finally {
            // Both streams are closed whether the copy finished or failed partway.
            try {
                if (fileOutputStream != null) fileOutputStream.close();
                inputStream.close();
            } catch (IOException e) {
                // A failure while closing is only printed and is not reported to the view.
                e.printStackTrace();
            }
        }
    }

}
