/*
 * A generic wrapper whose one field, rows, holds a list of T items; it is null until set.
 */
package com.pelnetro.operation.entity.result;

import java.io.Serializable;
import java.util.List;

public class ListResult<T> implements Serializable {

    private List<T> rows;

    public List<T> getRows() {
        return rows;
    }

    public void setRows(List<T> rows) {
        this.rows = rows;
    }
}
