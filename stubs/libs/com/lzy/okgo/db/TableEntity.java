/*
 * Stand-in for com.lzy.okgo.db.TableEntity of OkGo 3 (not served by any registry): a table
 * description that collects its columns.
 */
package com.lzy.okgo.db;

import java.util.ArrayList;
import java.util.List;

public class TableEntity {
    public final List<ColumnEntity> columns = new ArrayList<>();

    public TableEntity addColumn(ColumnEntity column) {
        columns.add(column);
        return this;
    }
}
