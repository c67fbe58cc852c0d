/*
 * Holds one service package row for a listing: identity and images, text fields, a linked
 * insurance with its own price, current and original prices, a creation time in two forms, and
 * three Integer codes. Each field is read and written only through a plain getter and setter, with
 * no checks and no derived values, so whatever a caller sets comes back exactly as it was set.
 * Unlike AppBaseDTO, this class does not implement Serializable.
 */
package com.pelnetro.operation.entity.result;

import java.math.BigDecimal;

public class AppServicePackageListDTO {

    private String id;
    private String name;
    private String pic;
    private String insuranceId;
    private String insuranceName;
    /**
     * The money fields use BigDecimal, so they hold exact decimals. BigDecimal.equals also
     * compares scale, so 5.0 and 5.00 are unequal there while compareTo returns 0; this matters
     * when comparing price with origPrice or insurancePrice.
     */
    private BigDecimal insurancePrice;
    private BigDecimal price;
    private BigDecimal origPrice;
    private String serviceIco;
    private String servicePic;
    private String briefDesc;
    private String coverPic;
    private String detailDesc;
    private String serviceContent;
    private String details;
    private String remark;
    /**
     * createTime and createTimeStr are set separately and neither is computed from the other, so a
     * caller that changes one must update the other itself, or the two will disagree.
     */
    private Long createTime;
    private String createTimeStr;
    /**
     * These codes are Integer wrappers, so an unset value is null; unboxing one into an int, as in
     * int s = dto.getStatus(), throws NullPointerException.
     */
    private Integer serviceType;
    private Integer status;
    private Integer valid;


    /**
     * All getters come first and all setters after, each group in alphabetical order of property
     * name, which makes a matching pair easy to find.
     */
    public String getBriefDesc() {
        return briefDesc;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public String getDetailDesc() {
        return detailDesc;
    }

    public String getDetails() {
        return details;
    }

    public String getId() {
        return id;
    }

    public String getInsuranceId() {
        return insuranceId;
    }

    public String getInsuranceName() {
        return insuranceName;
    }

    public BigDecimal getInsurancePrice() {
        return insurancePrice;
    }

    public String getName() {
        return name;
    }

    public BigDecimal getOrigPrice() {
        return origPrice;
    }

    public String getPic() {
        return pic;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public String getRemark() {
        return remark;
    }

    public String getServiceContent() {
        return serviceContent;
    }

    public String getServiceIco() {
        return serviceIco;
    }

    public String getServicePic() {
        return servicePic;
    }

    public Integer getServiceType() {
        return serviceType;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getValid() {
        return valid;
    }

    public void setBriefDesc(String briefDesc) {
        this.briefDesc = briefDesc;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public void setDetailDesc(String detailDesc) {
        this.detailDesc = detailDesc;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInsuranceId(String insuranceId) {
        this.insuranceId = insuranceId;
    }

    public void setInsuranceName(String insuranceName) {
        this.insuranceName = insuranceName;
    }

    public void setInsurancePrice(BigDecimal insurancePrice) {
        this.insurancePrice = insurancePrice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrigPrice(BigDecimal origPrice) {
        this.origPrice = origPrice;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setServiceContent(String serviceContent) {
        this.serviceContent = serviceContent;
    }

    public void setServiceIco(String serviceIco) {
        this.serviceIco = serviceIco;
    }

    public void setServicePic(String servicePic) {
        this.servicePic = servicePic;
    }

    public void setServiceType(Integer serviceType) {
        this.serviceType = serviceType;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setValid(Integer valid) {
        this.valid = valid;
    }
}
