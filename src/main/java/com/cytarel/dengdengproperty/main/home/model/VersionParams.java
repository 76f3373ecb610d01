/*
 * Supplies fun and method for the version request; its fun hides BaseParams.fun, so "wx_Version"
 * is read only through a VersionParams-typed reference, as HomeModel does.
 */
package com.cytarel.dengdengproperty.main.home.model;

import com.cytarel.dengdengproperty.common.BaseParams;

public class VersionParams extends BaseParams {
    public String fun = "wx_Version";
    public String method = "getAPPVersion";
}
