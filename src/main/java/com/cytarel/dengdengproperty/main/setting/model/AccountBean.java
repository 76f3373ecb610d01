package com.cytarel.dengdengproperty.main.setting.model;

/**
 * One account of this phone, as ChangeGardenFragment lists and logs in with it.
 */
public class AccountBean {
    private String userId;
    private String password;
    private String groupName;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
