/*
 * Describes one e-bike entry of a stock record detail as a serializable holder of String fields
 * only, each with a plain getter and setter. No field is computed from another, every field reads
 * null until set, and callers may fill them in any order.
 */
package com.pelnetro.operation.entity.result;

import java.io.Serializable;

/**
 * All fields are Strings, so Java serialization can write an instance whole.
 */
public class StockRecordDetailEbikeListDTO implements Serializable {
    private String bikeCertNo;
    /**
     * brand and brandEn are independent; setting one does not fill in the other.
     */
    private String brand;
    private String brandEn;
    private String driveMode;
    private String id;
    /**
     * Stored as an opaque String; nothing here checks that it refers to an existing record.
     */
    private String inspectionRecordId;
    /**
     * manufacturer and producer are separate fields with no rule linking them.
     */
    private String manufacturer;
    private String model;
    private String picId;
    /**
     * plateNo and vinNo are kept apart with no cross-check between them.
     */
    private String plateNo;
    private String producer;
    private String producerAddress;
    private String vinNo;

    public String getBikeCertNo() {
        return this.bikeCertNo;
    }

    public String getBrand() {
        return this.brand;
    }

    public String getBrandEn() {
        return this.brandEn;
    }

    public String getDriveMode() {
        return this.driveMode;
    }

    public String getId() {
        return this.id;
    }

    public String getInspectionRecordId() {
        return this.inspectionRecordId;
    }

    public String getManufacturer() {
        return this.manufacturer;
    }

    public String getModel() {
        return this.model;
    }

    public String getPicId() {
        return this.picId;
    }

    public String getPlateNo() {
        return this.plateNo;
    }

    public String getProducer() {
        return this.producer;
    }

    public String getProducerAddress() {
        return this.producerAddress;
    }

    public String getVinNo() {
        return this.vinNo;
    }

    public void setBikeCertNo(String bikeCertNo) {
        this.bikeCertNo = bikeCertNo;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setBrandEn(String brandEn) {
        this.brandEn = brandEn;
    }

    public void setDriveMode(String driveMode) {
        this.driveMode = driveMode;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInspectionRecordId(String inspectionRecordId) {
        this.inspectionRecordId = inspectionRecordId;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setPicId(String picId) {
        this.picId = picId;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public void setProducer(String producer) {
        this.producer = producer;
    }

    public void setProducerAddress(String producerAddress) {
        this.producerAddress = producerAddress;
    }

    public void setVinNo(String vinNo) {
        this.vinNo = vinNo;
    }
}
