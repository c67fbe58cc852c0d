/*
 * Body for the wallet bind calls (bindBankCard, bindWechat, bindAlipay), adding six text fields to
 * the auth and client block of BaseParams. Every setter stores its value unchecked, so a field
 * never set stays null.
 */
package com.pelnetro.operation.entity;

public class BindParams extends BaseParams {

    private String account;
    private String accountName;
    /**
     * myPhone and reservePhone are separate fields; nothing here ties one to the other.
     */
    private String myPhone;
    private String reservePhone;
    private String userName;
    private String verifyCode;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getMyPhone() {
        return myPhone;
    }

    public void setMyPhone(String myPhone) {
        this.myPhone = myPhone;
    }

    public String getReservePhone() {
        return reservePhone;
    }

    public void setReservePhone(String reservePhone) {
        this.reservePhone = reservePhone;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
