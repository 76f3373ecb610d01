/*
 * Holds one door-opening record as plain strings: name, phone, open time, door, building and house
 * number. OpenRecordFragment receives lists of these, and OpenRecordRVAdapter joins the fields
 * into three text cells. No field is parsed or checked.
 */
package com.cytarel.dengdengproperty.main.openrecord.model;

public class OpenRecordBean {
    private String RealName;
    /**
     * Kept as the raw string from the response and shown as is; it is never parsed into a time.
     */
    private String opentime;
    private String userTel;
    private String opendoor_name;
    private String building_name;
    private String houseNum;

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String RealName) {
        this.RealName = RealName;
    }

    public String getOpentime() {
        return opentime;
    }

    public void setOpentime(String opentime) {
        this.opentime = opentime;
    }

    public String getUserTel() {
        return userTel;
    }

    public void setUserTel(String userTel) {
        this.userTel = userTel;
    }

    public String getOpendoor_name() {
        return opendoor_name;
    }

    public void setOpendoor_name(String opendoor_name) {
        this.opendoor_name = opendoor_name;
    }

    public String getBuilding_name() {
        return building_name;
    }

    public void setBuilding_name(String building_name) {
        this.building_name = building_name;
    }

    public String getHouseNum() {
        return houseNum;
    }

    public void setHouseNum(String houseNum) {
        this.houseNum = houseNum;
    }
}
