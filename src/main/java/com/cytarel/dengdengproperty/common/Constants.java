/*
 * Holds shared constants: the app id and flag, table names, preference keys for the session, the
 * fun strings that select operations on the server endpoint, paging size, response codes and
 * numeric type codes.
 */
package com.cytarel.dengdengproperty.common;

public interface Constants {
    String APP_ID = "DengwyAD";
    int APP_FLAG = 1;

    /**
     * These are passed as a tableName value, for example through TableParams, with the select-data
     * request.
     */
    String TABLE_DOOR = "door_table";
    String TABLE_BUILDING = "building";


    /**
     * These are the keys under which UserHelper.save2Local stores the session; logNo is the only
     * one stored as an int.
     */
    String SP_KEY_LOGNO = "logNo";
    String SP_KEY_LOGGID = "logGID";
    String SP_KEY_GROUP_NO = "groupNo";
    String SP_KEY_GROUP_NAME = "groupName";
    String SP_KEY_USERID = "userId";

    /**
     * These are values for the fun parameter of ApiService calls; FUN_REPAIR and FUN_SERFLISTAPI
     * hold the same string, so they select the same operation.
     */
    String FUN_LOGIN = "wx_appwyLogin";
    String FUN_SELECT_DATA = "wx_selectData";

    String FUN_QRCODE = "wx_getGroupBarcode";
    String FUN_REPAIR = "wx_serflistapi";
    String FUN_NOTICE = "wx_nolistapi";
    String FUN_SETTING_SWITCH = "wx_groupmessgeopen";
    String FUN_SERFLISTAPI = "wx_serflistapi";
    String FUN_SEND_AUTH_CODE = "wx_SendPhoneMessage";
    String FUN_SET_USER_KEY = "wx_setUserkey";
    String FUN_DEL_USER_KEY = "wx_delUserkey";
    String FUN_GET_APP_USER_KEY = "wx_getAppuserkey";
    String FUN_SET_USER_KEY_TIME = "wx_setUserkeytime";
    String FUN_GET_USER_NOT_BUILD = "wx_getusernotbuild";
    String FUN_GET_USER_OPEN = "wx_getuserOpen";
    String FUN_GET_USER_KEY_MP3 = "wx_getUserKeyMP3";
    String FUN_SET_BUILDING_AND_DOOR = "wx_Setbuidinganddoor";
    String FUN_GET_USERS_BY_GROUP = "wx_getUsersByGroup";
    String FUN_GET_USER_BY_USERID = "wx_getUserByUserId";
    String FUN_UPDATE_USER_INFO = "wx_updateUserByUserId";
    String FUN_RESET_PWD = "wx_userresetpw";
    String FUN_GIVEKEYLOG = "wx_givekeylog";
    String FUN_INSERT_OPEN = "wx_insertopen";
    String FUN_PROPERTY_ALL_ACCOUNT = "wx_SeluserWYzh";
    String FUN_ADMIN_POWER_SET = "wx_admpowerset";
    String FUN_VERSION = "wx_Version";


    int PAGE_SIZE = 100;

    int RESPONSE_CODE_SUCCESS = 0;
    int RESPONSE_CODE_ERROR = 999;

    int TYPE_SEARCH = 11;
    int TYPE_NOTIFY = 12;
    int TYPE_ADD = 13;

    int UTYPE_WAIT_EMPOWER = 0;//未授权
    int UTYPE_NORMAL = 1;//正常用户
    int UTYPE_MANAGER = 3;

    /**
     * 申请权限的类型
     */
    int TYPE_ADMIN_ADD = 101;
    int TYPE_ADMIN_DELETE = 102;
    int TYPE_ADMIN_TURNOVER = 103;

    int LOCK_WRITE_CARD=1001;
    int LOCK_DELETE_CARD=1002;
    int LOCK_WRITE_LOCK=1003;
}
