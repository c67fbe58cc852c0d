/*
 * Holds one record entry with appointment, department, service, vehicle, owner and submmiter
 * fields, as plain accessors on top of whatever AppBaseDTO supplies. Every field is a boxed type
 * or a String, so each is null until set, and nothing is validated or derived on set or get.
 */
package com.pelnetro.operation.entity.result;

/**
 * Fields declared here hide, rather than override, any field of the same name in AppBaseDTO. These
 * getters and setters override any methods there with the same signature.
 */
public class MyRecordAllDTO extends AppBaseDTO {
    private String appointmentNo ;

    /**
     * createTime and recordTime are Longs, so unboxing either while it is null throws
     * NullPointerException.
     */
    private Long createTime ;

    private String depId ;

    private String depName ;

    private String ebikeId ;

    /**
     * id, ebikeId, ownerId, userId, serviceId and depId are separate keys; nothing links them or
     * checks that they refer to each other.
     */
    private String id ;

    private String ownerId ;

    /**
     * phone is kept apart from submmiterPhone, and realname apart from submmiter, so each must be
     * set on its own.
     */
    private String phone ;

    private String plateNo ;

    private String realname ;

    private Long recordTime ;

    private String serviceId ;

    private String serviceName ;

    /**
     * status is an Integer code with no range check and no matching text field in this class.
     */
    private Integer status ;

    private String submmiter ;

    private String submmiterId ;

    private String submmiterPhone ;

    private String tagNo ;

    private String userId ;

    public String getAppointmentNo() {
        return appointmentNo;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public String getDepId() {
        return depId;
    }

    public String getDepName() {
        return depName;
    }

    public String getEbikeId() {
        return ebikeId;
    }

    public String getId() {
        return id;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getPhone() {
        return phone;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public String getRealname() {
        return realname;
    }

    public Long getRecordTime() {
        return recordTime;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * The accessor names repeat the submmiter spelling, so the property names are submmiter,
     * submmiterId and submmiterPhone.
     */
    public String getSubmmiter() {
        return submmiter;
    }

    public String getSubmmiterId() {
        return submmiterId;
    }

    public String getSubmmiterPhone() {
        return submmiterPhone;
    }

    public String getTagNo() {
        return tagNo;
    }

    public String getUserId() {
        return userId;
    }

    public void setAppointmentNo(String appointmentNo) {
        this.appointmentNo = appointmentNo;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setDepId(String depId) {
        this.depId = depId;
    }

    public void setDepName(String depName) {
        this.depName = depName;
    }

    public void setEbikeId(String ebikeId) {
        this.ebikeId = ebikeId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setRecordTime(Long recordTime) {
        this.recordTime = recordTime;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setSubmmiter(String submmiter) {
        this.submmiter = submmiter;
    }

    public void setSubmmiterId(String submmiterId) {
        this.submmiterId = submmiterId;
    }

    public void setSubmmiterPhone(String submmiterPhone) {
        this.submmiterPhone = submmiterPhone;
    }

    public void setTagNo(String tagNo) {
        this.tagNo = tagNo;
    }

    /**
     * Like the other setters, stores null as given.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }
}
