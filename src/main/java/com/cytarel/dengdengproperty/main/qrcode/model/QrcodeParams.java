/*
 * Holds the QR-code request fields: fun selects the server function, and logNo, logGID and userId
 * are inherited from BaseParams.
 */
package com.cytarel.dengdengproperty.main.qrcode.model;

import com.cytarel.dengdengproperty.common.BaseParams;

public class QrcodeParams extends BaseParams {
    public String fun = "wx_getGroupBarcode";
}
