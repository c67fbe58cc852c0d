/*
 * Serializable pair of openId and token; BaseParams holds one as its authParams and writes it into
 * a Parcel with writeSerializable.
 */
package com.pelnetro.operation.entity;

import java.io.Serializable;

public class AuthParams implements Serializable {

    private String openId;
    private String token;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
