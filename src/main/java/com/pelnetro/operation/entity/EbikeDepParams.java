/*
 * Carries one organisation's details on top of BaseParams: ids, names, contact and address text, a
 * boxed orgType, BigDecimal coordinates and a nested EbikeOperaterParams. Besides plain accessors
 * it has one check, validationStoresModifyInPage, which shows a short toast and returns false at
 * the first missing field. A caller therefore learns of only one missing field per call and sends
 * once it returns true.
 */
package com.pelnetro.operation.entity;

import android.text.TextUtils;
import com.pelnetro.common_library.ToastUtils;
import java.math.BigDecimal;

public class EbikeDepParams extends BaseParams {

    private String id;
    private String parentId;
    private String name;
    private String orgPic;
    private String orgNotice;
    private String contactPhone;
    private String officeTime;
    private String province;
    private String city;
    private String county;
    private String contactAddress;
    private String serviceContent;
    /**
     * payType is free text, not a code checked here.
     */
    private String payType;
    /**
     * Boxed Integer, so orgType stays null until set rather than reading 0.
     */
    private Integer orgType;
    /**
     * BigDecimal keeps the coordinate digits exactly as set, which a double could not for values
     * such as 0.1.
     */
    private BigDecimal lng;
    private BigDecimal lat;
    /**
     * The setter keeps the caller's EbikeOperaterParams reference, so later changes to that object
     * show up here.
     */
    private EbikeOperaterParams ebikeOperaterParams;

    /**
     * The store page sends a notice and a picture; without either nothing is sent.
     */
    public boolean validationStoresModifyInPage() {
        // TextUtils.isEmpty counts both null and an empty string as missing, but a notice of only
        // spaces passes. Checks run in order: with orgNotice empty and orgPic null, only the
        // notice prompt shows and the picture is never checked.
        if (TextUtils.isEmpty(orgNotice)) {
            ToastUtils.showShort("请输入门店公告");
            return false;
        }
        if (TextUtils.isEmpty(orgPic)) {
            ToastUtils.showShort("请上传门店照片");
            return false;
        }
        // Reached only when both are non-empty; other fields such as name or contactPhone are not
        // checked here.
        return true;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrgPic() {
        return orgPic;
    }

    public void setOrgPic(String orgPic) {
        this.orgPic = orgPic;
    }

    public String getOrgNotice() {
        return orgNotice;
    }

    public void setOrgNotice(String orgNotice) {
        this.orgNotice = orgNotice;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getOfficeTime() {
        return officeTime;
    }

    public void setOfficeTime(String officeTime) {
        this.officeTime = officeTime;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getContactAddress() {
        return contactAddress;
    }

    public void setContactAddress(String contactAddress) {
        this.contactAddress = contactAddress;
    }

    public String getServiceContent() {
        return serviceContent;
    }

    public void setServiceContent(String serviceContent) {
        this.serviceContent = serviceContent;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public Integer getOrgType() {
        return orgType;
    }

    public void setOrgType(Integer orgType) {
        this.orgType = orgType;
    }

    public BigDecimal getLng() {
        return lng;
    }

    public void setLng(BigDecimal lng) {
        this.lng = lng;
    }

    public BigDecimal getLat() {
        return lat;
    }

    public void setLat(BigDecimal lat) {
        this.lat = lat;
    }

    public EbikeOperaterParams getEbikeOperaterParams() {
        return ebikeOperaterParams;
    }

    public void setEbikeOperaterParams(EbikeOperaterParams ebikeOperaterParams) {
        this.ebikeOperaterParams = ebikeOperaterParams;
    }
}
