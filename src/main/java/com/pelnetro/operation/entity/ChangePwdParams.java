/*
 * Password-change body whose phone, old and new password are fixed by its only constructor; it
 * declares no getters, setters or no-argument constructor.
 */
package com.pelnetro.operation.entity;

public class ChangePwdParams extends BaseParams {

    private String phone;
    private String oldPassword;
    private String newPassword;

    public ChangePwdParams(String phone, String oldPassword, String newPassword) {
        this.phone = phone;
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }
}
