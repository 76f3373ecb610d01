/*
 * Loads the app version and the current user's profile through HomeModel and hands the results to
 * the home view. For the profile, it first shows a copy cached on disk. It then asks the server,
 * and on success overwrites the cache and shows the fresh data, so the view can get two callbacks
 * for one request. The cache is one Java-serialized file per user in the app's files directory,
 * named by the user id held in UserHelper. Both network streams deliver on the Android main thread
 * and are kept in mRxManager.
 */
package com.cytarel.dengdengproperty.main.home.presenter;

import android.support.annotation.NonNull;

import cn.itsite.abase.log.ALog;
import cn.itsite.abase.mvp.presenter.base.BasePresenter;

import com.cytarel.dengdengproperty.App;
import com.cytarel.dengdengproperty.common.BaseParams;
import com.cytarel.dengdengproperty.common.Constants;
import com.cytarel.dengdengproperty.common.UserHelper;
import com.cytarel.dengdengproperty.main.home.contract.HomeContract;
import com.cytarel.dengdengproperty.main.home.model.CurrentUserInfoBean;
import com.cytarel.dengdengproperty.main.home.model.HomeModel;
import com.cytarel.dengdengproperty.main.home.model.VersionParams;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

import rx.android.schedulers.AndroidSchedulers;

public class HomePresenter extends BasePresenter<HomeContract.View, HomeContract.Model> implements HomeContract.Presenter {
    private static final String TAG = HomePresenter.class.getSimpleName();

    public HomePresenter(HomeContract.View view) {
        super(view);
    }

    @NonNull
    @Override
    protected HomeContract.Model createModel() {
        return new HomeModel();
    }

    @Override
    public void requestVersion(VersionParams params) {
        // Results are switched to the main thread before they touch the view. A failure of the
        // stream itself goes to the presenter's error method, not to the else branch.
        mRxManager.add(mModel.requestVersion(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Any ret other than the success code is reported as a fixed message. Only the
                    // first entry of the returned data list reaches the view.
                    if (response.getRet() == Constants.RESPONSE_CODE_SUCCESS) {
                        getView().responseVersion(response.getData().get(0));
                    } else {
                        getView().error("未获取到版本号");
                    }
                }, this::error));
    }

    @Override
    public void requestUserInfo(BaseParams params) {
        // The cache is read synchronously on the calling thread before the request is sent. A
        // missing or unreadable file yields null, and the view then waits for the network alone.
        CurrentUserInfoBean firstData = readUserInfo2File();
        ALog.e(TAG, "firstData:" + firstData);
        if (firstData != null) {
            ALog.e(TAG, "firstData not null");
            getView().responseUserInfo(firstData);
        }
        mRxManager.add(mModel.requestUserInfo(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The cache is written before the view is updated, so the next call shows this
                    // data first. On failure the server's own message is shown, and the cached
                    // copy stays as it was.
                    if (response.getRet() == Constants.RESPONSE_CODE_SUCCESS) {
                        writeUserInfo2File(response.getData());
                        getView().responseUserInfo(response.getData());
                    } else {
                        getView().error(response.getRetMsg());
                    }
                }, this::error));
    }

    /**
     * 写入个人信息到文件
     */
    private void writeUserInfo2File(CurrentUserInfoBean userInfoBean) {
        // The path is rebuilt from the current user id on every call. The same id must therefore
        // be set before this and readUserInfo2File run, or they touch a different file.
        File file = new File(App.mContext.getFilesDir(), UserHelper.getInstance().userId);
        ObjectOutputStream objectOutputStream = null;
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            objectOutputStream = new ObjectOutputStream(outputStream);
            // Serializes the whole bean. Earlier file content is replaced because FileOutputStream
            // opens the file without append. Errors are only printed, so the caller cannot tell
            // that a write failed.
            objectOutputStream.writeObject(userInfoBean);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
                if (objectOutputStream != null) {
                    objectOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 从文件读取个人信息
     */
    public CurrentUserInfoBean readUserInfo2File() {
        File file = new File(App.mContext.getFilesDir(), UserHelper.getInstance().userId);
        FileInputStream inputStream = null;
        ObjectInputStream objectInputStream = null;
        try {
            inputStream = new FileInputStream(file);
            objectInputStream = new ObjectInputStream(inputStream);
            // The finally block still runs after this return, closing both streams before the bean
            // is handed back.
            return (CurrentUserInfoBean) objectInputStream.readObject();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (objectInputStream != null) {
                    objectInputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Reached when the file is absent or cannot be read or deserialized, for example on the
        // first run for a user who has no cache file yet.
        return null;
    }
}
