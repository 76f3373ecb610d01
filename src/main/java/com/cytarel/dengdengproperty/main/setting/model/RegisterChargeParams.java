/*
 * Parameters for the switch setting calls: a fixed fun value plus issf and sfcny, which only the
 * write request sends.
 */
package com.cytarel.dengdengproperty.main.setting.model;

import com.cytarel.dengdengproperty.common.BaseParams;

public class RegisterChargeParams extends BaseParams {
    public String fun = "wx_groupmessgeopen";
    public int issf; //开关状态
    public String sfcny;
}
