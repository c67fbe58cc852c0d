/*
 * Paged filter with primitive int type and status, so both read as 0 unless set.
 */
package com.pelnetro.operation.entity;

public class EbikeAssociationNoticeListParams extends PageParams {

    private int type;
    private int status;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
