/*
 * Holds one stock record summary: an id and stockNo, the in and out departments each as an id plus
 * a name, counts and type codes as nullable Integers, and create and update times as Long values.
 * Each field has a plain getter and setter with no validation, so every field reads null until set
 * and is returned exactly as stored. Nothing ties the paired fields together, so callers must keep
 * them consistent.
 */
package com.pelnetro.operation.entity.result;

import java.io.Serializable;

public class StockRecordListDTO implements Serializable {
    /**
     * Long here, unlike the String times in RegistrationRecordDTO. No unit or conversion is
     * applied, so producer and reader must agree on what the number counts.
     */
    private Long createTime;
    private String id;
    /**
     * inDepId and inDepName are set separately and nothing keeps them consistent; the same holds
     * for outDepId and outDepName.
     */
    private String inDepId;
    private String inDepName;
    private String operatorId;
    private String outDepId;
    private String outDepName;
    private Integer status;
    /**
     * Nullable count; unboxing an unset value into an int throws NullPointerException.
     */
    private Integer stockCount;
    private String stockNo;
    /**
     * stockType and type are two distinct Integer codes; the class gives neither a meaning, and
     * setting one leaves the other unchanged.
     */
    private Integer stockType;
    private Integer type;
    /**
     * Kept separate from operatorId, so the two ids can differ.
     */
    private String updateOperatorId;
    private Long updateTime;

    public Long getCreateTime() {
        return this.createTime;
    }

    public String getId() {
        return this.id;
    }

    public String getInDepId() {
        return this.inDepId;
    }

    public String getInDepName() {
        return this.inDepName;
    }

    public String getOperatorId() {
        return this.operatorId;
    }

    public String getOutDepId() {
        return this.outDepId;
    }

    public String getOutDepName() {
        return this.outDepName;
    }

    public Integer getStatus() {
        return this.status;
    }

    public Integer getStockCount() {
        return this.stockCount;
    }

    public String getStockNo() {
        return this.stockNo;
    }

    public Integer getStockType() {
        return this.stockType;
    }

    public Integer getType() {
        return this.type;
    }

    public String getUpdateOperatorId() {
        return this.updateOperatorId;
    }

    public Long getUpdateTime() {
        return this.updateTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInDepId(String inDepId) {
        this.inDepId = inDepId;
    }

    public void setInDepName(String inDepName) {
        this.inDepName = inDepName;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public void setOutDepId(String outDepId) {
        this.outDepId = outDepId;
    }

    public void setOutDepName(String outDepName) {
        this.outDepName = outDepName;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setStockCount(Integer stockCount) {
        this.stockCount = stockCount;
    }

    public void setStockNo(String stockNo) {
        this.stockNo = stockNo;
    }

    public void setStockType(Integer stockType) {
        this.stockType = stockType;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUpdateOperatorId(String updateOperatorId) {
        this.updateOperatorId = updateOperatorId;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }
}
