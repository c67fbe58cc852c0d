/*
 * Holds an order id, an int order state and a price as text, with plain accessors. orderState
 * reads 0 until set, and the String fields read null.
 */
package com.pelnetro.operation.entity.result;

import java.io.Serializable;

public class OrderDTO implements Serializable {
    private String id ;
    private int orderState ;
    private String price ;

    public String getId() {
        return id;
    }

    public int getOrderState() {
        return orderState;
    }

    public String getPrice() {
        return price;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
