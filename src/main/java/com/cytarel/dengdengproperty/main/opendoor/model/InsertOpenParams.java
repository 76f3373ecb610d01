/*
 * Carries the parameters for uploading one door-open record: the fixed function name plus a nested
 * record that is sent as a single JSON string.
 */
package com.cytarel.dengdengproperty.main.opendoor.model;

import com.cytarel.dengdengproperty.common.BaseParams;
import com.google.gson.Gson;

/**
 * 功能描述：上传门禁记录参数实体
 */

public class InsertOpenParams extends BaseParams {
    public String fun = "wx_insertopen";
    public OpenData openData;

    /**
     * Gson leaves out null fields by default, so only the filled-in fields of openData are sent; a
     * null openData serializes as the text null.
     */
    public String getOpenData() {
        return new Gson().toJson(openData);
    }

    public static class OpenData {
        public String userId;
        public String userTel;
        public String OwnerName;//业主名
        public String RealName;//开门居民名
        public String group_name;//楼栋名
        public String address_name;//门禁名
        public String address_doorid;//门禁id
        public String sendtime;//发送时间，yyyymmddhhnnss格式
        public String buttontime;//按钮时间
        /**
         * Defaults to an empty string so this key is always present in the JSON, even when no open
         * time is set.
         */
        public String opentime = "";//开门时间（接收门铃进程自启动开始计算）
        public String opendoor_name;//开门名称,开门过程中的短语如:正在开门、开门失败、开门成功。
        public String address_street;//街道地址
        public String address_area;//门禁区域
        public String address_country;//国家
        public String address_province;//省
        public String address_city;//市
        public String address_latitude;//纬度
        public String address_longitude;//经度
    }
}
