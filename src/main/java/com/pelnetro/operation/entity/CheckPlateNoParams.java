/*
 * BaseParams request body with one added field, plateNo, stored unchecked.
 */
package com.pelnetro.operation.entity;

public class CheckPlateNoParams extends BaseParams {

    private String plateNo;

    public String getPlateNo() {
        return plateNo;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }
}
