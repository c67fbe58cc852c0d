/*
 * Carries one vehicle appointment record: the user and owner, plate and VIN, brand and model, the
 * dep handling it, card and licence picture references, the fee and pay order, the chosen package
 * and insurance, and IDs of a related record and vehicle. All state sits in private fields, each
 * behind one getter and one setter with no validation, so values pass through unchanged. Only
 * vehicleType has a starting value. The other fields start as null, except totalFee, which starts
 * at 0.0f. This class does not implement Serializable.
 */
package com.pelnetro.operation.entity.result;

public class AppointEbikeRecordDTO {

    private String id;
    private String userId;
    private String userAccount;
    private String ownerName;
    private String plateNo;
    private String vinNo;
    private String orderCode;
    /**
     * status is an Integer, so it may be null; unboxing a null status into an int throws
     * NullPointerException.
     */
    private Integer status;
    private String color;
    private String brandId;
    private String brandName;
    private String modelId;
    private String modelName;
    private String  depName;
    private String depId;
    private String cardId;
    private String depAddress;
    private String cardFrontPic;
    private String cardBackPic;
    private String drivingLicPic;
    /**
     * totalFee is a primitive float, so it is never null and an unset fee reads as 0.0f, the same
     * as a real zero fee; a caller that needs to tell the two apart must track that elsewhere.
     */
    private float totalFee;
    private String payOrderId;
    private String packageId;
    private String packageName;
    private String insuranceId;
    /**
     * serviceType is a String here, so it must be compared with equals rather than ==. It matches
     * the Integer serviceType of AppServicePackageListDTO only after parsing, for example
     * Integer.valueOf("2").
     */
    private String serviceType;
    private String address;
    private String remark;
    /**
     * ebikeRecordId and ebikeId hold only IDs; the related objects are not embedded, so callers
     * must look them up separately.
     */
    private String ebikeRecordId;
    private String ebikeId;
    /**
     * createTime is an Integer and createTimeStr is a separate String; neither is computed from
     * the other, so the caller must set both to keep them consistent.
     */
    private Integer createTime;
    private String createTimeStr;
    /**
     * Every new instance starts with vehicleType 1 rather than null. Calling setVehicleType(null)
     * replaces it with null, so the default holds only until a setter overrides it.
     */
    private Integer vehicleType = 1;

    /**
     * Accessors are listed getters first, then setters, each group alphabetical by property, and
     * none of them transforms its value.
     */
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

    public Integer getCreateTime() {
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

    public String getServiceType() {
        return serviceType;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * Returns the primitive fee, which cannot be null, so a record whose fee was never set yields
     * 0.0.
     */
    public float getTotalFee() {
        return totalFee;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public String getUserId() {
        return userId;
    }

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

    public void setCreateTime(Integer createTime) {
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

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTotalFee(float totalFee) {
        this.totalFee = totalFee;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Accepts null, which then overrides the default of 1 set at construction.
     */
    public void setVehicleType(Integer vehicleType) {
        this.vehicleType = vehicleType;
    }

    public void setVinNo(String vinNo) {
        this.vinNo = vinNo;
    }
}
