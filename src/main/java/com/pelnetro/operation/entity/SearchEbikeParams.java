/*
 * Holds a VIN and a plate number as query values on top of BaseParams; either may be left null,
 * and the class does no checking of them.
 */
package com.pelnetro.operation.entity;

public class SearchEbikeParams extends BaseParams {

    private static final long serialVersionUID = -5597929202159574659L;

    private String vinNo;

    private String plateNo;

    public SearchEbikeParams() {
    }

    public String getVinNo() {
        return vinNo;
    }

    public void setVinNo(String vinNo) {
        this.vinNo = vinNo;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }
}
