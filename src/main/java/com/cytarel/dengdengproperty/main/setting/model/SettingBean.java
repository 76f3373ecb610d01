/*
 * Holds one entry of the switch setting reply, exposing issf, isfx and sf_CNY through plain
 * getters and setters. Fields left unset read as 0.
 */
package com.cytarel.dengdengproperty.main.setting.model;

public class SettingBean {
    private int issf;
    private int isfx;
    /**
     * This is a double here, while the request sends sfcny as a String.
     */
    private double sf_CNY;

    public int getIssf() {
        return issf;
    }

    public void setIssf(int issf) {
        this.issf = issf;
    }

    public int getIsfx() {
        return isfx;
    }

    public void setIsfx(int isfx) {
        this.isfx = isfx;
    }

    public double getSf_CNY() {
        return sf_CNY;
    }

    public void setSf_CNY(double sf_CNY) {
        this.sf_CNY = sf_CNY;
    }
}
