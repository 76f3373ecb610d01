/*
 * Holds one share record row from the record list request, with plain getters and setters; the
 * adapter in this document reads the username, datetime, door name and remark of each record to
 * fill its list row.
 */
package com.cytarel.dengdengproperty.main.share.model;

public class ShareRecordBean {
    /**
     * The id is carried with each record but not shown in any list row.
     */
    private int gk_id;
    private String gk_username;
    /**
     * Kept as text and never parsed; the adapter prints it as given, on the line above the door
     * name.
     */
    private String gk_datetime;
    private String gk_doorname;
    private String gk_remark;
    private int r;

    public int getR() {
        return r;
    }

    public void setR(int r) {
        this.r = r;
    }

    public int getGk_id() {
        return gk_id;
    }

    public void setGk_id(int gk_id) {
        this.gk_id = gk_id;
    }

    public String getGk_username() {
        return gk_username;
    }

    public void setGk_username(String gk_username) {
        this.gk_username = gk_username;
    }

    public String getGk_datetime() {
        return gk_datetime;
    }

    public void setGk_datetime(String gk_datetime) {
        this.gk_datetime = gk_datetime;
    }

    public String getGk_doorname() {
        return gk_doorname;
    }

    public void setGk_doorname(String gk_doorname) {
        this.gk_doorname = gk_doorname;
    }

    public String getGk_remark() {
        return gk_remark;
    }

    public void setGk_remark(String gk_remark) {
        this.gk_remark = gk_remark;
    }
}
