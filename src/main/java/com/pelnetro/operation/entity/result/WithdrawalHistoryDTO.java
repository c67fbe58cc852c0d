/*
 * One withdrawal record: a no identifier, a createTime as a boxed Long, the amount as a
 * BigDecimal, and boxed withdrawType and status codes.
 */
package com.pelnetro.operation.entity.result;

import java.io.Serializable;
import java.math.BigDecimal;

public class WithdrawalHistoryDTO implements Serializable {

    private String no;
    private Long createTime;
    /**
     * BigDecimal keeps the exact decimal amount. Compare amounts with compareTo, because equals
     * also checks scale, so 1.0 and 1.00 are not equal under it.
     */
    private BigDecimal withdrawMoney;
    private Integer withdrawType;
    private Integer status;

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public BigDecimal getWithdrawMoney() {
        return withdrawMoney;
    }

    public void setWithdrawMoney(BigDecimal withdrawMoney) {
        this.withdrawMoney = withdrawMoney;
    }

    public Integer getWithdrawType() {
        return withdrawType;
    }

    public void setWithdrawType(Integer withdrawType) {
        this.withdrawType = withdrawType;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
