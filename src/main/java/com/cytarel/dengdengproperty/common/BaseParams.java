/*
 * Copies UserHelper's current session values into request fields as each instance is constructed.
 */
package com.cytarel.dengdengproperty.common;

public class BaseParams {
    public int logNo = UserHelper.getInstance().logNo;
    public String logGID = UserHelper.getInstance().logGID;
    public String userId = UserHelper.getInstance().userId;
    public String fun;
}
