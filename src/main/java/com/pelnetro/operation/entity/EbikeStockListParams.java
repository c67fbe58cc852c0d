/*
 * Plain holder for one stock entry's id, plate number and VIN; it is neither Parcelable nor
 * Serializable, and CreateTransferParams keeps a list of these.
 */
package com.pelnetro.operation.entity;

public class EbikeStockListParams {
   private String id;
   private String plateNo;
   private String vinNo;

    public String getId() {
        return id;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public String getVinNo() {
        return vinNo;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public void setVinNo(String vinNo) {
        this.vinNo = vinNo;
    }
}
