/*
 * Request parameters for the wx_getAppuserkey call; SELuserId starts null until the caller sets
 * it.
 */
package com.cytarel.dengdengproperty.main.usermanager.model;

import com.cytarel.dengdengproperty.common.BaseParams;

public class GetUserKeyParams extends BaseParams {
    public String fun = "wx_getAppuserkey";
    public String SELuserId;//选定用户id
}
