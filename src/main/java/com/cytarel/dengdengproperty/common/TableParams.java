/*
 * Session params plus a table name and the select-data fun value.
 */
package com.cytarel.dengdengproperty.common;

public class TableParams extends BaseParams {

    public String fun = Constants.FUN_SELECT_DATA;
    public String tableName = "";

    public TableParams(String tableName) {
        this.tableName = tableName;
    }
}
