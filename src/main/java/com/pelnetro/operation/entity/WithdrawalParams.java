/*
 * Holds the values of one withdrawal request, adding amount, account, user name, method code and
 * account name to what BaseParams carries. Every field is a plain getter and setter pair with no
 * validation.
 */
package com.pelnetro.operation.entity;

import java.math.BigDecimal;

/**
 * 提现信息
 */
public class WithdrawalParams extends BaseParams{

    /**
     * 提现金额
     */
    private BigDecimal withdrawMoney;

    /**
     * 提现账号
     */
    private String account;

    /**
     * 用户名
     */
    private String userName;

    /**
     * 提现方式
     */
    private Integer withdrawType;

    /**
     * 账户名称
     */
    private String accountName;


    public String getAccount() {
        return account;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getUserName() {
        return userName;
    }

    public BigDecimal getWithdrawMoney() {
        return withdrawMoney;
    }

    /**
     * Integer, so an unset method is null, and unboxing it to int throws NullPointerException.
     */
    public Integer getWithdrawType() {
        return withdrawType;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Takes any BigDecimal, including null, zero or negative, without rounding.
     */
    public void setWithdrawMoney(BigDecimal withdrawMoney) {
        this.withdrawMoney = withdrawMoney;
    }

    public void setWithdrawType(Integer withdrawType) {
        this.withdrawType = withdrawType;
    }
}
