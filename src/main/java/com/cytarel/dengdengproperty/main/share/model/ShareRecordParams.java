/*
 * Adds a fixed fun value and an idx starting at 0 to the inherited request fields.
 */
package com.cytarel.dengdengproperty.main.share.model;

import com.cytarel.dengdengproperty.common.BaseParams;

public class ShareRecordParams extends BaseParams {
    public String fun = "wx_givekeylog";
    public int idx = 0;
}
