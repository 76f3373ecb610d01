/*
 * Drives the open-door screen: it fetches weather, the unlock audio and the user profile through
 * OpenDoorModel, and delivers results to the view on the main thread. Every subscription is added
 * to mRxManager from the base presenter. Unlock audio is cached per lock in a folder of the app's
 * files directory, so the door can still be opened offline while files remain, and online requests
 * top that folder up with extra downloads. User info is cached as one serialized object file named
 * by the current user id, read before each network request and rewritten on each success.
 */
package com.cytarel.dengdengproperty.main.opendoor.presenter;

import android.support.annotation.NonNull;

import cn.itsite.abase.log.ALog;
import cn.itsite.abase.mvp.presenter.base.BasePresenter;
import cn.itsite.abase.network.http.HttpHelper;
import cn.itsite.abase.utils.NetworkUtils;

import com.cytarel.dengdengproperty.App;
import com.cytarel.dengdengproperty.common.BaseParams;
import com.cytarel.dengdengproperty.common.Constants;
import com.cytarel.dengdengproperty.common.UserHelper;
import com.cytarel.dengdengproperty.main.cardmanager.model.MediaParams;
import com.cytarel.dengdengproperty.main.home.model.CurrentUserInfoBean;
import com.cytarel.dengdengproperty.main.opendoor.contract.OpenDoorContract;
import com.cytarel.dengdengproperty.main.opendoor.model.InsertOpenParams;
import com.cytarel.dengdengproperty.main.opendoor.model.OpenDoorModel;
import com.cytarel.dengdengproperty.main.opendoor.model.WeatherParams;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import rx.android.schedulers.AndroidSchedulers;

public class OpenDoorPresenter extends BasePresenter<OpenDoorContract.View, OpenDoorContract.Model> implements OpenDoorContract.Presenter {
    private static final String TAG = OpenDoorPresenter.class.getSimpleName();

    public OpenDoorPresenter(OpenDoorContract.View view) {
        super(view);
    }

    @NonNull
    @Override
    protected OpenDoorContract.Model createModel() {
        return new OpenDoorModel();
    }

    @Override
    public void requestWeather(WeatherParams params) {
        mRxManager.add(mModel.requestWeather(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(weatherBean -> {
                    // The weather service marks success with status "1"; any other status sends
                    // its info text to the view as an error.
                    if (weatherBean.getStatus().equals("1")) {
                        getView().responseWeather(weatherBean);
                    } else {
                        getView().error(weatherBean.getInfo());
                    }
                }, this::error));
    }

    /**
     * 缓存策略，补足本地缓存至10个文件。
     */
    @Override
    public void requestMedia(MediaParams params) {
        //1，读取本地缓存文件。
        File file = new File(App.mContext.getFilesDir() + "/" + params.lockNo);
        // Creating the folder first lets the listing below work for a lock seen for the first
        // time, giving zero files.
        if (!file.exists()) {
            file.mkdirs();
        }
        File[] files = file.listFiles();

        //2，判断网络是否连通。
        if (NetworkUtils.isConnectedOrConnecting(App.mContext)) {
            ALog.e(TAG, "已联网");
            // This first request is played straight from the server: the view gets the remote URL
            // with isLocal false, and nothing is saved.
            mRxManager.add(mModel.requestMedia(params)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        if (response.getRet() == Constants.RESPONSE_CODE_SUCCESS) {
                            getView().responseMediaPath(HttpHelper.MP3_URL + response.getData().getFileName(), false);
                        } else {
                            getView().error(response.getRetMsg());
                        }
                    }, this::error));

            // Each pass makes a separate media request whose file is downloaded into the lock's
            // folder instead of played. With 3 cached files this makes 7 requests, and with 10 or
            // more it makes none. The count uses the listing taken before any download finishes.
            for (int i = 0; i < 10 - files.length; i++) {
                mRxManager.add(mModel.requestMedia(params)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            if (response.getRet() == Constants.RESPONSE_CODE_SUCCESS) {
                                downloadFile(HttpHelper.MP3_URL + response.getData().getFileName(), params.lockNo + "");
                            } else {
                                getView().error(response.getRetMsg());
                            }
                        }, this::error));
            }
        } else {
            ALog.e(TAG, "未联网");
            // Offline, the first entry of the listing is played from disk; with an empty folder
            // the view gets the used-up message instead.
            if (files.length > 0) {
                getView().responseMediaPath(files[0].getAbsolutePath(), true);
            } else {
                getView().error("本地缓存钥匙已用完，请联网");
            }
        }
    }

    @Override
    public void requestPureMedia(MediaParams params) {
        // Same request as requestMedia, but it hands the whole MediaBean to the view, with no
        // cache check or downloads.
        mRxManager.add(mModel.requestMedia(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.getRet() == Constants.RESPONSE_CODE_SUCCESS) {
                        getView().responsePureMedia(response.getData());
                    } else {
                        getView().error(response.getRetMsg());
                    }
                }, this::error));
    }

    @Override
    public void requestInsertOpen(InsertOpenParams params) {
        mRxManager.add(mModel.requestInsertOpen(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Only success is logged; a failed code is ignored, and only a stream error
                    // reaches the view.
                    if (response.getRet() == Constants.RESPONSE_CODE_SUCCESS) {
                        ALog.e(TAG, "上传记录成功");
                    }
                }, this::error));

    }

    /**
     * 下载文件
     */
    @Override
    public void downloadFile(String fileName, String lockNo) {
        mRxManager.add(mModel.downloadFile(fileName)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> {
                    // Each downloaded body becomes a new file in the folder for lockNo, and
                    // writeFile closes the body's stream when done.
                    writeFile(body.byteStream(), lockNo);
                }, this::error));
    }

    @Override
    public void requestUserInfo(BaseParams params) {
        // The cached copy, if any, is shown at once, so the view may get responseUserInfo twice:
        // first from the file and then from the server.
        CurrentUserInfoBean data = readUserInfo2File();
        ALog.e(TAG, "firstData:" + data);
        //读取文件中的缓存数据
        if (data != null) {
            ALog.e(TAG, "firstData not null");
            getView().responseUserInfo(data);
        }

        mRxManager.add(mModel.requestUserInfo(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.getRet() == Constants.RESPONSE_CODE_SUCCESS) {
                        //保存到文件中
                        writeUserInfo2File(response.getData());
                        // The cache file was just rewritten, so the next call shows this server
                        // copy first.
                        getView().responseUserInfo(response.getData());
                    } else {
                        getView().error(response.getRetMsg());
                    }
                }, this::error));
    }

    private void writeFile(InputStream inputStream, String lockNo) {
        // The file is named by the current time in milliseconds, or the next free millisecond when
        // downloads finish together. Each download adds a new file, and names follow download order.
        long name = System.currentTimeMillis();
        while (new File(App.mContext.getFilesDir() + "/" + lockNo, name + "").exists()) name++;
        File mp3File = new File(App.mContext.getFilesDir() + "/" + lockNo, name + "");
        ALog.e(TAG, "下载到:" + mp3File.getAbsolutePath());
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(mp3File);
            // Copies 1024 bytes at a time until read returns -1 at the end of the stream.
            byte[] fileReader = new byte[1024];
            int read;
            while ((read = inputStream.read(fileReader)) != -1) {
                fileOutputStream.write(fileReader, 0, read);
            }
            ALog.e(TAG, "下载完成：" + mp3File.getAbsolutePath());
        } catch (FileNotFoundException e) {
            // Failures reach the view only as the exception class name.
            ALog.e(TAG, "FileNotFoundException");
            getView().error("FileNotFoundException");
        } catch (IOException e) {
            ALog.e(TAG, "IOException");
            getView().error("IOException");
        } finally {
            // Both streams are closed here whether or not the copy succeeded; a close failure is
            // only printed.
            try {
                if (fileOutputStream != null) fileOutputStream.close();
                if (inputStream != null) inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Overwrites the file named by the current user id with the bean in Java serialized form.
     * Write errors are only printed, so the caller never learns of them.
     */
    private void writeUserInfo2File(CurrentUserInfoBean data) {
        File file = new File(App.mContext.getFilesDir(), UserHelper.getInstance().userId);

        FileOutputStream fileOutputStream = null;
        ObjectOutputStream objectOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            objectOutputStream = new ObjectOutputStream(fileOutputStream);
            objectOutputStream.writeObject(data);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fileOutputStream != null) fileOutputStream.close();
                if (objectOutputStream != null) objectOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Returns the bean from the current user's file, or null when the file is missing, unreadable
     * or holds an unknown class. A first run then falls back to the network result alone.
     */
    public CurrentUserInfoBean readUserInfo2File() {
        File file = new File(App.mContext.getFilesDir(), UserHelper.getInstance().userId);
        FileInputStream fileInputStream = null;
        ObjectInputStream objectInputStream = null;
        try {
            fileInputStream = new FileInputStream(file);
            objectInputStream = new ObjectInputStream(fileInputStream);
            return (CurrentUserInfoBean) objectInputStream.readObject();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fileInputStream != null) fileInputStream.close();
                if (objectInputStream != null) objectInputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return null;
    }
}
