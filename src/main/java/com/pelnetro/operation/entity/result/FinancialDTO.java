/*
 * Holds two BigDecimal amounts, each null until set; nothing here keeps the withdrawable amount at
 * or below the balance, so any pair a caller sets comes back unchanged.
 */
package com.pelnetro.operation.entity.result;

import java.math.BigDecimal;

public class FinancialDTO {

    /**
     * 余额
     */
    private BigDecimal balanceMoney;

    /**
     * 可提现金额
     */
    private BigDecimal withdrawableMoney;

    public BigDecimal getBalanceMoney() {
        return balanceMoney;
    }

    public BigDecimal getWithdrawableMoney() {
        return withdrawableMoney;
    }

    public void setBalanceMoney(BigDecimal balanceMoney) {
        this.balanceMoney = balanceMoney;
    }

    public void setWithdrawableMoney(BigDecimal withdrawableMoney) {
        this.withdrawableMoney = withdrawableMoney;
    }
}
