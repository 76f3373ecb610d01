/*
 * Holds one notice: a numeric id, a title, a body, and add and update times kept as text. The
 * accessor names follow the field spellings, underscores and s_ prefix included, such as
 * getS_AddDate.
 */
package com.cytarel.dengdengproperty.main.notice.model;

import java.io.Serializable;

/**
 * One notice. Serializable, as it is handed to NoticeEditFragment in its arguments.
 */
public class NoticeBean implements Serializable {
    /**
     * An int, so it reads 0 until set, never null.
     */
    private int notice_id;
    private String notice_title;
    private String notice_text;
    /**
     * Both dates stay as text, and nothing here parses or compares them.
     */
    private String s_AddDate;
    private String s_UpdateDate;

    public int getNotice_id() {
        return notice_id;
    }

    public void setNotice_id(int notice_id) {
        this.notice_id = notice_id;
    }

    public String getNotice_title() {
        return notice_title;
    }

    public void setNotice_title(String notice_title) {
        this.notice_title = notice_title;
    }

    public String getNotice_text() {
        return notice_text;
    }

    public void setNotice_text(String notice_text) {
        this.notice_text = notice_text;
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
}
