/*
 * Holds one bank card record: its ID, the account holder, the account number, a phone, a card type
 * code, the owning dep and operator IDs, a remark, and two Long timestamps. Each field is private
 * and reached only through a plain getter and setter, with no validation or formatting, so every
 * setter accepts any value, null included. This class does not implement Serializable.
 */
package com.pelnetro.operation.entity.result;

public class BandCardDTO {

    /**
     *银行卡id
     */
    private  String id;
    /**
     *账号姓名
     */
    private String accountName;
    /**
     *银行卡号
     */
    private String account;
    /**
     *银行名称
     */
    private  String userName;
    /**
     *手机号
     */
    private String phone;
    /**
     *银行卡类型 1.借记卡 2：信用卡
     */
    private Integer cardType;
    /**
     *所属单位id
     */
    private  String depId;
    /**
     *操作人id
     */
    private  String operatorId;
    /**
     *备注
     */
    private String remark;

    /**
     * createTime and updateTime are Long wrappers that this class never fills in, so they stay
     * null until a caller sets them; unboxing a null into a long throws NullPointerException.
     */
    private Long createTime;
    private Long updateTime;

    public String getAccount() {
        return account;
    }

    public String getAccountName() {
        return accountName;
    }

    /**
     * Returns the Integer code as it was set; nothing here limits it to the values listed in the
     * field comment, so other numbers or null can come back.
     */
    public Integer getCardType() {
        return cardType;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public String getDepId() {
        return depId;
    }

    public String getId() {
        return id;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public String getPhone() {
        return phone;
    }

    public String getRemark() {
        return remark;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public String getUserName() {
        return userName;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setCardType(Integer cardType) {
        this.cardType = cardType;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setDepId(String depId) {
        this.depId = depId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
