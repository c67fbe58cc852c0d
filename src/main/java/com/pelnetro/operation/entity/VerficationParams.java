/*
 * A page request with an int status filter, which defaults to 0.
 */
package com.pelnetro.operation.entity;

public class VerficationParams extends PageParams {

    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
