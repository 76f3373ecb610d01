/*
 * Holds the list-request fields on top of the inherited login fields; fun and serftype default to
 * the list query.
 */
package com.cytarel.dengdengproperty.main.repair.model;

import com.cytarel.dengdengproperty.common.BaseParams;
import com.cytarel.dengdengproperty.common.Constants;

public class RepairParams extends BaseParams {
    public String fun = "wx_serflistapi";
    public int serftype = Constants.TYPE_SEARCH;  //11为查询，12为修改报修单状态
    public int nonum = 0;
    /**
     * Has no initializer, so it is 0 unless set before the request.
     */
    public int querytype;
}
