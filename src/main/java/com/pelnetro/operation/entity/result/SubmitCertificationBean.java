/*
 * Holds one certification submission: card identity details and picture references, address parts,
 * phone numbers, status flags and three Long timestamps, with a getter and setter per field. The
 * class only stores and returns values, so fields may be set in any order and are read back
 * unchanged. Every field is a nullable wrapper or String except selected, an int that starts at 0.
 * SubmitCertificationResult keeps a list of these beans alongside its own fields of the same
 * names.
 */
package com.pelnetro.operation.entity.result;

import java.io.Serializable;

/**
 * Each field is a String, Integer, Long or int, so an instance serializes whole with Java
 * serialization.
 */
public class SubmitCertificationBean implements Serializable {
    private String address;
    /**
     * cardBackPic, cardFrontPic and cardHandPic are independent Strings; no check requires any or
     * all of them to be set.
     */
    private String cardBackPic;
    private String cardFrontPic;
    private String cardHandPic;
    private String cardId;
    private Integer cardType;
    /**
     * Validity start and end are Strings, not dates, so no parsing or ordering check happens; a
     * start later than the end is accepted as given.
     */
    private String cardValidStartYmd;
    private String cardValidYmd;
    /**
     * province, city and county are stored separately, with no check that they match each other or
     * postcode.
     */
    private String city;
    private String communityId;
    private String county;
    /**
     * createTime, identityTime and submitTime are nullable Longs with no unit applied; unboxing an
     * unset one into a long throws NullPointerException.
     */
    private Long createTime;
    /**
     * deletable and isCancel are Integer flags whose values the class does not interpret; either
     * can be null.
     */
    private Integer deletable;
    private String englishName;
    private String id;
    private Long identityTime;
    private Integer isCancel;
    /**
     * Kept apart from address; setting one leaves the other untouched.
     */
    private String liveAddress;
    /**
     * An Integer, unlike the String city field, so the two cannot be compared directly.
     */
    private Integer nativeCity;
    private String phone;
    private String postcode;
    private String province;
    private String realname;
    private String residenceId;
    /**
     * Primitive int, unlike every other numeric field here: it starts at 0 and cannot be null.
     * SubmitCertificationResult declares the same field as Integer, so copying a null from there
     * into setSelected throws NullPointerException on unboxing.
     */
    private int selected;
    private Integer status;
    private Long submitTime;
    private String tempResidenceNo;
    /**
     * A second phone number, independent of phone; neither is checked for format.
     */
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

    public int getSelected() {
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

    public void setSelected(int selected) {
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
