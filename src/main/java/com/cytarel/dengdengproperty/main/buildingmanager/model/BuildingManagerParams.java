/*
 * Carries the door-setting request fields, adding fun, lockno and setname to what the base params
 * hold.
 */
package com.cytarel.dengdengproperty.main.buildingmanager.model;

import com.cytarel.dengdengproperty.common.BaseParams;

public class BuildingManagerParams extends BaseParams {
    public BuildingManagerParams() {
    }

    /**
     * Fixed per request type; the model passes it as the first argument.
     */
    public String fun = "wx_Setbuidinganddoor";

    /**
     * 设备锁号
     */
    public String lockno;

    /**
     * 门名称
     */
    public String setname;
}
