/*
 * Holds a name, phone and password as three plain text fields with getters and setters, each null
 * until set; it declares Serializable itself instead of extending BaseParams as the other params
 * do.
 */
package com.pelnetro.operation.entity;

import java.io.Serializable;

public class EbikeOperaterParams implements Serializable {

    private String name;
    private String phone;
    private String password;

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

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
