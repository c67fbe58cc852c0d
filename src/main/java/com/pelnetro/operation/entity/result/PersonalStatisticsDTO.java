/*
 * Holds one line of a personal statistics report: a name, a period label, an overall count and
 * three counts by kind. The class only stores values through its setters and returns them through
 * its getters.
 */
package com.pelnetro.operation.entity.result;

/**
 * @description: 个人日月报明细
 */
public class PersonalStatisticsDTO {

    /**
     * 姓名
     */
    private String name;

    /**
     * 时间段
     */
    private String dateTime;

    /**
     * 数量
     */
    private Integer count;

    /**
     * GPS+数量
     */
    private Integer gpsPlusCount;

    /**
     * RFID电子标签数量
     */
    private Integer rfidCount;

    /**
     * 人脸识别数量
     */
    private Integer advancedCount;

    public Integer getAdvancedCount() {
        return advancedCount;
    }

    /**
     * count is not computed from gpsPlusCount, rfidCount and advancedCount. All four are boxed
     * Integers that stay null until set, so a caller that adds them up must handle null.
     */
    public Integer getCount() {
        return count;
    }

    /**
     * dateTime is plain text, and this class sets no format for it.
     */
    public String getDateTime() {
        return dateTime;
    }

    public Integer getGpsPlusCount() {
        return gpsPlusCount;
    }

    public String getName() {
        return name;
    }

    public Integer getRfidCount() {
        return rfidCount;
    }

    public void setAdvancedCount(Integer advancedCount) {
        this.advancedCount = advancedCount;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setGpsPlusCount(Integer gpsPlusCount) {
        this.gpsPlusCount = gpsPlusCount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRfidCount(Integer rfidCount) {
        this.rfidCount = rfidCount;
    }
}
