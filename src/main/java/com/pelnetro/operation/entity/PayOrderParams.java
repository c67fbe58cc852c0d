/*
 * Names an order by its id and chooses a payType and a transactType, both as plain ints.
 */
package com.pelnetro.operation.entity;

public class PayOrderParams extends BaseParams {

    private String orderId;
    /**
     * Primitive ints default to 0, so an unset payType or transactType still goes out as 0 rather
     * than being left empty.
     */
    private int payType;
    private int transactType;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getTransactType() {
        return transactType;
    }

    public void setTransactType(int transactType) {
        this.transactType = transactType;
    }
}
