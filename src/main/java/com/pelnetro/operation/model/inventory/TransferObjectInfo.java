/*
 * Pairs a type with a number, both as text, and is Serializable, so an instance can be put in an
 * Intent extra or a Bundle.
 */
package com.pelnetro.operation.model.inventory;

import java.io.Serializable;

public class TransferObjectInfo implements Serializable {

    private String type;
    private String number;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
