/*
 * Plain data holder for one repair order from the list response, with a getter and setter for each
 * field and no logic of its own.
 */
package com.cytarel.dengdengproperty.main.repair.model;

public class RepairBean {
    private int r;
    /**
     * Both dates are stored as the strings received; nothing here parses or checks them.
     */
    private String s_AddDate;
    private String s_UpdateDate;
    /**
     * serf_id is the value that UpdateRepairParams.serf_id carries to choose which order to
     * update.
     */
    private int serf_id;
    private String serf_inuser;
    private String serf_text;
    private String serf_address;
    /**
     * serf_img is a plain string; this class does not interpret its format.
     */
    private String serf_img;
    /**
     * Current state as an int, the same kind of value that UpdateRepairParams.serf_overstate sends
     * as the new state.
     */
    private int serf_overstate;
    /**
     * The name, phone, building and house-number strings keep Java's default null unless they are
     * set, and the int fields default to 0.
     */
    private String userName;
    private String ownerName;
    private String userTel;
    private String building_name;
    private String houseNum;

    public int getR() {
        return r;
    }

    public void setR(int r) {
        this.r = r;
    }

    public String getS_AddDate() {
        return s_AddDate;
    }

    public void setS_AddDate(String s_AddDate) {
        this.s_AddDate = s_AddDate;
    }

    public String getS_UpdateDate() {
        return s_UpdateDate;
    }

    public void setS_UpdateDate(String s_UpdateDate) {
        this.s_UpdateDate = s_UpdateDate;
    }

    public int getSerf_id() {
        return serf_id;
    }

    public void setSerf_id(int serf_id) {
        this.serf_id = serf_id;
    }

    public String getSerf_inuser() {
        return serf_inuser;
    }

    public void setSerf_inuser(String serf_inuser) {
        this.serf_inuser = serf_inuser;
    }

    public String getSerf_text() {
        return serf_text;
    }

    public void setSerf_text(String serf_text) {
        this.serf_text = serf_text;
    }

    public String getSerf_address() {
        return serf_address;
    }

    public void setSerf_address(String serf_address) {
        this.serf_address = serf_address;
    }

    public String getSerf_img() {
        return serf_img;
    }

    public void setSerf_img(String serf_img) {
        this.serf_img = serf_img;
    }

    public int getSerf_overstate() {
        return serf_overstate;
    }

    public void setSerf_overstate(int serf_overstate) {
        this.serf_overstate = serf_overstate;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getUserTel() {
        return userTel;
    }

    public void setUserTel(String userTel) {
        this.userTel = userTel;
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
