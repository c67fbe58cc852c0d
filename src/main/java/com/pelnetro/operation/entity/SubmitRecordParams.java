/*
 * Gathers one electric bike record for submission on top of BaseParams: owner and service ids,
 * identifying numbers such as VIN, plate and tag, 3C certificate details, size and weight figures,
 * registrant details, a set of picture strings and several time and certification values, each
 * with its own getter and setter. Nothing ties fields together or validates them, so a caller may
 * fill any subset and every field not set stays null. Times come in two forms, Long values and the
 * String cccIsueDate, so code building or reading a record must treat each field in its own type.
 */
package com.pelnetro.operation.entity;

public class SubmitRecordParams extends BaseParams   {


  /**
   * Record id, kept apart from userId and serviceId; null until setId is called.
   */
  private String id;

    /**
     * 用户id
     */
    private String userId;

    /**
     * 判企量网络录入编号
     */
    private String certCode;

    /**
     * 电动自行车vin号
     */
    private String vinNo;

    /**
     * 电动自行车牌照号
     */
    private String plateNo;

    /**
     * 电动自行车纯电动GPS板号
     */
    private String tagNo;

    /**
     * 电动自行车品牌
     */
    private String brand;

    /**
     * 电动车颜色
     */
    private String color;

    /**
     * 电动车子颜色
     */
    private String subColor;

    /**
     * 设备类型
     */
    private Integer deviceType;

    /**
     * 是否3C认证
     */
    private Integer is3c;

    /**
     * Kept as a String beside vinNo; like the other unlabelled fields it has no format check.
     */
    private String engineNo;

    /**
     * 3C认证时间
     */
    private String cccIsueDate;

    /**
     * 3C证书编号
     */
    private String cccNo;

    /**
     * 3C证书版本号
     */
    private String cccVersion;

    /**
     * Length, width, height, weight and centerDistance are boxed Integers with no unit fixed here;
     * auto-unboxing any of them while unset throws NullPointerException.
     */
    private Integer bikeLength;

    private Integer bikeWidth;

    private Integer bikeHeight;

    private Integer weight;

    private Integer centerDistance;

    private String manufacturer;

    private String producer;

    /**
     * maxSpeed is a String, not a number as the size fields are, and nothing in this class parses
     * it.
     */
    private String maxSpeed;

    private String vehicleUsage;

    /**
     * ratedVolatage is an Integer while outputVolume below is a String, so these two values are
     * read and set in different types.
     */
    private Integer ratedVolatage;

    private String outputVolume;

    /**
     * salesCompany, manufacturer and producer are three independent strings; none is filled from
     * another.
     */
    private String salesCompany;

    /**
     * tciTime, buyTime, checkTime and bikeCertDate are boxed Longs; this class fixes no epoch or
     * unit, so the code that fills them and the code that reads them must agree on one.
     */
    private Long tciTime;

    /**
     * 车辆登记地址
     */
    private String vehicleLicRecAddress;

    /**
     * 车辆登记人姓名
     */
    private String vehicleLicRecName;

    /**
     * 车辆登记人电话
     */
    private String vehicleLicRecPhone;

    /**
     * 车辆登记人证件类型
     */
    private Integer vehicleLicRecType;

    /**
     * vinNoPic holds a String like the picture fields below; no image data is held in this class.
     */
    private String vinNoPic;

    /**
     * 车辆正面照
     */
    private String ebikeFrontPic;

    /**
     * 车辆侧面照
     */
    private String ebikeSidePic;

    /**
     * 车辆背面照
     */
    private String ebikeBackPic;

    /**
     * 证书照片
     */
    private String cccCertPic;

    /**
     * 合成照
     */
    private String compositePic;

    /**
     * certPicUrl sits beside the compositePic and cccCertPic strings; the class derives none of
     * them from another, so each must be set on its own.
     */
    private String certPicUrl;

    /**
     * 车辆正面45度照
     */
    private String ebikeFrontPic45;

    /**
     * 车主签名
     */
    private String ownerSignPic;

    /**
     * 经销商签名
     */
    private String dealerSignPic;

    /**
     * certType, isCert and bikeCertType are separate boxed codes; setting one never changes
     * another.
     */
    private Integer certType;

    /**
     * 服务商id
     */
    private String serviceId;

    private Long buyTime;

    private Long checkTime;

    /**
     * 是否认证
     */
    private Integer isCert;

    /**
     * bikeCertNo, bikeCertDate and bikeCertType form a second certificate group beside the 3C
     * fields cccNo, cccIsueDate and cccVersion, and the two groups are stored independently.
     */
    private String bikeCertNo;

    private Long bikeCertDate;

    private Integer bikeCertType;

    /**
     * Each accessor only reads or writes its matching field, with no copying, defaults or checks,
     * so a null that was set comes back as null.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCertCode() {
        return certCode;
    }

    public void setCertCode(String certCode) {
        this.certCode = certCode;
    }

    /**
     * vinNo, plateNo and tagNo are the identifying strings; blanks or duplicates pass through
     * unchanged since the class compares nothing.
     */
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

    public String getTagNo() {
        return tagNo;
    }

    public void setTagNo(String tagNo) {
        this.tagNo = tagNo;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getSubColor() {
        return subColor;
    }

    public void setSubColor(String subColor) {
        this.subColor = subColor;
    }

    public Integer getDeviceType() {
        return deviceType;
    }

    /**
     * deviceType here is a boxed Integer, unlike the primitive int in DeviceParams, so it can be
     * null when unset.
     */
    public void setDeviceType(Integer deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * is3c is a boxed Integer flag; nothing here keeps it consistent with the ccc fields, so a
     * record may carry 3C data while is3c is unset.
     */
    public Integer getIs3c() {
        return is3c;
    }

    public void setIs3c(Integer is3c) {
        this.is3c = is3c;
    }

    public String getEngineNo() {
        return engineNo;
    }

    public void setEngineNo(String engineNo) {
        this.engineNo = engineNo;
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

    public Integer getBikeHeight() {
        return bikeHeight;
    }

    public void setBikeHeight(Integer bikeHeight) {
        this.bikeHeight = bikeHeight;
    }

    public Integer getWeight() {
        return weight;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }

    public Integer getCenterDistance() {
        return centerDistance;
    }

    public void setCenterDistance(Integer centerDistance) {
        this.centerDistance = centerDistance;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getProducer() {
        return producer;
    }

    public void setProducer(String producer) {
        this.producer = producer;
    }

    public String getMaxSpeed() {
        return maxSpeed;
    }

    public void setMaxSpeed(String maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public String getVehicleUsage() {
        return vehicleUsage;
    }

    public void setVehicleUsage(String vehicleUsage) {
        this.vehicleUsage = vehicleUsage;
    }

    public Integer getRatedVolatage() {
        return ratedVolatage;
    }

    public void setRatedVolatage(Integer ratedVolatage) {
        this.ratedVolatage = ratedVolatage;
    }

    public String getOutputVolume() {
        return outputVolume;
    }

    public void setOutputVolume(String outputVolume) {
        this.outputVolume = outputVolume;
    }

    public String getSalesCompany() {
        return salesCompany;
    }

    public void setSalesCompany(String salesCompany) {
        this.salesCompany = salesCompany;
    }

    public Long getTciTime() {
        return tciTime;
    }

    public void setTciTime(Long tciTime) {
        this.tciTime = tciTime;
    }

    /**
     * The vehicleLicRec fields describe the registrant apart from the owner phone field, and
     * vehicleLicRecType is an Integer code where the other three are Strings.
     */
    public String getVehicleLicRecAddress() {
        return vehicleLicRecAddress;
    }

    public void setVehicleLicRecAddress(String vehicleLicRecAddress) {
        this.vehicleLicRecAddress = vehicleLicRecAddress;
    }

    public String getVehicleLicRecName() {
        return vehicleLicRecName;
    }

    public void setVehicleLicRecName(String vehicleLicRecName) {
        this.vehicleLicRecName = vehicleLicRecName;
    }

    public String getVehicleLicRecPhone() {
        return vehicleLicRecPhone;
    }

    public void setVehicleLicRecPhone(String vehicleLicRecPhone) {
        this.vehicleLicRecPhone = vehicleLicRecPhone;
    }

    public Integer getVehicleLicRecType() {
        return vehicleLicRecType;
    }

    public void setVehicleLicRecType(Integer vehicleLicRecType) {
        this.vehicleLicRecType = vehicleLicRecType;
    }

    public String getVinNoPic() {
        return vinNoPic;
    }

    public void setVinNoPic(String vinNoPic) {
        this.vinNoPic = vinNoPic;
    }

    public String getEbikeFrontPic() {
        return ebikeFrontPic;
    }

    public void setEbikeFrontPic(String ebikeFrontPic) {
        this.ebikeFrontPic = ebikeFrontPic;
    }

    public String getEbikeSidePic() {
        return ebikeSidePic;
    }

    public void setEbikeSidePic(String ebikeSidePic) {
        this.ebikeSidePic = ebikeSidePic;
    }

    public String getEbikeBackPic() {
        return ebikeBackPic;
    }

    public void setEbikeBackPic(String ebikeBackPic) {
        this.ebikeBackPic = ebikeBackPic;
    }

    public String getCccCertPic() {
        return cccCertPic;
    }

    public void setCccCertPic(String cccCertPic) {
        this.cccCertPic = cccCertPic;
    }

    public String getCompositePic() {
        return compositePic;
    }

    public void setCompositePic(String compositePic) {
        this.compositePic = compositePic;
    }

    public String getCertPicUrl() {
        return certPicUrl;
    }

    public void setCertPicUrl(String certPicUrl) {
        this.certPicUrl = certPicUrl;
    }

    public String getEbikeFrontPic45() {
        return ebikeFrontPic45;
    }

    public void setEbikeFrontPic45(String ebikeFrontPic45) {
        this.ebikeFrontPic45 = ebikeFrontPic45;
    }

    public String getOwnerSignPic() {
        return ownerSignPic;
    }

    public void setOwnerSignPic(String ownerSignPic) {
        this.ownerSignPic = ownerSignPic;
    }

    public String getDealerSignPic() {
        return dealerSignPic;
    }

    public void setDealerSignPic(String dealerSignPic) {
        this.dealerSignPic = dealerSignPic;
    }

    public Integer getCertType() {
        return certType;
    }

    public void setCertType(Integer certType) {
        this.certType = certType;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public Long getBuyTime() {
        return buyTime;
    }

    public void setBuyTime(Long buyTime) {
        this.buyTime = buyTime;
    }

    public Long getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(Long checkTime) {
        this.checkTime = checkTime;
    }

    public Integer getIsCert() {
        return isCert;
    }

    public void setIsCert(Integer isCert) {
        this.isCert = isCert;
    }

    public String getBikeCertNo() {
        return bikeCertNo;
    }

    public void setBikeCertNo(String bikeCertNo) {
        this.bikeCertNo = bikeCertNo;
    }

    public Long getBikeCertDate() {
        return bikeCertDate;
    }

    public void setBikeCertDate(Long bikeCertDate) {
        this.bikeCertDate = bikeCertDate;
    }

    public Integer getBikeCertType() {
        return bikeCertType;
    }

    public void setBikeCertType(Integer bikeCertType) {
        this.bikeCertType = bikeCertType;
    }

    /**
     * 车主电话
     */
    private String phone;

    /**
     * phone is declared after the other accessors, but its position in the class has no effect on
     * how it is stored or read.
     */
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
