/*
 * Request fields for the admin-set call; fun is preset and targetuser identifies the user acted
 * on.
 */
package com.cytarel.dengdengproperty.main.adminmanager.model;

import com.cytarel.dengdengproperty.common.BaseParams;

public class AdminManagerParams extends BaseParams {
    public String fun = "wx_admpowerset";

    public int settype;
    public int yzcode;
    public String targetuser;
}
