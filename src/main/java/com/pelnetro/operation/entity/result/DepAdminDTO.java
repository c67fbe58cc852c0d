/*
 * Describes one admin by adminId, name and phone, all as text. Because it is Serializable, a whole
 * instance can be put in an Intent extra or a Bundle.
 */
package com.pelnetro.operation.entity.result;

import java.io.Serializable;

public class DepAdminDTO implements Serializable {

    private String adminId;
    private String name;
    private String phone;

    public String getAdminId() {
        return adminId;
    }

    public void setAdminId(String adminId) {
        this.adminId = adminId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
