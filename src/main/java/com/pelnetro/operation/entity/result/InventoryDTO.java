/*
 * Groups stock figures for four item kinds in twelve Integer fields with matching getters and
 * setters, each kind having a current inventory count, an overall total and a count entered today.
 * Values are only stored; no total is computed from the others and no relation between them is
 * checked. All fields are boxed, so each reads null until set, and the class does not implement
 * Serializable.
 */
package com.pelnetro.operation.entity.result;

/**
 * 库存情况
 */
public class InventoryDTO {
    //电动自行车库存数量
    private Integer ebikeInventoryCount;
    //电动自行车总库数量
    private Integer allEbikeCount;
    //今日入库电动自行车数量
    private Integer todayEbikeCount;
    //NFC 标签库存
    private Integer tagInventoryCount;
    //NFC 标签总库存
    private Integer allTagCount;
    //今日入库NFC 标签数量
    private Integer todayTagCount;
    //地磁库存数量
    private Integer GPSInventoryCount;
    //地磁总库数量
    private Integer allGPSCount;
    //今日入库地磁数量
    private Integer todayGPSCount;
    //标牌库存数量
    private Integer plateInventoryCount;
    //标牌总库数量
    private Integer allPlateCount;
    //今日入库标牌数量
    private Integer todayPlateCount;

    public Integer getAllEbikeCount() {
        return allEbikeCount;
    }

    public Integer getAllGPSCount() {
        return allGPSCount;
    }

    public Integer getAllPlateCount() {
        return allPlateCount;
    }

    public Integer getAllTagCount() {
        return allTagCount;
    }

    public Integer getEbikeInventoryCount() {
        return ebikeInventoryCount;
    }

    /**
     * Because the name starts with two capitals, JavaBeans introspection reports this property as
     * GPSInventoryCount rather than lowercasing its first letter, unlike allGPSCount and
     * todayGPSCount.
     */
    public Integer getGPSInventoryCount() {
        return GPSInventoryCount;
    }

    public Integer getPlateInventoryCount() {
        return plateInventoryCount;
    }

    public Integer getTagInventoryCount() {
        return tagInventoryCount;
    }

    public Integer getTodayEbikeCount() {
        return todayEbikeCount;
    }

    public Integer getTodayGPSCount() {
        return todayGPSCount;
    }

    public Integer getTodayPlateCount() {
        return todayPlateCount;
    }

    public Integer getTodayTagCount() {
        return todayTagCount;
    }

    /**
     * Setters store the Integer as given, null included, with no check against the matching
     * inventory or today count.
     */
    public void setAllEbikeCount(Integer allEbikeCount) {
        this.allEbikeCount = allEbikeCount;
    }

    public void setAllGPSCount(Integer allGPSCount) {
        this.allGPSCount = allGPSCount;
    }

    public void setAllPlateCount(Integer allPlateCount) {
        this.allPlateCount = allPlateCount;
    }

    public void setAllTagCount(Integer allTagCount) {
        this.allTagCount = allTagCount;
    }

    public void setEbikeInventoryCount(Integer ebikeInventoryCount) {
        this.ebikeInventoryCount = ebikeInventoryCount;
    }

    /**
     * The parameter shadows the field, so the this qualifier is what writes the field; without it
     * the line would only reassign the parameter.
     */
    public void setGPSInventoryCount(Integer GPSInventoryCount) {
        this.GPSInventoryCount = GPSInventoryCount;
    }

    public void setPlateInventoryCount(Integer plateInventoryCount) {
        this.plateInventoryCount = plateInventoryCount;
    }

    public void setTagInventoryCount(Integer tagInventoryCount) {
        this.tagInventoryCount = tagInventoryCount;
    }

    public void setTodayEbikeCount(Integer todayEbikeCount) {
        this.todayEbikeCount = todayEbikeCount;
    }

    public void setTodayGPSCount(Integer todayGPSCount) {
        this.todayGPSCount = todayGPSCount;
    }

    public void setTodayPlateCount(Integer todayPlateCount) {
        this.todayPlateCount = todayPlateCount;
    }

    public void setTodayTagCount(Integer todayTagCount) {
        this.todayTagCount = todayTagCount;
    }
}
