/*
 * Holds one flat record of vehicle, certificate and owner details, keyed by id and
 * inspectionRecordId, with a getter and setter per field and no validation or derived values.
 * Setters only store what they are given, so whatever fills an instance must keep related fields
 * consistent, such as a code and its display text. Primitive int and long fields cannot be null
 * and read 0 until set, so an absent value and a real zero look alike; only weight is boxed and
 * can be null. The class is Serializable without a declared serialVersionUID, so its stream
 * identity is computed from the class shape.
 */
package com.pelnetro.operation.entity.result;

import java.io.Serializable;

/**
 * Adding, removing or retyping a field changes the computed serial version, so bytes written with
 * the earlier shape will no longer deserialize into this class.
 */
public class InspectionRecordListByRecordDTO implements Serializable {
    private String batteryNo;
    /**
     * bikeCertDate, buyTime, checkTime, createTime and the other long times are bare longs whose
     * unit and epoch the class does not fix, and 0 is their unset value.
     */
    private long bikeCertDate;
    private String bikeCertNo;
    private int bikeCertType;
    private int bikeHeight;
    private int bikeLength;
    private int bikeType;
    /**
     * bikeTypeStr is stored independently of bikeType; setting one never updates the other, so
     * callers must set both to keep them matching.
     */
    private String bikeTypeStr;
    private int bikeWidth;
    private String brand;
    private String brandId;
    private long buyTime;
    private String cccCertPic;
    /**
     * cccIsueDate and issueDate are kept as text, unlike the long times around them, so no parsing
     * or format check happens here.
     */
    private String cccIsueDate;
    private String cccNo;
    private String cccVersion;
    private int centerDistance;
    private String certCode;
    private String certPicUrl;
    /**
     * certType is separate from bikeCertType; each has its own accessor pair and neither is
     * derived from the other.
     */
    private int certType;
    private long checkTime;
    private String color;
    private long createTime;
    private int deletable;
    private String depId;
    private int deviceType;
    private String drivingLicPic;
    private String engineModel;
    private String engineNo;
    /**
     * id and inspectionRecordId are two distinct String keys; nothing here ties one to the other
     * or checks either for null.
     */
    private String id;
    private String inspectionRecordId;
    /**
     * is3c, isCert and isPass are ints, not booleans, so any int is accepted. Because the getters
     * return int, the is prefix stays part of the name, and the JavaBeans property names are is3c,
     * isCert and isPass.
     */
    private int is3c;
    private int isCert;
    private int isPass;
    private String issueDate;
    private String manufacturer;
    /**
     * maxSpeed and outputVolume are held as Strings, so they carry whatever text was set,
     * including blanks, with no numeric check.
     */
    private String maxSpeed;
    private String model;
    private String modelId;
    private String nickName;
    private long outStorageTime;
    /**
     * outStorageTimeStr is a separate text field and is not computed from outStorageTime.
     */
    private String outStorageTimeStr;
    private String outputVolume;
    private String ownerCardId;
    private String ownerId;
    private String ownerName;
    private String picId;
    private String plateNo;
    /**
     * price is an int, so it cannot hold a fraction, and its unset value is 0.
     */
    private int price;
    private String producer;
    private long producerDate;
    private int ratedVolatage;
    private int recordStatus;
    private String salesCompany;
    private int status;
    /**
     * Like the other Str fields, statusStr must be set alongside status by the caller.
     */
    private String statusStr;
    private String subColor;
    private long tciTime;
    private long updateTime;
    private int vehicleType;
    private String vehicleUsage;
    private String vinNo;
    private String vinNoPic;
    private int voltage;
    /**
     * weight is the only boxed field. It is null until set, and unboxing it to a double at a
     * caller would then throw NullPointerException.
     */
    private Double weight;

    /**
     * Getters return the stored value or reference as is; nothing is computed or defaulted on
     * read.
     */
    public String getBatteryNo() {
        return batteryNo;
    }

    public long getBikeCertDate() {
        return bikeCertDate;
    }

    public String getBikeCertNo() {
        return bikeCertNo;
    }

    public int getBikeCertType() {
        return bikeCertType;
    }

    public int getBikeHeight() {
        return bikeHeight;
    }

    public int getBikeLength() {
        return bikeLength;
    }

    public int getBikeType() {
        return bikeType;
    }

    public String getBikeTypeStr() {
        return bikeTypeStr;
    }

    public int getBikeWidth() {
        return bikeWidth;
    }

    public String getBrand() {
        return brand;
    }

    public String getBrandId() {
        return brandId;
    }

    public long getBuyTime() {
        return buyTime;
    }

    public String getCccCertPic() {
        return cccCertPic;
    }

    public String getCccIsueDate() {
        return cccIsueDate;
    }

    public String getCccNo() {
        return cccNo;
    }

    public String getCccVersion() {
        return cccVersion;
    }

    public int getCenterDistance() {
        return centerDistance;
    }

    public String getCertCode() {
        return certCode;
    }

    public String getCertPicUrl() {
        return certPicUrl;
    }

    public int getCertType() {
        return certType;
    }

    public long getCheckTime() {
        return checkTime;
    }

    public String getColor() {
        return color;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getDeletable() {
        return deletable;
    }

    public String getDepId() {
        return depId;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public String getDrivingLicPic() {
        return drivingLicPic;
    }

    public String getEngineModel() {
        return engineModel;
    }

    public String getEngineNo() {
        return engineNo;
    }

    public String getId() {
        return id;
    }

    public String getInspectionRecordId() {
        return inspectionRecordId;
    }

    /**
     * Returns the raw int flag; the class does not limit it to 0 or 1.
     */
    public int getIs3c() {
        return is3c;
    }

    public int getIsCert() {
        return isCert;
    }

    public int getIsPass() {
        return isPass;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getMaxSpeed() {
        return maxSpeed;
    }

    public String getModel() {
        return model;
    }

    public String getModelId() {
        return modelId;
    }

    public String getNickName() {
        return nickName;
    }

    public long getOutStorageTime() {
        return outStorageTime;
    }

    public String getOutStorageTimeStr() {
        return outStorageTimeStr;
    }

    public String getOutputVolume() {
        return outputVolume;
    }

    public String getOwnerCardId() {
        return ownerCardId;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getPicId() {
        return picId;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public int getPrice() {
        return price;
    }

    public String getProducer() {
        return producer;
    }

    public long getProducerDate() {
        return producerDate;
    }

    /**
     * Accessor names repeat the field spelling ratedVolatage, so a caller or mapper that matches
     * by property name must use that exact spelling.
     */
    public int getRatedVolatage() {
        return ratedVolatage;
    }

    public int getRecordStatus() {
        return recordStatus;
    }

    public String getSalesCompany() {
        return salesCompany;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public String getSubColor() {
        return subColor;
    }

    public long getTciTime() {
        return tciTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public int getVehicleType() {
        return vehicleType;
    }

    public String getVehicleUsage() {
        return vehicleUsage;
    }

    public String getVinNo() {
        return vinNo;
    }

    public String getVinNoPic() {
        return vinNoPic;
    }

    public int getVoltage() {
        return voltage;
    }

    /**
     * May return null when weight was never set or was set to null.
     */
    public Double getWeight() {
        return weight;
    }

    /**
     * Setters overwrite without validation, so null Strings and negative numbers are stored as
     * given.
     */
    public void setBatteryNo(String batteryNo) {
        this.batteryNo = batteryNo;
    }

    /**
     * Takes a primitive long, so passing a null Long here throws NullPointerException on unboxing
     * before the call.
     */
    public void setBikeCertDate(long bikeCertDate) {
        this.bikeCertDate = bikeCertDate;
    }

    public void setBikeCertNo(String bikeCertNo) {
        this.bikeCertNo = bikeCertNo;
    }

    public void setBikeCertType(int bikeCertType) {
        this.bikeCertType = bikeCertType;
    }

    public void setBikeHeight(int bikeHeight) {
        this.bikeHeight = bikeHeight;
    }

    public void setBikeLength(int bikeLength) {
        this.bikeLength = bikeLength;
    }

    public void setBikeType(int bikeType) {
        this.bikeType = bikeType;
    }

    public void setBikeTypeStr(String bikeTypeStr) {
        this.bikeTypeStr = bikeTypeStr;
    }

    public void setBikeWidth(int bikeWidth) {
        this.bikeWidth = bikeWidth;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setBuyTime(long buyTime) {
        this.buyTime = buyTime;
    }

    public void setCccCertPic(String cccCertPic) {
        this.cccCertPic = cccCertPic;
    }

    public void setCccIsueDate(String cccIsueDate) {
        this.cccIsueDate = cccIsueDate;
    }

    public void setCccNo(String cccNo) {
        this.cccNo = cccNo;
    }

    public void setCccVersion(String cccVersion) {
        this.cccVersion = cccVersion;
    }

    public void setCenterDistance(int centerDistance) {
        this.centerDistance = centerDistance;
    }

    public void setCertCode(String certCode) {
        this.certCode = certCode;
    }

    public void setCertPicUrl(String certPicUrl) {
        this.certPicUrl = certPicUrl;
    }

    public void setCertType(int certType) {
        this.certType = certType;
    }

    public void setCheckTime(long checkTime) {
        this.checkTime = checkTime;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * deletable is an int flag with no range check; any value is stored.
     */
    public void setDeletable(int deletable) {
        this.deletable = deletable;
    }

    public void setDepId(String depId) {
        this.depId = depId;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setDrivingLicPic(String drivingLicPic) {
        this.drivingLicPic = drivingLicPic;
    }

    public void setEngineModel(String engineModel) {
        this.engineModel = engineModel;
    }

    public void setEngineNo(String engineNo) {
        this.engineNo = engineNo;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInspectionRecordId(String inspectionRecordId) {
        this.inspectionRecordId = inspectionRecordId;
    }

    public void setIs3c(int is3c) {
        this.is3c = is3c;
    }

    public void setIsCert(int isCert) {
        this.isCert = isCert;
    }

    public void setIsPass(int isPass) {
        this.isPass = isPass;
    }

    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setMaxSpeed(String maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOutStorageTime(long outStorageTime) {
        this.outStorageTime = outStorageTime;
    }

    /**
     * Setting this text does not touch outStorageTime.
     */
    public void setOutStorageTimeStr(String outStorageTimeStr) {
        this.outStorageTimeStr = outStorageTimeStr;
    }

    public void setOutputVolume(String outputVolume) {
        this.outputVolume = outputVolume;
    }

    public void setOwnerCardId(String ownerCardId) {
        this.ownerCardId = ownerCardId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setPicId(String picId) {
        this.picId = picId;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setProducer(String producer) {
        this.producer = producer;
    }

    public void setProducerDate(long producerDate) {
        this.producerDate = producerDate;
    }

    /**
     * Pairs with getRatedVolatage; renaming only one of the two breaks the property pair.
     */
    public void setRatedVolatage(int ratedVolatage) {
        this.ratedVolatage = ratedVolatage;
    }

    public void setRecordStatus(int recordStatus) {
        this.recordStatus = recordStatus;
    }

    public void setSalesCompany(String salesCompany) {
        this.salesCompany = salesCompany;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Changes only statusStr; status keeps its own value.
     */
    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public void setSubColor(String subColor) {
        this.subColor = subColor;
    }

    public void setTciTime(long tciTime) {
        this.tciTime = tciTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setVehicleType(int vehicleType) {
        this.vehicleType = vehicleType;
    }

    public void setVehicleUsage(String vehicleUsage) {
        this.vehicleUsage = vehicleUsage;
    }

    public void setVinNo(String vinNo) {
        this.vinNo = vinNo;
    }

    public void setVinNoPic(String vinNoPic) {
        this.vinNoPic = vinNoPic;
    }

    public void setVoltage(int voltage) {
        this.voltage = voltage;
    }

    /**
     * Accepts null, which returns weight to its unset state.
     */
    public void setWeight(Double weight) {
        this.weight = weight;
    }
}
