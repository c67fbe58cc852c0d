/*
 * Holds one record's values as mutable properties, each reached through a plain getter and setter
 * with no checks or derived values. Every field starts null except vehicleType, which starts at 1,
 * and the numeric fields use boxed Integer and Long so an unset number reads as null rather than
 * zero.
 */
package com.pelnetro.operation.entity.result;

public class VerficationDTO {

    /**
     * Left null until set; nothing in this class generates or checks it, so two objects may carry
     * the same value.
     */
    private String id;
    private String packageId;
    private String packageName;
    private String serviceName;
    private String insuranceId;
    private String cardId;
    /**
     * Initialized to 1, so a freshly built object reports 1 from getVehicleType before any setter
     * runs, and a source that never calls setVehicleType leaves this default in place.
     */
    private Integer vehicleType = 1;
    private String drivingLicPic;
    private String brandName;
    private String modelName;
    private String color;
    private String vinNo;
    private String modelId;
    private String brandId;
    private String userId;
    private String userAccount;
    private String ownerName;
    private String cardFrontPic;
    private String cardBackPic;
    private String payOrderId;
    /**
     * Boxed Integer, so an object whose status was never set returns null; unboxing that into an
     * int, for example in a switch, throws NullPointerException.
     */
    private Integer status;
    private String ebikeId;
    private String ebikeRecordId;
    /**
     * Also boxed; no unit or range is enforced here, so a negative or null fee is stored as given.
     */
    private Integer totalFee;
    private String orderCode;
    private String depName;
    private String depId;
    private String depAddress;
    private String address;
    private String remark;
    /**
     * Numeric form of the creation time; createTimeStr below is stored separately and is not
     * derived from this value.
     */
    private Long createTime;
    private String plateNo;
    /**
     * Independent text field; setting createTime leaves it unchanged, so both must be set for them
     * to agree.
     */
    private String createTimeStr;

    public String getAddress() {
        return address;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getCardBackPic() {
        return cardBackPic;
    }

    public String getCardFrontPic() {
        return cardFrontPic;
    }

    public String getCardId() {
        return cardId;
    }

    public String getColor() {
        return color;
    }

    /**
     * Returns the boxed Long, so null is possible when the time was never set.
     */
    public Long getCreateTime() {
        return createTime;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public String getDepAddress() {
        return depAddress;
    }

    public String getDepId() {
        return depId;
    }

    public String getDepName() {
        return depName;
    }

    public String getDrivingLicPic() {
        return drivingLicPic;
    }

    public String getEbikeId() {
        return ebikeId;
    }

    public String getEbikeRecordId() {
        return ebikeRecordId;
    }

    public String getId() {
        return id;
    }

    public String getInsuranceId() {
        return insuranceId;
    }

    public String getModelId() {
        return modelId;
    }

    public String getModelName() {
        return modelName;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getPackageId() {
        return packageId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPayOrderId() {
        return payOrderId;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public String getRemark() {
        return remark;
    }

    public String getServiceName() {
        return serviceName;
    }

    /**
     * May return null when status was never set, as the field has no initializer.
     */
    public Integer getStatus() {
        return status;
    }

    public Integer getTotalFee() {
        return totalFee;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Returns 1 for an object untouched since construction, and null after setVehicleType(null).
     */
    public Integer getVehicleType() {
        return vehicleType;
    }

    public String getVinNo() {
        return vinNo;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setCardBackPic(String cardBackPic) {
        this.cardBackPic = cardBackPic;
    }

    public void setCardFrontPic(String cardFrontPic) {
        this.cardFrontPic = cardFrontPic;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setColor(String color) {
        this.color = color;
    }

    /**
     * Changes only the numeric time; createTimeStr keeps whatever it held before.
     */
    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public void setDepAddress(String depAddress) {
        this.depAddress = depAddress;
    }

    public void setDepId(String depId) {
        this.depId = depId;
    }

    public void setDepName(String depName) {
        this.depName = depName;
    }

    public void setDrivingLicPic(String drivingLicPic) {
        this.drivingLicPic = drivingLicPic;
    }

    public void setEbikeId(String ebikeId) {
        this.ebikeId = ebikeId;
    }

    public void setEbikeRecordId(String ebikeRecordId) {
        this.ebikeRecordId = ebikeRecordId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInsuranceId(String insuranceId) {
        this.insuranceId = insuranceId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * Stores the value as given, including null or negative amounts.
     */
    public void setTotalFee(Integer totalFee) {
        this.totalFee = totalFee;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Replaces the default of 1 and accepts null, after which getVehicleType returns null.
     */
    public void setVehicleType(Integer vehicleType) {
        this.vehicleType = vehicleType;
    }

    public void setVinNo(String vinNo) {
        this.vinNo = vinNo;
    }
}
