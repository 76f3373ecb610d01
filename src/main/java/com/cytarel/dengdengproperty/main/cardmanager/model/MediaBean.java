/*
 * Holds the data part of a media response. The presenter's requestMedia reads only fileName and
 * appends it to HttpHelper.MP3_URL, while requestPureMedia passes the whole bean to the view.
 */
package com.cytarel.dengdengproperty.main.cardmanager.model;

public class MediaBean {

    private int idx;
    private int lockNo;
    private int recNo;
    private int keyCount;
    private String fileName;

    public int getIdx() {
        return idx;
    }

    public void setIdx(int idx) {
        this.idx = idx;
    }

    public int getLockNo() {
        return lockNo;
    }

    public void setLockNo(int lockNo) {
        this.lockNo = lockNo;
    }

    public int getRecNo() {
        return recNo;
    }

    public void setRecNo(int recNo) {
        this.recNo = recNo;
    }

    public int getKeyCount() {
        return keyCount;
    }

    public void setKeyCount(int keyCount) {
        this.keyCount = keyCount;
    }

    /**
     * fileName is used as a URL suffix as it stands, so a null value becomes the text "null" in
     * the built URL.
     */
    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
