/*
 * Request parameters for the account list call, adding a fixed fun value to BaseParams.
 */
package com.cytarel.dengdengproperty.main.setting.model;

import com.cytarel.dengdengproperty.common.BaseParams;

public class AccountParams extends BaseParams{
    public String fun = "wx_SeluserWYzh";
}
