/*
 * Holds a table answer: a list of rows of type T, which stays null until setRows is called.
 */
package com.cytarel.dengdengproperty.common;

import java.util.List;

/**
 * A table answer: its rows.
 */
public class TableBean<T> {
    private List<T> rows;

    public List<T> getRows() {
        return rows;
    }

    public void setRows(List<T> rows) {
        this.rows = rows;
    }
}
