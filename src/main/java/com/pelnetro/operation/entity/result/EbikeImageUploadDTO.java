/*
 * One upload record: an id, a plateNo and a creation time already formatted as text, plus three
 * boxed Integer codes for record type, service type and status.
 */
package com.pelnetro.operation.entity.result;

import java.io.Serializable;

public class EbikeImageUploadDTO implements Serializable {

    private String id;
    private String plateNo;
    private String createTimeStr;
    /**
     * The three codes are boxed, so each may be null, and == between two Integers compares
     * identity rather than value; use equals, or unbox after a null check.
     */
    private Integer recordType;
    private Integer serviceType;
    private Integer status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public Integer getRecordType() {
        return recordType;
    }

    public void setRecordType(Integer recordType) {
        this.recordType = recordType;
    }

    public Integer getServiceType() {
        return serviceType;
    }

    public void setServiceType(Integer serviceType) {
        this.serviceType = serviceType;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
