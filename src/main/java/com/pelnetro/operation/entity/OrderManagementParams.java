/*
 * A page request that adds an orderState filter, which stays 0 when never set.
 */
package com.pelnetro.operation.entity;

public class OrderManagementParams extends PageParams {

    private int orderState;

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }
}
