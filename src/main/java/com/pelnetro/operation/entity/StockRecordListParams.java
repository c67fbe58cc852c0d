/*
 * A page request with an int type filter that defaults to 0.
 */
package com.pelnetro.operation.entity;

public class StockRecordListParams extends PageParams {

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
