/*
 * Holds one row of an order listing: the order's identifiers, a plate number, an order type code
 * with its own text label, two money amounts, a creation time and a status code. Values go in
 * through the setters and come out through the getters with no checks or conversions between them,
 * so a field that is never set stays null.
 */
package com.pelnetro.operation.entity.result;

import java.math.BigDecimal;

/**
 * @description: 证件制作登记列表
 */
public class OrderManagementDTO {
    /**
     * 订单id
     */
    private String id;
    /**
     * 订单编号
     */
    private String orderCode;

    /**
     * 车牌号码
     */
    private String plateNo;
    /**
     * 订单类型
     */
    private Integer orderType;

    /**
     * 订单类型描述
     */
    private String orderTypeCn;

    /**
     * 业务金额
     */
    private BigDecimal orderMoney;
    /**
     * 实收金额
     */
    private BigDecimal realMoney;

    /**
     * 订单创建时间
     */
    private Long createTime;

    /**
     * 制作状态
     */
    private Integer status;

    /**
     * createTime is a Long whose unit and time zone this class does not fix; the getter returns
     * exactly what the setter received.
     */
    public Long getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getOrderCode() {
        return orderCode;
    }

    /**
     * orderMoney and realMoney are independent BigDecimal values; nothing here compares them or
     * derives one from the other, so any difference between them has to be worked out by the
     * caller.
     */
    public BigDecimal getOrderMoney() {
        return orderMoney;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public String getOrderTypeCn() {
        return orderTypeCn;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public BigDecimal getRealMoney() {
        return realMoney;
    }

    public Integer getStatus() {
        return status;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setOrderMoney(BigDecimal orderMoney) {
        this.orderMoney = orderMoney;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public void setOrderTypeCn(String orderTypeCn) {
        this.orderTypeCn = orderTypeCn;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public void setRealMoney(BigDecimal realMoney) {
        this.realMoney = realMoney;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

}
