/*
 * Request fields for a user update call; fun defaults to the server function name, and the common
 * fields come from BaseParams.
 */
package com.cytarel.dengdengproperty.main.login.model;

import com.cytarel.dengdengproperty.common.BaseParams;

public class UpdateUserInfoParams extends BaseParams {
    public String fun = "wx_updateUserByUserId";
    public String updateUserId; // 修改用户信息的用户id
    public String userTel;
    public String password;
}
