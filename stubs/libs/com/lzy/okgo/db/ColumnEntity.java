/*
 * Stand-in for com.lzy.okgo.db.ColumnEntity of OkGo 3 (not served by any registry): one column of
 * a TableEntity.
 */
package com.lzy.okgo.db;

public class ColumnEntity {
    public String columnName;
    public String columnType;

    public ColumnEntity(String columnName, String columnType) {
        this.columnName = columnName;
        this.columnType = columnType;
    }
}
