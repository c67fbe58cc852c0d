/*
 * Adds a single phone number, as text, to BaseParams.
 */
package com.pelnetro.operation.entity;

public class PhoneParams extends BaseParams {

    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
