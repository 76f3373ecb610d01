/*
 * Request parameters for the wx_setUserkeytime call; the two date fields default to empty strings,
 * so dates that are never set go out as empty text, not null.
 */
package com.cytarel.dengdengproperty.main.usermanager.model;

import com.cytarel.dengdengproperty.common.BaseParams;

public class SetUserKeyTimeParams extends BaseParams {
    public String fun = "wx_setUserkeytime";
    public String SELuserId;
    public String StartDate = "";
    public String endData = "";
}
