/*
 * Works like ListResult, but the list field is named records instead of rows.
 */
package com.pelnetro.operation.entity.result;

import java.io.Serializable;
import java.util.List;

public class ListResultRecords<T> implements Serializable {

    private List<T> records;

    public List<T> getRecords() {
        return records;
    }

    public void setRecords(List<T> records) {
        this.records = records;
    }
}
