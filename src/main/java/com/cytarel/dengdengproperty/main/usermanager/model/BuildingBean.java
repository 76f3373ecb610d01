package com.cytarel.dengdengproperty.main.usermanager.model;

/**
 * A building of the group, as wx_getusernotbuild and wx_getAppuserkey name it.
 */
public class BuildingBean {
    private String building_id;
    private String building_name;

    public String getBuilding_id() {
        return building_id;
    }

    public String getBuilding_name() {
        return building_name;
    }
}
