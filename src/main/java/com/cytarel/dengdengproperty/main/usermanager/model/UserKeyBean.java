package com.cytarel.dengdengproperty.main.usermanager.model;

import java.util.List;

/**
 * A user's keys: the buildings held and the validity dates that wx_setUserkeytime sets.
 */
public class UserKeyBean {
    private String StartDate;
    private String endData;
    private List<BuildingBean> buildings;

    public String getStartDate() {
        return StartDate;
    }

    public String getEndData() {
        return endData;
    }

    public List<BuildingBean> getBuildings() {
        return buildings;
    }
}
