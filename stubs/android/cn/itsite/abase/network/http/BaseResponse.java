// Small replacement of the cn.itsite.abase library for this app, written from the app's callers.
package cn.itsite.abase.network.http;

/** The server's JSON envelope; Gson fills the fields by these names. */
public class BaseResponse<T> {
    private int ret;
    private String retMsg;
    private T data;
    private String hadmTel;

    public int getRet() {
        return ret;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public T getData() {
        return data;
    }

    public String getHadmTel() {
        return hadmTel;
    }
}
