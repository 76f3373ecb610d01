/*
 * Query for one page of records: nonum is the page index, and userTel and the two time strings are
 * filters that the fragment fills in.
 */
package com.cytarel.dengdengproperty.main.openrecord.model;

import com.cytarel.dengdengproperty.common.BaseParams;

public class OpenRecordParams extends BaseParams {
    public String fun = "wx_getuserOpen";
    public int nonum;
    public String userTel = "";
    public String stopentime;
    public String edopentime;
}
