/*
 * Phone number and verification code on top of the BaseParams auth and client fields, set and read
 * through plain accessors with no checks.
 */
package com.pelnetro.operation.entity;

public class CheckCertificationParams extends BaseParams {

    private String phone;
    private String verifyCode;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
