/*
 * Carries three BigDecimal amounts through plain getters and setters; no arithmetic or check links
 * them, so any rule between them is kept by the code that fills them.
 */
package com.pelnetro.operation.entity.result;

import java.math.BigDecimal;

public class WithdrawalDTO {
  /**
   * All three start null; BigDecimal keeps the exact scale the setter received.
   */
  private BigDecimal applyWithdrawMoney;

  private BigDecimal withdrawMoney;

  private BigDecimal withdrawableMoney;

  public BigDecimal getApplyWithdrawMoney() {
    return applyWithdrawMoney;
  }

  public BigDecimal getWithdrawMoney() {
    return withdrawMoney;
  }

  public BigDecimal getWithdrawableMoney() {
    return withdrawableMoney;
  }

  public void setApplyWithdrawMoney(BigDecimal applyWithdrawMoney) {
    this.applyWithdrawMoney = applyWithdrawMoney;
  }

  public void setWithdrawMoney(BigDecimal withdrawMoney) {
    this.withdrawMoney = withdrawMoney;
  }

  public void setWithdrawableMoney(BigDecimal withdrawableMoney) {
    this.withdrawableMoney = withdrawableMoney;
  }
}
