/*
 * Collects identity-verification input on top of BaseParams: a person's name, phone, company, two
 * addresses, card number, card validity strings, card type and three card picture strings, plus an
 * id, each settable on its own. The class only stores values; it does not check formats, require
 * any field or turn the validity strings into dates.
 */
package com.pelnetro.operation.entity;

public class SubmitCertificationParams extends BaseParams  {


    /**
     *  认证实名
     */
    private String realname;
    /**
     *  认证电话
     */
    private String phone;
    /**
     *  公司名称
     */
    private String company;
    /**
     *  居住地址
     */
    private String liveAddress;
    /**
     *  地址
     */
    private String address;
    /**
     *  证件号
     */
    private String cardId;
    /**
     *  证件有效期
     */
    private String cardValidYmd;
    /**
     *  证件起始有效期
     */
    private String cardValidStartYmd;

    /**
     *  证件正面照
     */
    private String cardFrontPic;

    /**
     *  反面照
     */
    private String cardBackPic;

    /**
     *  本人手持
     */
    private String cardHandPic;

    /**
     *  证件类型
     */
    private Integer cardType;

    /**
     * Unlike the other fields this one has no label; it is a plain String that stays null until
     * setId is called.
     */
    private String id;


    public String getAddress() {
        return address;
    }

    public String getCardBackPic() {
        return cardBackPic;
    }

    /**
     * Picture fields hold whatever String the caller supplies; this class holds no image data
     * itself.
     */
    public String getCardFrontPic() {
        return cardFrontPic;
    }

    public String getCardHandPic() {
        return cardHandPic;
    }

    public String getCardId() {
        return cardId;
    }

    /**
     * Card type is a boxed Integer, the only non-String field here, so it is null when unset.
     */
    public Integer getCardType() {
        return cardType;
    }

    /**
     * Both validity values come back exactly as stored; any date format is up to the caller that
     * sets them.
     */
    public String getCardValidStartYmd() {
        return cardValidStartYmd;
    }

    public String getCardValidYmd() {
        return cardValidYmd;
    }

    public String getCompany() {
        return company;
    }

    public String getId() {
        return id;
    }

    public String getLiveAddress() {
        return liveAddress;
    }

    public String getPhone() {
        return phone;
    }

    public String getRealname() {
        return realname;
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

    public void setCompany(String company) {
        this.company = company;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLiveAddress(String liveAddress) {
        this.liveAddress = liveAddress;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }
}
