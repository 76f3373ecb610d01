/*
 * Parameters for the media request: fun has a fixed default, and lockNo and keynum start at 0.
 */
package com.cytarel.dengdengproperty.main.cardmanager.model;

import com.cytarel.dengdengproperty.common.BaseParams;

public class MediaParams extends BaseParams {
    public String fun = "wx_getUserKeyMP3";
    public int lockNo;
    public int keynum;
}
