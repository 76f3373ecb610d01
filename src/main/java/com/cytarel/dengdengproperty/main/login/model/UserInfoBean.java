/*
 * Filled by field name, so each field must keep the spelling of its JSON key. ret and retMsg carry
 * the result of a login; the other fields describe the user and the user's group.
 */
package com.cytarel.dengdengproperty.main.login.model;

/**
 * The login answer (a bare object, not a BaseResponse; ret 0 is success) and one user of the
 * user lists. Fields are named as the server's JSON.
 */
public class UserInfoBean {
    /**
     * As a primitive int, this reads 0, the success value, until something sets it.
     */
    private int ret;
    private String retMsg;
    private String userId;
    private String userName;
    private String userTel;
    private String groupNo;
    private String groupName;
    /**
     * An int, unlike the String ids here, so it reads 0 until set instead of null.
     */
    private int logNo;
    /**
     * Kept as text, spelled as the JSON key with its capital GID.
     */
    private String logGID;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserTel() {
        return userTel;
    }

    public void setUserTel(String userTel) {
        this.userTel = userTel;
    }

    public String getGroupNo() {
        return groupNo;
    }

    public void setGroupNo(String groupNo) {
        this.groupNo = groupNo;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getLogNo() {
        return logNo;
    }

    public void setLogNo(int logNo) {
        this.logNo = logNo;
    }

    public String getLogGID() {
        return logGID;
    }

    public void setLogGID(String logGID) {
        this.logGID = logGID;
    }
}
