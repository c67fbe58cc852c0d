/*
 * Carries one registration record as a plain serializable data holder: private fields, each read
 * and written only through its own getter and setter, with no logic, validation or conversion
 * between fields. Instances share no state, and setters may be called in any order. A field that
 * was never set reads as null, except vehicleType, which reads as 0.
 */
package com.pelnetro.operation.entity.result;

import java.io.Serializable;

/**
 * Every field is a String, an Integer or an int, all of which Java serialization can write, so an
 * instance can be serialized whole.
 */
public class RegistrationRecordDTO implements Serializable {
    /**
     * Boxed Integer, so unlike vehicleType it can hold null when never set; a caller unboxing a
     * null bikeType into an int gets a NullPointerException.
     */
    private Integer bikeType;
    private String cardNo;
    private String cardPic;
    /**
     * createTime and createTimeStr are both plain Strings filled independently. Nothing here
     * derives one from the other, so a caller that sets only one leaves the other null.
     */
    private String createTime;
    private String createTimeStr;
    /**
     * depId and depName are stored separately, with no check that the name belongs to the id.
     */
    private String depId;
    private String depName;
    private String drivingLicPic;
    private String ebikePic;
    private String enregisterPic;
    private String gpsNo;
    /**
     * id and recordId are separate fields; setting one never changes the other.
     */
    private String id;
    private String operatorId;
    private String packageId;
    private String phone;
    private String plateNo;
    private String realName;
    private String recordId;
    private String registerNumber;
    private String remark;
    /**
     * Nullable Integer whose values the class does not interpret; unboxing an unset status throws
     * NullPointerException.
     */
    private Integer status;
    private String tagNo;
    private String updateTime;
    private String userId;
    /**
     * Primitive int: it starts at 0 on construction and can never be null, so a stored 0 cannot be
     * told apart from a value that was never set.
     */
    private int vehicleType;
    private String vinNo;

    public Integer getBikeType() {
        return this.bikeType;
    }

    public String getCardNo() {
        return this.cardNo;
    }

    public String getCardPic() {
        return this.cardPic;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public String getCreateTimeStr() {
        return this.createTimeStr;
    }

    public String getDepId() {
        return this.depId;
    }

    public String getDepName() {
        return this.depName;
    }

    public String getDrivingLicPic() {
        return this.drivingLicPic;
    }

    public String getEbikePic() {
        return this.ebikePic;
    }

    public String getEnregisterPic() {
        return this.enregisterPic;
    }

    public String getGpsNo() {
        return this.gpsNo;
    }

    public String getId() {
        return this.id;
    }

    public String getOperatorId() {
        return this.operatorId;
    }

    public String getPackageId() {
        return this.packageId;
    }

    public String getPhone() {
        return this.phone;
    }

    public String getPlateNo() {
        return this.plateNo;
    }

    public String getRealName() {
        return this.realName;
    }

    public String getRecordId() {
        return this.recordId;
    }

    public String getRegisterNumber() {
        return this.registerNumber;
    }

    public String getRemark() {
        return this.remark;
    }

    public Integer getStatus() {
        return this.status;
    }

    public String getTagNo() {
        return this.tagNo;
    }

    public String getUpdateTime() {
        return this.updateTime;
    }

    public String getUserId() {
        return this.userId;
    }

    /**
     * Returns a primitive, so callers need no null check here, unlike getBikeType and getStatus.
     */
    public int getVehicleType() {
        return this.vehicleType;
    }

    public String getVinNo() {
        return this.vinNo;
    }

    public void setBikeType(Integer bikeType) {
        this.bikeType = bikeType;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCardPic(String cardPic) {
        this.cardPic = cardPic;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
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

    public void setEbikePic(String ebikePic) {
        this.ebikePic = ebikePic;
    }

    public void setEnregisterPic(String enregisterPic) {
        this.enregisterPic = enregisterPic;
    }

    public void setGpsNo(String gpsNo) {
        this.gpsNo = gpsNo;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setRegisterNumber(String registerNumber) {
        this.registerNumber = registerNumber;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTagNo(String tagNo) {
        this.tagNo = tagNo;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Takes a primitive, so a caller passing a null Integer hits a NullPointerException during
     * unboxing, before the field is touched.
     */
    public void setVehicleType(int vehicleType) {
        this.vehicleType = vehicleType;
    }

    public void setVinNo(String vinNo) {
        this.vinNo = vinNo;
    }
}
