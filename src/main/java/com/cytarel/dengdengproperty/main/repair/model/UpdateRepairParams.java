/*
 * Holds the fields for changing one repair order's state. It shares fun with the list request and
 * differs only by serftype, while serf_id and serf_overstate stay 0 until set.
 */
package com.cytarel.dengdengproperty.main.repair.model;

import com.cytarel.dengdengproperty.common.BaseParams;
import com.cytarel.dengdengproperty.common.Constants;

public class UpdateRepairParams extends BaseParams {
    public String fun = "wx_serflistapi";
    public int serftype = Constants.TYPE_NOTIFY;  //11为查询，12为修改报修单状态
    public int serf_id;//所查看的报修单的 serf_id
    public int serf_overstate;//报修单的新状态
}
