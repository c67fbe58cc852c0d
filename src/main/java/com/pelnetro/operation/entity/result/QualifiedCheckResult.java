/*
 * Holds the technical data of one vehicle as a set of named values: battery, motor, controller,
 * tyre, size and weight figures, certificate numbers and dates, maker details and where
 * identifying marks are placed. Nearly all fields are Strings, so numbers and dates arrive as text
 * and are neither parsed nor checked; only maxRange and ratedSpeed are Integers. It implements
 * Serializable, and every field type serializes, so an instance can be written with Java
 * serialization. The accessors only store and return values, and each field reads null until its
 * setter is called.
 */
package com.pelnetro.operation.entity.result;

import java.io.Serializable;

public class QualifiedCheckResult implements Serializable {

    /**
     * 后轮胎规格
     */
    private String backTyreSpec;
    /**
     * 蓄电池容量
     */
    private String batteryCapacity;
    /**
     * 蓄电池制造商
     */
    private String batteryManufacturer;
    /**
     * 蓄电池型号
     */
    private String batteryModel;
    /**
     * 蓄电池种类
     */
    private String batteryType;
    /**
     * 车辆合格证号
     */
    private String bikeCertNo;
    /**
     * 品牌
     */
    private String brand;
    /**
     * 品牌（英文）
     */
    private String brandEn;
    /**
     * 3C发证日期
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
     * 轴距
     */
    private String centerDistance;
    /**
     * 颜色
     */
    private String color;
    /**
     * 控制器生产商
     */
    private String controllerManufacturer;
    /**
     * 控制器型号
     */
    private String controllerModel;
    /**
     * 车身外形尺寸
     */
    private String dimension;
    /**
     * 驱动方式
     */
    private String driveMode;
    /**
     * 电机制造商
     */
    private String engineManufacturer;
    /**
     * 电机型号
     */
    private String engineModel;
    /**
     * 电机编号
     */
    private String engineNo;
    /**
     * 电机类型
     */
    private String engineType;
    /**
     * 前轮胎规格
     */
    private String frontTyreSpec;
    /**
     * 长宽高
     */
    private String lhw;
    /**
     * 制造者
     */
    private String manufacturer;
    /**
     * 最大续航里程
     */
    private Integer maxRange;
    /**
     * 最大设计速度
     */
    private String maxSpeed;
    /**
     * 型号
     */
    private String model;
    /**
     * 厂牌/产品铭牌位置
     */
    private String nameplateLocation;
    /**
     * 容量输出
     */
    private String outputVolume;
    /**
     * 延时过流
     */
    private String overCurrent;
    /**
     * 百公里用电
     */
    private String powerConsume;
    /**
     * 生产厂商
     */
    private String producer;
    /**
     * 生产厂商地址
     */
    private String producerAddress;
    /**
     * 生产日期
     */
    private String producerDate;
    /**
     * 额定速度
     */
    private Integer ratedSpeed;
    /**
     * 额定电压
     */
    private String ratedVolatage;
    /**
     * 备注
     */
    private String remark;
    /**
     * (数字量)欠压
     */
    private String underVoltage;
    /**
     * 整车外形照片
     */
    private String vehicleFormPic;
    /**
     * VIN码位置
     */
    private String vinLocation;
    /**
     * 车架号
     */
    private String vinNo;
    /**
     * 整备质量
     */
    private String weight;

    public String getBackTyreSpec() {
        return backTyreSpec;
    }

    /**
     * batteryCapacity, batteryManufacturer, batteryModel and batteryType are four unrelated text
     * fields; nothing ensures that they describe the same battery or that all of them are filled.
     */
    public String getBatteryCapacity() {
        return batteryCapacity;
    }

    public String getBatteryManufacturer() {
        return batteryManufacturer;
    }

    public String getBatteryModel() {
        return batteryModel;
    }

    public String getBatteryType() {
        return batteryType;
    }

    /**
     * bikeCertNo and cccNo are separate certificate numbers; neither is checked against the other
     * or for its format.
     */
    public String getBikeCertNo() {
        return bikeCertNo;
    }

    public String getBrand() {
        return brand;
    }

    /**
     * brand and brandEn are two independent text fields; nothing translates or copies one into the
     * other.
     */
    public String getBrandEn() {
        return brandEn;
    }

    /**
     * cccIsueDate is text, not a date type, so its format depends on whoever sets it, and sorting
     * on it compares characters rather than dates.
     */
    public String getCccIsueDate() {
        return cccIsueDate;
    }

    public String getCccNo() {
        return cccNo;
    }

    public String getCccVersion() {
        return cccVersion;
    }

    /**
     * centerDistance is text, and this class attaches no unit to it.
     */
    public String getCenterDistance() {
        return centerDistance;
    }

    public String getColor() {
        return color;
    }

    public String getControllerManufacturer() {
        return controllerManufacturer;
    }

    /**
     * controllerModel and controllerManufacturer are set independently of each other.
     */
    public String getControllerModel() {
        return controllerModel;
    }

    /**
     * dimension and lhw are separate fields with no link between them; setting one leaves the
     * other null or unchanged.
     */
    public String getDimension() {
        return dimension;
    }

    public String getDriveMode() {
        return driveMode;
    }

    public String getEngineManufacturer() {
        return engineManufacturer;
    }

    public String getEngineModel() {
        return engineModel;
    }

    /**
     * engineNo, engineModel, engineManufacturer and engineType are set one by one, and none of
     * them is derived from another.
     */
    public String getEngineNo() {
        return engineNo;
    }

    public String getEngineType() {
        return engineType;
    }

    /**
     * frontTyreSpec and backTyreSpec are separate, so matching front and back specs must both be
     * set.
     */
    public String getFrontTyreSpec() {
        return frontTyreSpec;
    }

    public String getLhw() {
        return lhw;
    }

    /**
     * manufacturer and producer are two separate fields; this class neither copies one into the
     * other nor checks that they match.
     */
    public String getManufacturer() {
        return manufacturer;
    }

    /**
     * maxRange is an Integer, so it reads null until set and cannot hold a fraction. For example,
     * a range of 60.5 must be rounded before setMaxRange is called.
     */
    public Integer getMaxRange() {
        return maxRange;
    }

    /**
     * maxSpeed is a String while ratedSpeed is an Integer, so comparing them needs the caller to
     * parse maxSpeed first. Integer.parseInt accepts text such as "25" but throws
     * NumberFormatException on text that has a unit attached.
     */
    public String getMaxSpeed() {
        return maxSpeed;
    }

    public String getModel() {
        return model;
    }

    public String getNameplateLocation() {
        return nameplateLocation;
    }

    /**
     * outputVolume, overCurrent and underVoltage are kept as text exactly as they were set.
     */
    public String getOutputVolume() {
        return outputVolume;
    }

    public String getOverCurrent() {
        return overCurrent;
    }

    /**
     * powerConsume is text, not a number, so totals or averages over it need parsing by the
     * caller.
     */
    public String getPowerConsume() {
        return powerConsume;
    }

    public String getProducer() {
        return producer;
    }

    public String getProducerAddress() {
        return producerAddress;
    }

    public String getProducerDate() {
        return producerDate;
    }

    /**
     * ratedSpeed is the only Integer field besides maxRange; unboxing it while it is null, as in
     * assigning it to an int, throws NullPointerException.
     */
    public Integer getRatedSpeed() {
        return ratedSpeed;
    }

    public String getRatedVolatage() {
        return ratedVolatage;
    }

    public String getRemark() {
        return remark;
    }

    public String getUnderVoltage() {
        return underVoltage;
    }

    /**
     * vehicleFormPic is stored as a String and returned unchanged; nothing here reads or validates
     * its content.
     */
    public String getVehicleFormPic() {
        return vehicleFormPic;
    }

    /**
     * vinLocation and nameplateLocation are text descriptions kept apart from vinNo, so setting
     * vinNo does not touch them.
     */
    public String getVinLocation() {
        return vinLocation;
    }

    public String getVinNo() {
        return vinNo;
    }

    /**
     * weight is text like the other measurements, so any arithmetic on it requires parsing by the
     * caller.
     */
    public String getWeight() {
        return weight;
    }

    /**
     * Each setter assigns its argument directly, null included, and returns nothing, so calls
     * cannot be chained.
     */
    public void setBackTyreSpec(String backTyreSpec) {
        this.backTyreSpec = backTyreSpec;
    }

    public void setBatteryCapacity(String batteryCapacity) {
        this.batteryCapacity = batteryCapacity;
    }

    public void setBatteryManufacturer(String batteryManufacturer) {
        this.batteryManufacturer = batteryManufacturer;
    }

    public void setBatteryModel(String batteryModel) {
        this.batteryModel = batteryModel;
    }

    public void setBatteryType(String batteryType) {
        this.batteryType = batteryType;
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

    public void setCccIsueDate(String cccIsueDate) {
        this.cccIsueDate = cccIsueDate;
    }

    public void setCccNo(String cccNo) {
        this.cccNo = cccNo;
    }

    public void setCccVersion(String cccVersion) {
        this.cccVersion = cccVersion;
    }

    public void setCenterDistance(String centerDistance) {
        this.centerDistance = centerDistance;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setControllerManufacturer(String controllerManufacturer) {
        this.controllerManufacturer = controllerManufacturer;
    }

    public void setControllerModel(String controllerModel) {
        this.controllerModel = controllerModel;
    }

    public void setDimension(String dimension) {
        this.dimension = dimension;
    }

    public void setDriveMode(String driveMode) {
        this.driveMode = driveMode;
    }

    public void setEngineManufacturer(String engineManufacturer) {
        this.engineManufacturer = engineManufacturer;
    }

    public void setEngineModel(String engineModel) {
        this.engineModel = engineModel;
    }

    public void setEngineNo(String engineNo) {
        this.engineNo = engineNo;
    }

    public void setEngineType(String engineType) {
        this.engineType = engineType;
    }

    public void setFrontTyreSpec(String frontTyreSpec) {
        this.frontTyreSpec = frontTyreSpec;
    }

    public void setLhw(String lhw) {
        this.lhw = lhw;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setMaxRange(Integer maxRange) {
        this.maxRange = maxRange;
    }

    public void setMaxSpeed(String maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setNameplateLocation(String nameplateLocation) {
        this.nameplateLocation = nameplateLocation;
    }

    public void setOutputVolume(String outputVolume) {
        this.outputVolume = outputVolume;
    }

    public void setOverCurrent(String overCurrent) {
        this.overCurrent = overCurrent;
    }

    public void setPowerConsume(String powerConsume) {
        this.powerConsume = powerConsume;
    }

    public void setProducer(String producer) {
        this.producer = producer;
    }

    public void setProducerAddress(String producerAddress) {
        this.producerAddress = producerAddress;
    }

    public void setProducerDate(String producerDate) {
        this.producerDate = producerDate;
    }

    public void setRatedSpeed(Integer ratedSpeed) {
        this.ratedSpeed = ratedSpeed;
    }

    public void setRatedVolatage(String ratedVolatage) {
        this.ratedVolatage = ratedVolatage;
    }

    /**
     * remark is free text, and no length limit is enforced on it here.
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setUnderVoltage(String underVoltage) {
        this.underVoltage = underVoltage;
    }

    public void setVehicleFormPic(String vehicleFormPic) {
        this.vehicleFormPic = vehicleFormPic;
    }

    public void setVinLocation(String vinLocation) {
        this.vinLocation = vinLocation;
    }

    public void setVinNo(String vinNo) {
        this.vinNo = vinNo;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
