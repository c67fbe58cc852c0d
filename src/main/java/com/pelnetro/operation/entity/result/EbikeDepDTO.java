/*
 * Identifies one record by id and name, with a userName and an account, all as text, plus a boxed
 * Integer status.
 */
package com.pelnetro.operation.entity.result;

import java.io.Serializable;

public class EbikeDepDTO implements Serializable {

    private String id;
    private String name;
    private String userName;
    private String account;
    /**
     * Because it is boxed, status can be null when absent, and unboxing it into an int without a
     * check throws NullPointerException.
     */
    private Integer status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
