/*
 * Declares the app's HTTP calls as a Retrofit interface, and each method returns an RxJava 1
 * Observable of the decoded response. Except for requestWeather and downloadFile, which take a
 * full @Url, every method targets App/app/macMGT.ashx, and the fun value picks the server
 * operation, matching the FUN_ strings in Constants. All calls except requestGetVersion,
 * requestWeather and downloadFile also send the session trio logNo, logGID and userId. GET methods
 * put their arguments in the query string and @FormUrlEncoded POST methods put them in a form
 * body, while requestInsertOpen is a POST that sends everything as query parameters.
 */
package com.cytarel.dengdengproperty.common;

import cn.itsite.abase.network.http.BaseResponse;

import com.cytarel.dengdengproperty.main.cardmanager.model.BuildingTableBean;
import com.cytarel.dengdengproperty.main.cardmanager.model.DoorTableBean;
import com.cytarel.dengdengproperty.main.cardmanager.model.MediaBean;
import com.cytarel.dengdengproperty.main.home.model.CurrentUserInfoBean;
import com.cytarel.dengdengproperty.main.home.model.VersionBean;
import com.cytarel.dengdengproperty.main.login.model.UserInfoBean;
import com.cytarel.dengdengproperty.main.notice.model.NoticeBean;
import com.cytarel.dengdengproperty.main.opendoor.model.WeatherBean;
import com.cytarel.dengdengproperty.main.openrecord.model.OpenRecordBean;
import com.cytarel.dengdengproperty.main.qrcode.model.QrcodeBean;
import com.cytarel.dengdengproperty.main.repair.model.RepairBean;
import com.cytarel.dengdengproperty.main.setting.model.AccountBean;
import com.cytarel.dengdengproperty.main.setting.model.SettingBean;
import com.cytarel.dengdengproperty.main.share.model.ShareRecordBean;
import com.cytarel.dengdengproperty.main.usermanager.model.BuildingBean;
import com.cytarel.dengdengproperty.main.usermanager.model.UserKeyBean;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

public interface ApiService {

    /**
     * Posts the login form with fun, userTel and password alongside the session fields. The body
     * is URL-encoded, so a password containing & or a space is escaped instead of breaking the
     * form. logNo is a primitive int, so it is sent even when it is 0, while a null logGID or
     * userId is dropped. The result decodes straight into UserInfoBean, with no BaseResponse
     * envelope around it.
     */
    @FormUrlEncoded
    @POST("App/app/macMGT.ashx")
    Observable<UserInfoBean> requestLogin(@Field("fun") String fun,
                                          @Field("userTel") String userTel,
                                          @Field("password") String password,
                                          @Field("logNo") int logNo,
                                          @Field("logGID") String logGID,
                                          @Field("userId") String userId);

    /**
     * Uses the same endpoint, session fields and UserInfoBean result as requestLogin, but
     * identifies the account with appUserId in place of userTel. That field name is the only fixed
     * difference in what is sent, since fun comes from the caller.
     */
    @FormUrlEncoded
    @POST("App/app/macMGT.ashx")
    Observable<UserInfoBean> requestLoginForUserId(@Field("fun") String fun,
                                          @Field("appUserId") String appUserId,
                                          @Field("password") String password,
                                          @Field("logNo") int logNo,
                                          @Field("logGID") String logGID,
                                          @Field("userId") String userId);

    //获取组织下的门禁列表
    @GET("App/app/macMGT.ashx")
    Observable<BaseResponse<TableBean<DoorTableBean>>> requestDoorList(@Query("fun") String fun,
                                                                       @Query("logNo") int logNo,
                                                                       @Query("logGID") String logGID,
                                                                       @Query("userId") String userId,
                                                                       @Query("tableName") String tableName);

    //获取组织下的楼栋列表
    @GET("App/app/macMGT.ashx")
    Observable<BaseResponse<TableBean<BuildingTableBean>>> requestBuildingList(@Query("fun") String fun,
                                                                               @Query("logNo") int logNo,
                                                                               @Query("logGID") String logGID,
                                                                               @Query("userId") String userId,
                                                                               @Query("tableName") String tableName);

    //设置、修改楼栋
    @FormUrlEncoded
    @POST("App/app/macMGT.ashx")
    Observable<BaseResponse> requestSetBundingAndDoor(@Field("fun") String fun,
                                                      @Field("logNo") int logNo,
                                                      @Field("logGID") String logGID,
                                                      @Field("userId") String userId,
                                                      @Field("setname") String setname,
                                                      @Field("lockno") String lockno);

    //获取公告列表
    @GET("App/app/macMGT.ashx")
    Observable<BaseResponse<List<NoticeBean>>> requestNoticeList(@Query("fun") String fun,
                                                                 @Query("logNo") int logNo,
                                                                 @Query("logGID") String logGID,
                                                                 @Query("userId") String userId,
                                                                 @Query("apitype") int apitype);

    //新增、修改公告
    @GET("App/app/macMGT.ashx")
    Observable<BaseResponse> requestNotifyNotice(@Query("fun") String fun,
                                                 @Query("logNo") int logNo,
                                                 @Query("logGID") String logGID,
                                                 @Query("userId") String userId,
                                                 @Query("apitype") int apitype,
                                                 @Query("notice_id") String notice_id,
                                                 @Query("nottext") String nottext,
                                                 @Query("nottitle") String nottitle);

    //获取开门记录
    @GET("App/app/macMGT.ashx")
    Observable<BaseResponse<List<OpenRecordBean>>> requestOpenRecord(@Query("fun") String fun,
                                                                     @Query("logNo") int logNo,
                                                                     @Query("logGID") String logGID,
                                                                     @Query("userId") String userId,
                                                                     @Query("nonum") int nonum,
                                                                     @Query("userTel") String userTel,
                                                                     @Query("stopentime") String stopentime,
                                                                     @Query("edopentime") String edopentime);

    //获取二维码
    @FormUrlEncoded
    @POST("App/app/macMGT.ashx")
    Observable<BaseResponse<QrcodeBean>> requestQrcode(@Field("fun") String fun,
                                                       @Field("logNo") int logNo,
                                                       @Field("logGID") String logGID,
                                                       @Field("userId") String userId);


    //获取服务列表
    @GET("App/app/macMGT.ashx")
    Observable<BaseResponse<List<RepairBean>>> requestRepairList(@Query("fun") String fun,
                                                                 @Query("logNo") int logNo,
                                                                 @Query("logGID") String logGID,
                                                                 @Query("userId") String userId,
                                                                 @Query("nonum") int nonum,
                                                                 @Query("serftype") int serftype,
                                                                 @Query("querytype") int querytype);

    //修改报修状态
    @FormUrlEncoded
    @POST("App/app/macMGT.ashx")
    Observable<BaseResponse> requestUpdateRepair(@Field("fun") String fun,
                                                 @Field("logNo") int logNo,
                                                 @Field("logGID") String logGID,
                                                 @Field("userId") String userId,
                                                 @Field("serf_id") int serf_id,
                                                 @Field("serftype") int serftype,
                                                 @Field("serf_overstate") int serf_overstate);

    //获取开关项列表
    @FormUrlEncoded
    @POST("App/app/macMGT.ashx")
    Observable<BaseResponse<List<SettingBean>>> requestGetSwitchSetting(@Field("fun") String fun,
                                                                        @Field("logNo") int logNo,
                                                                        @Field("logGID") String logGID,
                                                                        @Field("userId") String userId);

    //修改开关项状态
    @FormUrlEncoded
    @POST("App/app/macMGT.ashx")
    Observable<BaseResponse> requestSwitchSetting(@Field("fun") String fun,
                                                  @Field("logNo") int logNo,
                                                  @Field("logGID") String logGID,
                                                  @Field("userId") String userId,
                                                  @Field("issf") int issf,
                                                  @Field("sfcny") String sfcny);

    //获取设置的分享记录
    @GET("App/app/macMGT.ashx")
    Observable<BaseResponse<List<ShareRecordBean>>> requestShareRecordList(@Query("fun") String fun,
                                                                           @Query("logNo") int logNo,
                                                                           @Query("logGID") String logGID,
                                                                           @Query("userId") String userId,
                                                                           @Query("idx") int idx);

    //获取用户未绑定的楼栋
    @GET("App/app/macMGT.ashx")
    Observable<BaseResponse<List<BuildingBean>>> requestUserNotBuild(@Query("fun") String fun,
                                                                     @Query("logNo") int logNo,
                                                                     @Query("logGID") String logGID,
                                                                     @Query("userId") String userId,
                                                                     @Query("SELuserId") String SELuserId);

    //获取用户钥匙
    @GET("App/app/macMGT.ashx")
    Observable<BaseResponse<UserKeyBean>> requestUserKey(@Query("fun") String fun,
                                                         @Query("logNo") int logNo,
                                                         @Query("logGID") String logGID,
                                                         @Query("userId") String userId,
                                                         @Query("SELuserId") String SELuserId);

    //为用户添加楼栋
    @FormUrlEncoded
    @POST("App/app/macMGT.ashx")
    Observable<BaseResponse> requestAddUserBuild(@Field("fun") String fun,
                                                 @Field("logNo") int logNo,
                                                 @Field("logGID") String logGID,
                                                 @Field("userId") String userId,
                                                 @Field("SELuserId") String SELuserId,
                                                 @Field("buding") String buding);

    //删除用户钥匙
    @FormUrlEncoded
    @POST("App/app/macMGT.ashx")
    Observable<BaseResponse> requestDelUserKey(@Field("fun") String fun,
                                               @Field("logNo") int logNo,
                                               @Field("logGID") String logGID,
                                               @Field("userId") String userId,
                                               @Field("SELuserId") String SELuserId,
                                               @Field("building_id") String building_id);

    //设置用户钥匙有效期
    @FormUrlEncoded
    @POST("App/app/macMGT.ashx")
    Observable<BaseResponse> requestSetUserKey(@Field("fun") String fun,
                                                @Field("logNo") int logNo,
                                                @Field("logGID") String logGID,
                                                @Field("userId") String userId,
                                                @Field("SELuserId") String SELuserId,
                                                @Field("StartDate") String StartDate,
                                                @Field("endData") String endData);

    //获取推送声音
    @GET("App/app/macMGT.ashx")
    Observable<BaseResponse<MediaBean>> requestMedia(@Query("fun") String fun,
                                                     @Query("logNo") int logNo,
                                                     @Query("logGID") String logGID,
                                                     @Query("userId") String userId,
                                                     @Query("lockNo") int lockNo,
                                                     @Query("keynum") int keynum,
                                                     @Query("appFlag") int appFlag);

    //获取推送声音
    @GET("App/app/macMGT.ashx")
    Observable<BaseResponse<MediaBean>> requestMedia(@Query("fun") String fun,
                                                     @Query("logNo") int logNo,
                                                     @Query("logGID") String logGID,
                                                     @Query("userId") String userId,
                                                     @Query("lockNo") String lockNo,
                                                     @Query("appFlag") int appFlag);

    //获取用户列表
    @GET("App/app/macMGT.ashx")
    Observable<BaseResponse<List<UserInfoBean>>> requestUserLists(@Query("fun") String fun,
                                                  @Query("logNo") int logNo,
                                                  @Query("logGID") String logGID,
                                                  @Query("userId") String userId,
                                                  @Query("groupNo") String groupNo,
                                                  @Query("nonum") int nonum,
                                                  @Query("TelName") String telName,
                                                  @Query("utype") int utype,
                                                  @Query("building") String building);

    //获取自己账号信息
    @GET("App/app/macMGT.ashx")
    Observable<BaseResponse<CurrentUserInfoBean>> requestGetUserByUserId(@Query("fun") String fun,
                                                            @Query("logNo") int logNo,
                                                            @Query("logGID") String logGID,
                                                            @Query("userId") String userId);

    //重置密码
    @FormUrlEncoded
    @POST("App/app/macMGT.ashx")
    Observable<BaseResponse> requestResetPwd(@Field("fun") String fun,
                                             @Field("logNo") int logNo,
                                             @Field("logGID") String logGID,
                                             @Field("userId") String userId,
                                             @Field("yzcode") int yzcode,
                                             @Field("userTel") String userTel,
                                             @Field("resetpw") String resetpw);

    //修改信息
    @FormUrlEncoded
    @POST("App/app/macMGT.ashx")
    Observable<BaseResponse> requestUpdateUserInfo(@Field("fun") String fun,
                                                   @Field("logNo") int logNo,
                                                   @Field("logGID") String logGID,
                                                   @Field("userId") String userId,
                                                   @Field("updateUserId") String updateUserId,
                                                   @Field("userTel") String userTel,
                                                   @Field("password") String password);

    //获取验证码
    @GET("App/app/macMGT.ashx")
    Observable<BaseResponse> requestGetAuthCode(@Query("fun") String fun,
                                                @Query("logNo") int logNo,
                                                @Query("logGID") String logGID,
                                                @Query("userId") String userId,
                                                @Query("yzcode") int yzcode,
                                                @Query("userTel") String userTel);

    //插入开门记录
    @POST("App/app/macMGT.ashx")
    Observable<BaseResponse> requestInsertOpen(@Query("fun") String fun,
                                               @Query("logNo") int logNo,
                                               @Query("logGID") String logGID,
                                               @Query("userId") String userId,
                                               @Query("opendata") String opendata);

    //请求天气
    @GET
    Observable<WeatherBean> requestWeather(@Url String url,
                                           @Query("key") String key,
                                           @Query("city") String city,
                                           @Query("extensions") String extensions,
                                           @Query("output") String output);

    //管理员权限设置
    @FormUrlEncoded
    @POST("App/app/macMGT.ashx")
    Observable<BaseResponse> requestAdminSet(@Field("fun") String fun,
                                             @Field("logNo") int logNo,
                                             @Field("logGID") String logGID,
                                             @Field("userId") String userId,
                                             @Field("settype") int settype,
                                             @Field("yzcode") int yzcode,
                                             @Field("targetuser") String targetuser);


    //获取当前组别下所有账号
    @GET("App/app/macMGT.ashx")
    Observable<BaseResponse<List<AccountBean>>> requestAllAccount(@Query("fun") String fun,
                                                   @Query("logNo") int logNo,
                                                   @Query("logGID") String logGID,
                                                   @Query("userId") String userId);

    //检查版本
    @GET("App/app/macMGT.ashx")
    Observable<BaseResponse<List<VersionBean>>> requestGetVersion(@Query("fun") String fun,
                                                                  @Query("method") String method,
                                                                  @Query("APP_ID") String APP_ID);

    //下载文件
    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Url String url);

}
