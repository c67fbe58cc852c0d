/*
 * Describes one vehicle inventory entry for listing and selection: identity numbers, engine and
 * producer data, certification numbers and pictures, physical sizes and ratings, and the owning
 * dep, plus three primitive state fields. Almost every field is a private value behind a plain
 * getter and setter with no checks, so values pass through unchanged. Wrapper fields start as
 * null, while the int fields start at 0 and the boolean at false. toString builds a one-line
 * summary by string concatenation over most fields, and it is the only method that does more than
 * read or write a single field.
 */
package com.pelnetro.operation.entity.result;

import java.io.Serializable;

public class CarInventoryListDTO implements Serializable {

    private String id; // ID
    private String plateNo; // 车牌号
    private String vinNo; // 车架编号
    private String engineNo; // 电机编号
    private String engineModel; // 电机型号
    private String producer; // 生产厂家
    private String brand; // 品牌
    private String color; // 颜色
    /**
     * createTime and price are wrappers, so either may be null. price is an Integer and holds
     * whole numbers only, so a value such as 12.5 cannot be stored as it is.
     */
    private Long createTime;
    private Integer price;
    private String picId; // 车辆图片ID
    private String nickName;
    private String model; // 车型
    /**
     * deletable and status are Integer codes with no constants here; they may be null, and
     * unboxing a null into an int throws NullPointerException.
     */
    private Integer deletable;
    private Integer status;
    private Integer voltage; // 电压
    /**
     * vehicleType has no default here, unlike in AppointEbikeRecordDTO, where it starts at 1, so a
     * new instance reports null.
     */
    private Integer vehicleType; // 电摩标识
    private String issueDate; // 出厂日期
    private Integer bikeType; // 整车类型
    private Integer is3c; // 是否有CCC认证证书
    private Integer isCert; // 是否有整车型号出厂合格证
    /**
     * outputVolume and maxSpeed are Strings that are neither parsed nor checked as numbers; weight
     * is the only Double among these fields.
     */
    private String outputVolume; // 发动机排量
    private Double weight; // 净重
    private String maxSpeed; // 最大时速
    private Integer deviceType; // 设备类型
    private Integer bikeCertType; // 证书类型
    private String bikeCertNo; // 车辆3C认证证书编号
    private String cccNo; // 车辆3C认证单编号
    private String cccVersion; // 车辆3C认证单版本号
    /**
     * cccIsueDate and issueDate are plain Strings, not date types, so their format is whatever the
     * caller sets, and nothing here validates it.
     */
    private String cccIsueDate; // 车辆3C认证单签发日期
    private String manufacturer; // 车辆生产企业
    private String salesCompany; // 销售公司
    /**
     * The four size fields and ratedVolatage are Integer, so each may be null, and the code
     * attaches no unit to any of them.
     */
    private Integer bikeLength; // 车辆长度
    private Integer bikeWidth; // 车辆宽度
    private Integer bikeHeight; // 车辆高度
    private Integer centerDistance; // 车辆轴距
    private Integer ratedVolatage; // 额定电压
    private String cccCertPic; //3C证书图片地址
    /**
     * vinNoPic and cccCertPic are Strings for picture references, while picId holds an ID; none of
     * them is loaded or checked here.
     */
    private String vinNoPic; //VIN码照片
    private String depId; //所属单位ID

    /**
     * isPass is a primitive int, so it is never null and starts at 0; toString leaves it out.
     */
    private int isPass;

    /**
     * 证书照片
     */
    private String certPicUrl;

    /**
     * 车辆录入状态
     */
    private int recordStatus;

    /**
     * 是否选中（只用作选择框）
     */
    private boolean isSelected;

    public String getBikeCertNo() {
        return bikeCertNo;
    }

    public Integer getBikeCertType() {
        return bikeCertType;
    }

    public Integer getBikeHeight() {
        return bikeHeight;
    }

    public Integer getBikeLength() {
        return bikeLength;
    }

    public Integer getBikeType() {
        return bikeType;
    }

    public Integer getBikeWidth() {
        return bikeWidth;
    }

    public String getBrand() {
        return brand;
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

    public Integer getCenterDistance() {
        return centerDistance;
    }

    public String getCertPicUrl() {
        return certPicUrl;
    }

    public String getColor() {
        return color;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public Integer getDeletable() {
        return deletable;
    }

    public String getDepId() {
        return depId;
    }

    public Integer getDeviceType() {
        return deviceType;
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

    public Integer getIs3c() {
        return is3c;
    }

    public Integer getIsCert() {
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

    public String getNickName() {
        return nickName;
    }

    public String getOutputVolume() {
        return outputVolume;
    }

    public String getPicId() {
        return picId;
    }

    public String getPlateNo() {
        return plateNo;
    }

    /**
     * Returns the Integer as it is stored; a caller unboxing it for arithmetic must handle null
     * first.
     */
    public Integer getPrice() {
        return price;
    }

    public String getProducer() {
        return producer;
    }

    public Integer getRatedVolatage() {
        return ratedVolatage;
    }

    /**
     * Returns 0 when never set, since recordStatus is a primitive int; like certPicUrl, it does
     * not appear in toString.
     */
    public int getRecordStatus() {
        return recordStatus;
    }

    public String getSalesCompany() {
        return salesCompany;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getVehicleType() {
        return vehicleType;
    }

    public String getVinNo() {
        return vinNo;
    }

    public String getVinNoPic() {
        return vinNoPic;
    }

    public Integer getVoltage() {
        return voltage;
    }

    /**
     * Returns a Double, so the result may be null, and any value follows binary floating-point
     * rules.
     */
    public Double getWeight() {
        return weight;
    }

    /**
     * The getter and setter are named isSelected and setSelected, so JavaBean-based tools such as
     * JSON mappers see the property as selected rather than isSelected; renaming either one
     * changes that property name.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setBikeCertNo(String bikeCertNo) {
        this.bikeCertNo = bikeCertNo;
    }

    public void setBikeCertType(Integer bikeCertType) {
        this.bikeCertType = bikeCertType;
    }

    public void setBikeHeight(Integer bikeHeight) {
        this.bikeHeight = bikeHeight;
    }

    public void setBikeLength(Integer bikeLength) {
        this.bikeLength = bikeLength;
    }

    public void setBikeType(Integer bikeType) {
        this.bikeType = bikeType;
    }

    public void setBikeWidth(Integer bikeWidth) {
        this.bikeWidth = bikeWidth;
    }

    public void setBrand(String brand) {
        this.brand = brand;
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

    public void setCenterDistance(Integer centerDistance) {
        this.centerDistance = centerDistance;
    }

    public void setCertPicUrl(String certPicUrl) {
        this.certPicUrl = certPicUrl;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setDeletable(Integer deletable) {
        this.deletable = deletable;
    }

    public void setDepId(String depId) {
        this.depId = depId;
    }

    public void setDeviceType(Integer deviceType) {
        this.deviceType = deviceType;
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

    public void setIs3c(Integer is3c) {
        this.is3c = is3c;
    }

    public void setIsCert(Integer isCert) {
        this.isCert = isCert;
    }

    /**
     * Takes a primitive int, so null cannot be passed in; the value stays 0 until this is called.
     */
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

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOutputVolume(String outputVolume) {
        this.outputVolume = outputVolume;
    }

    public void setPicId(String picId) {
        this.picId = picId;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public void setProducer(String producer) {
        this.producer = producer;
    }

    public void setRatedVolatage(Integer ratedVolatage) {
        this.ratedVolatage = ratedVolatage;
    }

    public void setRecordStatus(int recordStatus) {
        this.recordStatus = recordStatus;
    }

    public void setSalesCompany(String salesCompany) {
        this.salesCompany = salesCompany;
    }

    /**
     * Assigns without this because the parameter is named selected while the field is isSelected,
     * so the parameter does not shadow the field.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setVehicleType(Integer vehicleType) {
        this.vehicleType = vehicleType;
    }

    public void setVinNo(String vinNo) {
        this.vinNo = vinNo;
    }

    public void setVinNoPic(String vinNoPic) {
        this.vinNoPic = vinNoPic;
    }

    public void setVoltage(Integer voltage) {
        this.voltage = voltage;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }

    /**
     * Concatenates the fields in declaration order and wraps most String fields in single quotes;
     * a null field prints as the word null. engineModel, isPass, certPicUrl, recordStatus and
     * isSelected are not included, and a new field appears here only if it is added by hand.
     */
    @Override
    public String toString() {
        // For example, an instance with only id set to A1 produces a string that starts
        // CarInventoryListDTO{id='A1', plateNo='null', and later shows createTime=null, because
        // String concatenation turns null references into the text null.
        return "CarInventoryListDTO{" +
                "id='" + id + '\'' +
                ", plateNo='" + plateNo + '\'' +
                ", vinNo='" + vinNo + '\'' +
                ", engineNo='" + engineNo + '\'' +
                ", producer='" + producer + '\'' +
                ", brand='" + brand + '\'' +
                ", color='" + color + '\'' +
                ", createTime=" + createTime +
                ", price=" + price +
                ", picId='" + picId + '\'' +
                ", nickName='" + nickName + '\'' +
                ", model='" + model + '\'' +
                ", deletable=" + deletable +
                ", status=" + status +
                ", voltage=" + voltage +
                ", vehicleType=" + vehicleType +
                ", issueDate='" + issueDate + '\'' +
                ", bikeType=" + bikeType +
                ", is3c=" + is3c +
                ", isCert=" + isCert +
                ", outputVolume='" + outputVolume + '\'' +
                ", weight=" + weight +
                ", maxSpeed=" + maxSpeed +
                ", deviceType=" + deviceType +
                ", bikeCertType=" + bikeCertType +
                ", bikeCertNo='" + bikeCertNo + '\'' +
                ", cccNo='" + cccNo + '\'' +
                ", cccVersion='" + cccVersion + '\'' +
                ", cccIsueDate='" + cccIsueDate + '\'' +
                ", manufacturer='" + manufacturer + '\'' +
                ", salesCompany='" + salesCompany + '\'' +
                ", bikeLength=" + bikeLength +
                ", bikeWidth=" + bikeWidth +
                ", bikeHeight=" + bikeHeight +
                ", centerDistance=" + centerDistance +
                ", ratedVolatage=" + ratedVolatage +
                ", cccCertPic='" + cccCertPic + '\'' +
                ", vinNoPic='" + vinNoPic + '\'' +
                ", depId='" + depId + '\'' +
                '}';
    }
}
