/*
 * One stock entry: an allocateNo and a creation time already formatted as text, with a boxed
 * allocateAmount and deviceType.
 */
package com.pelnetro.operation.entity.result;

import java.io.Serializable;

public class PutInStorageDTO implements Serializable {

    private String allocateNo;
    private String createTimeStr;
    /**
     * Both are boxed Integers, so either may be null, and unboxing one into an int without a null
     * check throws NullPointerException.
     */
    private Integer allocateAmount;
    private Integer deviceType;

    public String getAllocateNo() {
        return allocateNo;
    }

    public void setAllocateNo(String allocateNo) {
        this.allocateNo = allocateNo;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public Integer getAllocateAmount() {
        return allocateAmount;
    }

    public void setAllocateAmount(Integer allocateAmount) {
        this.allocateAmount = allocateAmount;
    }

    public Integer getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(Integer deviceType) {
        this.deviceType = deviceType;
    }
}
