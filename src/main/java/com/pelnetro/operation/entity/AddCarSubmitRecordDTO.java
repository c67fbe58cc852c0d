/*
 * Serializable record of one vehicle's details: identity and certificate numbers, makers and
 * component models, picture references, sizes and ratings, each with a plain getter and setter.
 * Text values are Strings, sizes and ratings boxed Integers, weight a Double and the two times
 * Longs, so every field starts null and a setter given null clears it. Unlike the request classes,
 * it does not extend BaseParams.
 */
package com.pelnetro.operation.entity;

import java.io.Serializable;

/**
 * Java serialization can write the whole object because every field is a String, Integer, Double
 * or Long, each itself Serializable.
 */
public class AddCarSubmitRecordDTO implements Serializable {

    /**
     * The tyre specs are free text; front and back are kept separately and nothing checks them
     * against each other.
     */
    private String backTyreSpec;
    /**
     * Battery capacity is held as text, while ratedVolatage below is a boxed Integer, so the two
     * take different input.
     */
    private String batteryCapacity;
    private String batteryManufacturer;
    private String batteryModel;
    private String batteryType;
    /**
     * bikeCertNo and cccNo are separate strings; setting one does not fill or check the other.
     */
    private String bikeCertNo;
    private String brand;
    private String brandEn;
    /**
     * cccCertPic, vehicleFormPic and vinNoPic hold picture references as plain strings whose form
     * is not checked here.
     */
    private String cccCertPic;
    /**
     * This certificate date is a String, while createTime and producerDate at the end are Long
     * values.
     */
    private String cccIsueDate;
    private String cccNo;
    private String cccVersion;
    private String color;
    private String controllerManufacturer;
    private String controllerModel;
    /**
     * dimension is a text field alongside the Integer bikeLength, bikeWidth and bikeHeight; the
     * class keeps no link between them.
     */
    private String dimension;
    /**
     * driveMode and engineType are free text rather than codes, so any string is accepted.
     */
    private String driveMode;
    private String engineManufacturer;
    private String engineModel;
    private String engineNo;
    private String engineType;
    private String frontTyreSpec;
    private String issueDate;
    private String manufacturer;
    /**
     * maxSpeed is text but ratedSpeed is a boxed Integer, so callers convert between the two
     * themselves.
     */
    private String maxSpeed;
    private String model;
    /**
     * nameplateLocation and vinLocation are both free text with no fixed set of values.
     */
    private String nameplateLocation;
    private String outputVolume;
    private String overCurrent;
    /**
     * picId is stored apart from the named picture fields and is not derived from them.
     */
    private String picId;
    private String powerConsume;
    private String producer;
    private String producerAddress;
    private String remark;
    /**
     * salesCompany, manufacturer and producer are three separate strings; none is filled from
     * another.
     */
    private String salesCompany;
    private String underVoltage;
    private String vehicleFormPic;
    private String vinLocation;
    /**
     * vinNo is held as given; the class does not check its length or characters.
     */
    private String vinNo;
    private String vinNoPic;
    /**
     * Boxed Integer lets each size be absent, null, rather than 0, so a record can omit a
     * measurement.
     */
    private Integer bikeHeight;
    private Integer bikeLength;
    private Integer bikeWidth;
    private Integer centerDistance;
    /**
     * ratedVolatage is a whole-number Integer, so a fractional rating cannot be stored.
     */
    private Integer ratedVolatage;
    private Integer maxRange;
    private Integer ratedSpeed;
    /**
     * weight is a Double, so it keeps fractions; a value such as 0.1 is stored as the nearest
     * binary double.
     */
    private Double weight;
    /**
     * The two Long times start null; the class does not fix their unit or epoch.
     */
    private Long createTime;
    private Long producerDate;

    /**
     * Accessors return the stored reference and setters assign it without checks, so null or empty
     * input passes straight through.
     */
    public String getBackTyreSpec() {
        return backTyreSpec;
    }

    public void setBackTyreSpec(String backTyreSpec) {
        this.backTyreSpec = backTyreSpec;
    }

    public String getBatteryCapacity() {
        return batteryCapacity;
    }

    public void setBatteryCapacity(String batteryCapacity) {
        this.batteryCapacity = batteryCapacity;
    }

    public String getBatteryManufacturer() {
        return batteryManufacturer;
    }

    public void setBatteryManufacturer(String batteryManufacturer) {
        this.batteryManufacturer = batteryManufacturer;
    }

    public String getBatteryModel() {
        return batteryModel;
    }

    public void setBatteryModel(String batteryModel) {
        this.batteryModel = batteryModel;
    }

    public String getBatteryType() {
        return batteryType;
    }

    public void setBatteryType(String batteryType) {
        this.batteryType = batteryType;
    }

    public String getBikeCertNo() {
        return bikeCertNo;
    }

    public void setBikeCertNo(String bikeCertNo) {
        this.bikeCertNo = bikeCertNo;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getBrandEn() {
        return brandEn;
    }

    public void setBrandEn(String brandEn) {
        this.brandEn = brandEn;
    }

    public String getCccCertPic() {
        return cccCertPic;
    }

    public void setCccCertPic(String cccCertPic) {
        this.cccCertPic = cccCertPic;
    }

    public String getCccIsueDate() {
        return cccIsueDate;
    }

    public void setCccIsueDate(String cccIsueDate) {
        this.cccIsueDate = cccIsueDate;
    }

    public String getCccNo() {
        return cccNo;
    }

    public void setCccNo(String cccNo) {
        this.cccNo = cccNo;
    }

    public String getCccVersion() {
        return cccVersion;
    }

    public void setCccVersion(String cccVersion) {
        this.cccVersion = cccVersion;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getControllerManufacturer() {
        return controllerManufacturer;
    }

    public void setControllerManufacturer(String controllerManufacturer) {
        this.controllerManufacturer = controllerManufacturer;
    }

    public String getControllerModel() {
        return controllerModel;
    }

    public void setControllerModel(String controllerModel) {
        this.controllerModel = controllerModel;
    }

    public String getDimension() {
        return dimension;
    }

    public void setDimension(String dimension) {
        this.dimension = dimension;
    }

    public String getDriveMode() {
        return driveMode;
    }

    public void setDriveMode(String driveMode) {
        this.driveMode = driveMode;
    }

    public String getEngineManufacturer() {
        return engineManufacturer;
    }

    public void setEngineManufacturer(String engineManufacturer) {
        this.engineManufacturer = engineManufacturer;
    }

    public String getEngineModel() {
        return engineModel;
    }

    public void setEngineModel(String engineModel) {
        this.engineModel = engineModel;
    }

    public String getEngineNo() {
        return engineNo;
    }

    public void setEngineNo(String engineNo) {
        this.engineNo = engineNo;
    }

    public String getEngineType() {
        return engineType;
    }

    public void setEngineType(String engineType) {
        this.engineType = engineType;
    }

    public String getFrontTyreSpec() {
        return frontTyreSpec;
    }

    public void setFrontTyreSpec(String frontTyreSpec) {
        this.frontTyreSpec = frontTyreSpec;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getMaxSpeed() {
        return maxSpeed;
    }

    public void setMaxSpeed(String maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getNameplateLocation() {
        return nameplateLocation;
    }

    public void setNameplateLocation(String nameplateLocation) {
        this.nameplateLocation = nameplateLocation;
    }

    public String getOutputVolume() {
        return outputVolume;
    }

    public void setOutputVolume(String outputVolume) {
        this.outputVolume = outputVolume;
    }

    public String getOverCurrent() {
        return overCurrent;
    }

    public void setOverCurrent(String overCurrent) {
        this.overCurrent = overCurrent;
    }

    public String getPicId() {
        return picId;
    }

    public void setPicId(String picId) {
        this.picId = picId;
    }

    public String getPowerConsume() {
        return powerConsume;
    }

    public void setPowerConsume(String powerConsume) {
        this.powerConsume = powerConsume;
    }

    public String getProducer() {
        return producer;
    }

    public void setProducer(String producer) {
        this.producer = producer;
    }

    public String getProducerAddress() {
        return producerAddress;
    }

    public void setProducerAddress(String producerAddress) {
        this.producerAddress = producerAddress;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * remark is free text with no length limit in this class.
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSalesCompany() {
        return salesCompany;
    }

    public void setSalesCompany(String salesCompany) {
        this.salesCompany = salesCompany;
    }

    public String getUnderVoltage() {
        return underVoltage;
    }

    public void setUnderVoltage(String underVoltage) {
        this.underVoltage = underVoltage;
    }

    public String getVehicleFormPic() {
        return vehicleFormPic;
    }

    public void setVehicleFormPic(String vehicleFormPic) {
        this.vehicleFormPic = vehicleFormPic;
    }

    public String getVinLocation() {
        return vinLocation;
    }

    public void setVinLocation(String vinLocation) {
        this.vinLocation = vinLocation;
    }

    public String getVinNo() {
        return vinNo;
    }

    public void setVinNo(String vinNo) {
        this.vinNo = vinNo;
    }

    public String getVinNoPic() {
        return vinNoPic;
    }

    public void setVinNoPic(String vinNoPic) {
        this.vinNoPic = vinNoPic;
    }

    /**
     * A caller writing int h = getBikeHeight() on a fresh object throws NullPointerException,
     * since the field is still null.
     */
    public Integer getBikeHeight() {
        return bikeHeight;
    }

    public void setBikeHeight(Integer bikeHeight) {
        this.bikeHeight = bikeHeight;
    }

    public Integer getBikeLength() {
        return bikeLength;
    }

    public void setBikeLength(Integer bikeLength) {
        this.bikeLength = bikeLength;
    }

    public Integer getBikeWidth() {
        return bikeWidth;
    }

    public void setBikeWidth(Integer bikeWidth) {
        this.bikeWidth = bikeWidth;
    }

    public Integer getCenterDistance() {
        return centerDistance;
    }

    public void setCenterDistance(Integer centerDistance) {
        this.centerDistance = centerDistance;
    }

    /**
     * The bean property these accessors define is ratedVolatage, matching the field name.
     */
    public Integer getRatedVolatage() {
        return ratedVolatage;
    }

    public void setRatedVolatage(Integer ratedVolatage) {
        this.ratedVolatage = ratedVolatage;
    }

    public Integer getMaxRange() {
        return maxRange;
    }

    public void setMaxRange(Integer maxRange) {
        this.maxRange = maxRange;
    }

    public Integer getRatedSpeed() {
        return ratedSpeed;
    }

    public void setRatedSpeed(Integer ratedSpeed) {
        this.ratedSpeed = ratedSpeed;
    }

    /**
     * Returns the boxed Double as stored; null means no weight was set, distinct from 0.0.
     */
    public Double getWeight() {
        return weight;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }

    public Long getCreateTime() {
        return createTime;
    }

    /**
     * Stores the Long as given; nothing here checks that createTime precedes or follows
     * producerDate.
     */
    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Long getProducerDate() {
        return producerDate;
    }

    /**
     * producerDate is independent of the text issueDate and cccIsueDate; changing one leaves the
     * others untouched.
     */
    public void setProducerDate(Long producerDate) {
        this.producerDate = producerDate;
    }
}
