/*
 * Serializable and Parcelable base body holding an AuthParams and a ClientParams, which the
 * request classes extend to inherit both blocks.
 */
package com.pelnetro.operation.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * What every request carries: who is asking (authParams) and from what client (clientParams).
 */
public class BaseParams implements Serializable, Parcelable {

    /**
     * Fixes the serialization version, so streams written while it is 1L still match after the
     * class is recompiled.
     */
    private static final long serialVersionUID = 1L;
    private AuthParams authParams;
    private ClientParams clientParams;

    public BaseParams() {
    }

    /**
     * Reads in the same order writeToParcel writes, authParams then clientParams; changing one
     * order without the other swaps the values and the casts throw ClassCastException.
     */
    protected BaseParams(Parcel in) {
        this.authParams = (AuthParams) in.readSerializable();
        this.clientParams = (ClientParams) in.readSerializable();
    }

    public AuthParams getAuthParams() {
        return authParams;
    }

    public void setAuthParams(AuthParams authParams) {
        this.authParams = authParams;
    }

    public ClientParams getClientParams() {
        return clientParams;
    }

    public void setClientParams(ClientParams clientParams) {
        this.clientParams = clientParams;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this.authParams);
        dest.writeSerializable(this.clientParams);
    }
}
