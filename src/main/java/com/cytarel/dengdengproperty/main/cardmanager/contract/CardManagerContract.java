/*
 * Declares the card-manager screen's contract: the presenter requests a door table, media info and
 * file downloads, and the view receives the door table and the media results.
 */
package com.cytarel.dengdengproperty.main.cardmanager.contract;

import cn.itsite.abase.mvp.contract.base.BaseContract;
import cn.itsite.abase.network.http.BaseResponse;

import com.cytarel.dengdengproperty.common.TableBean;
import com.cytarel.dengdengproperty.common.TableParams;
import com.cytarel.dengdengproperty.main.cardmanager.model.DoorTableBean;
import com.cytarel.dengdengproperty.main.cardmanager.model.MediaBean;
import com.cytarel.dengdengproperty.main.cardmanager.model.MediaParams;

import okhttp3.ResponseBody;

import rx.Observable;

public interface CardManagerContract {
    interface View extends BaseContract.View {
        void responseDoorList(TableBean<DoorTableBean> bean);

        /**
         * Gives a path, not the media itself, and whether that path is a local file.
         */
        void responseMediaPath(String mediaPath, boolean isLocal);

        void responsePureMedia(MediaBean mediaBean);
    }

    interface Model extends BaseContract.Model {
        Observable<BaseResponse<TableBean<DoorTableBean>>> requestDoorList(TableParams params);

        /**
         * The presenter has both requestMedia and requestPureMedia, but the model has only this
         * one media call, and all of them take MediaParams.
         */
        Observable<BaseResponse<MediaBean>> requestMedia(MediaParams params);

        /**
         * Returns the raw body rather than a BaseResponse, so no ret code is checked on downloads.
         */
        Observable<ResponseBody> downloadFile(String url);
    }

    interface Presenter extends BaseContract.Presenter {
        void requestDoorList(TableParams params);

        void requestMedia(MediaParams params);

        void requestPureMedia(MediaParams params);

        /**
         * Takes an extra dirName that the model's downloadFile does not receive.
         */
        void downloadFile(String url, String dirName);
    }
}
