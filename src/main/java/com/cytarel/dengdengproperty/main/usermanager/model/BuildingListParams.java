/*
 * Request parameters for the wx_getusernotbuild call, keyed by the selected user id.
 */
package com.cytarel.dengdengproperty.main.usermanager.model;

import com.cytarel.dengdengproperty.common.BaseParams;

public class BuildingListParams extends BaseParams {
    public String fun = "wx_getusernotbuild";
    public String SELuserId;
}
