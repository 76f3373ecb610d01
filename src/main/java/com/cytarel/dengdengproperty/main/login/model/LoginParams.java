/*
 * Login request fields, with fun fixed to the login function name sent to the server.
 */
package com.cytarel.dengdengproperty.main.login.model;

import com.cytarel.dengdengproperty.common.BaseParams;

public class LoginParams extends BaseParams {
    public String fun = "wx_appwyLogin";
    public String userTel;
    public String appUserId;
    public String password;
}
