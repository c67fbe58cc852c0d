/*
 * Adds a phone number and password, both text, to BaseParams; unlike EbikeOperaterParams it has no
 * name and does not itself declare Serializable.
 */
package com.pelnetro.operation.entity;

public class OperateLoginParams extends BaseParams {

    private String phone;
    private String password;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
