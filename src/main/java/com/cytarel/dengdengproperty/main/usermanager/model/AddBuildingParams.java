/*
 * Request parameters for the wx_setUserkey call, which sends the selected user id and a building
 * string.
 */
package com.cytarel.dengdengproperty.main.usermanager.model;

import com.cytarel.dengdengproperty.common.BaseParams;

public class AddBuildingParams extends BaseParams {
    public String fun = "wx_setUserkey";
    public String SELuserId;
    public String building;
}
