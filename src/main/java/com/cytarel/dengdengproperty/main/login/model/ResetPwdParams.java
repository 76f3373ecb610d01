/*
 * Password-reset request fields; by default the same fun value goes with both the code request and
 * the reset.
 */
package com.cytarel.dengdengproperty.main.login.model;

import com.cytarel.dengdengproperty.common.BaseParams;

public class ResetPwdParams extends BaseParams {
    public String fun = "wx_userresetpw";
    public String userTel;
    public int yzcode;
    public String resetpw;
}
