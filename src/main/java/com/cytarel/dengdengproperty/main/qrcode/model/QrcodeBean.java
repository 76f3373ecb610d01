package com.cytarel.dengdengproperty.main.qrcode.model;

/**
 * The group QR code: the server path of its image.
 */
public class QrcodeBean {
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
