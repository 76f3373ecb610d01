/*
 * Request fields shared by the notice list and notice write calls; fun starts with the same value
 * in every instance.
 */
package com.cytarel.dengdengproperty.main.notice.model;

import com.cytarel.dengdengproperty.common.BaseParams;

public class NoticeParams extends BaseParams {
    public String fun = "wx_nolistapi";
    public int apitype;
    public String notice_id;
    public String nottext;
    public String nottitle;
}
