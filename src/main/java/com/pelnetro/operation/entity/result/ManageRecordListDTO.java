/*
 * Carries one row of a management record list: vehicle, owner, tag and record fields, exposed
 * through plain getters and setters with no derived values. Coded values come in pairs, recordType
 * with recordTypeCN and status with statusCn, and whoever fills the object must keep each pair
 * matching. The explicit serialVersionUID does not change when fields change, so only incompatible
 * changes, such as a retyped field, break reading older streams.
 */
package com.pelnetro.operation.entity.result;

import java.io.Serializable;

/**
 * @description: 管理档案
 */
public class ManageRecordListDTO implements Serializable {
    /**
     * Changing this constant makes streams written with the old value fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 9153612588814287932L;
    private String authRegister;
    private String ebikeId;
    private String id;
    private String model;
    private String ownerName;
    private String phone;
    /**
     * picUrls is a single String, and the class does not split or check its content.
     */
    private String picUrls;
    private String plateNo;
    private String recordId;
    /**
     * recordTime is text here, so no parsing or ordering is done on it.
     */
    private String recordTime;
    private Integer recordType;
    private String recordTypeCN;
    private String statusCn;
    private Integer status;
    private String tagNo;
    private String vinNo;

    public String getAuthRegister() {
        return authRegister;
    }

    public String getEbikeId() {
        return ebikeId;
    }

    public String getId() {
        return id;
    }

    public String getModel() {
        return model;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getPhone() {
        return phone;
    }

    public String getPicUrls() {
        return picUrls;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getRecordTime() {
        return recordTime;
    }

    public Integer getRecordType() {
        return recordType;
    }

    /**
     * The property names differ in capitalization, recordTypeCN versus statusCn, so mappers that
     * match by name need each exact form.
     */
    public String getRecordTypeCN() {
        return recordTypeCN;
    }

    public Integer getStatus() {
        return status;
    }

    public String getStatusCn() {
        return statusCn;
    }

    public String getTagNo() {
        return tagNo;
    }

    public String getVinNo() {
        return vinNo;
    }

    public void setAuthRegister(String authRegister) {
        this.authRegister = authRegister;
    }

    public void setEbikeId(String ebikeId) {
        this.ebikeId = ebikeId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPicUrls(String picUrls) {
        this.picUrls = picUrls;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }

    /**
     * Setting recordType does not update recordTypeCN.
     */
    public void setRecordType(Integer recordType) {
        this.recordType = recordType;
    }

    public void setRecordTypeCN(String recordTypeCN) {
        this.recordTypeCN = recordTypeCN;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setStatusCn(String statusCn) {
        this.statusCn = statusCn;
    }

    public void setTagNo(String tagNo) {
        this.tagNo = tagNo;
    }

    public void setVinNo(String vinNo) {
        this.vinNo = vinNo;
    }
}
