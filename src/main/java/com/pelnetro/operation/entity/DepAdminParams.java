/*
 * Request body adding adminId, depId, name, password, phone and verifyCode to BaseParams, all
 * plain strings with unchecked setters, so any field never set stays null.
 */
package com.pelnetro.operation.entity;

public class DepAdminParams extends BaseParams {

    /**
     * adminId and depId are independent strings; nothing here checks that they belong together.
     */
    private String adminId;
    private String depId;
    private String name;
    private String password;
    private String phone;
    private String verifyCode;

    public String getAdminId() {
        return adminId;
    }

    public void setAdminId(String adminId) {
        this.adminId = adminId;
    }

    public String getDepId() {
        return depId;
    }

    public void setDepId(String depId) {
        this.depId = depId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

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
