/*
 * Filters for the wx_getUsersByGroup call; nonum, TelName and building default to 0 or empty,
 * while groupNo starts null and utype starts at 0.
 */
package com.cytarel.dengdengproperty.main.usermanager.model;

import com.cytarel.dengdengproperty.common.BaseParams;

public class UserManagerParams extends BaseParams {
    public String fun = "wx_getUsersByGroup";
    public String groupNo;
    public int nonum = 0;
    public String TelName = "";
    public int utype;//用户类型
    public String building = "";
}
