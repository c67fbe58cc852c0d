/*
 * Carries a certification result that declares every field of SubmitCertificationBean under the
 * same name at the top level and adds a list of such beans, so one object can describe a single
 * record and a collection of records at once. Like the bean, it has only plain getters and
 * setters, with no validation and no derived values. Every field, selected included, is nullable
 * here and reads null until set. The list is not created up front, so callers must check it for
 * null before iterating.
 */
package com.pelnetro.operation.entity.result;

import java.io.Serializable;
import java.util.List;

/**
 * Its own fields are Strings, Integers and Longs, and the list's element type
 * SubmitCertificationBean also implements Serializable.
 */
public class SubmitCertificationResult implements Serializable {
    private String address;
    private String cardBackPic;
    private String cardFrontPic;
    private String cardHandPic;
    private String cardId;
    private Integer cardType;
    /**
     * Validity dates are Strings with no parsing or range check, so any text is accepted.
     */
    private String cardValidStartYmd;
    private String cardValidYmd;
    private String city;
    private String communityId;
    private String county;
    /**
     * Timestamps are nullable Longs; a caller unboxing an unset one into a long gets a
     * NullPointerException.
     */
    private Long createTime;
    private Integer deletable;
    private String englishName;
    /**
     * id is independent of userId and residenceId; setting one never fills in another.
     */
    private String id;
    private Long identityTime;
    /**
     * isCancel and deletable are Integer flags the class does not interpret; either may be null.
     */
    private Integer isCancel;
    /**
     * Not initialized, so getList returns null until setList is called; unlike the lists in
     * StatisticsDTO, there is no empty default.
     */
    private List<SubmitCertificationBean> list;
    private String liveAddress;
    private Integer nativeCity;
    private String phone;
    private String postcode;
    private String province;
    private String realname;
    private String residenceId;
    /**
     * Integer here but int in SubmitCertificationBean. Passing this value into the bean's
     * setSelected unboxes it and throws NullPointerException when it is null. Copying the other
     * way always succeeds, and a bean that never had selected set hands over 0.
     */
    private Integer selected;
    private Integer status;
    private Long submitTime;
    private String tempResidenceNo;
    private String urgentPhone;
    private String userId;

    public String getAddress() {
        return this.address;
    }

    public String getCardBackPic() {
        return this.cardBackPic;
    }

    public String getCardFrontPic() {
        return this.cardFrontPic;
    }

    public String getCardHandPic() {
        return this.cardHandPic;
    }

    public String getCardId() {
        return this.cardId;
    }

    public Integer getCardType() {
        return this.cardType;
    }

    public String getCardValidStartYmd() {
        return this.cardValidStartYmd;
    }

    public String getCardValidYmd() {
        return this.cardValidYmd;
    }

    public String getCity() {
        return this.city;
    }

    public String getCommunityId() {
        return this.communityId;
    }

    public String getCounty() {
        return this.county;
    }

    public Long getCreateTime() {
        return this.createTime;
    }

    public Integer getDeletable() {
        return this.deletable;
    }

    public String getEnglishName() {
        return this.englishName;
    }

    public String getId() {
        return this.id;
    }

    public Long getIdentityTime() {
        return this.identityTime;
    }

    public Integer getIsCancel() {
        return this.isCancel;
    }

    /**
     * Returns the stored list reference itself, so elements the caller adds or removes change this
     * object's contents.
     */
    public List<SubmitCertificationBean> getList() {
        return this.list;
    }

    public String getLiveAddress() {
        return this.liveAddress;
    }

    public Integer getNativeCity() {
        return this.nativeCity;
    }

    public String getPhone() {
        return this.phone;
    }

    public String getPostcode() {
        return this.postcode;
    }

    public String getProvince() {
        return this.province;
    }

    public String getRealname() {
        return this.realname;
    }

    public String getResidenceId() {
        return this.residenceId;
    }

    public Integer getSelected() {
        return this.selected;
    }

    public Integer getStatus() {
        return this.status;
    }

    public Long getSubmitTime() {
        return this.submitTime;
    }

    public String getTempResidenceNo() {
        return this.tempResidenceNo;
    }

    public String getUrgentPhone() {
        return this.urgentPhone;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCardBackPic(String cardBackPic) {
        this.cardBackPic = cardBackPic;
    }

    public void setCardFrontPic(String cardFrontPic) {
        this.cardFrontPic = cardFrontPic;
    }

    public void setCardHandPic(String cardHandPic) {
        this.cardHandPic = cardHandPic;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setCardType(Integer cardType) {
        this.cardType = cardType;
    }

    public void setCardValidStartYmd(String cardValidStartYmd) {
        this.cardValidStartYmd = cardValidStartYmd;
    }

    public void setCardValidYmd(String cardValidYmd) {
        this.cardValidYmd = cardValidYmd;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setDeletable(Integer deletable) {
        this.deletable = deletable;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdentityTime(Long identityTime) {
        this.identityTime = identityTime;
    }

    public void setIsCancel(Integer isCancel) {
        this.isCancel = isCancel;
    }

    /**
     * Stores the given reference without copying: later changes to the caller's list show through
     * getList, and null is accepted.
     */
    public void setList(List<SubmitCertificationBean> list) {
        this.list = list;
    }

    public void setLiveAddress(String liveAddress) {
        this.liveAddress = liveAddress;
    }

    public void setNativeCity(Integer nativeCity) {
        this.nativeCity = nativeCity;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setResidenceId(String residenceId) {
        this.residenceId = residenceId;
    }

    /**
     * Accepts null, which the bean's int setter cannot take.
     */
    public void setSelected(Integer selected) {
        this.selected = selected;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setSubmitTime(Long submitTime) {
        this.submitTime = submitTime;
    }

    public void setTempResidenceNo(String tempResidenceNo) {
        this.tempResidenceNo = tempResidenceNo;
    }

    public void setUrgentPhone(String urgentPhone) {
        this.urgentPhone = urgentPhone;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
