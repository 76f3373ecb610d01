/*
 * Request parameters for the wx_delUserkey call; SELuserId and building_id both start null until
 * the caller sets them.
 */
package com.cytarel.dengdengproperty.main.usermanager.model;

import com.cytarel.dengdengproperty.common.BaseParams;

public class DelUserKeyParams extends BaseParams {
    public String fun = "wx_delUserkey";
    public String SELuserId;
    public String building_id;//要删除的楼幢
}
