/*
 * Holds two store counters, the member count and today's entry count, as nullable Integers with
 * plain accessors and no other logic.
 */
package com.pelnetro.operation.model.store;

/**
 * 门店信息
 */
public class StoreInfo {

    private Integer memberNum;//会员数量
    private Integer todayRecordCount;//今日入场数

    public Integer getMemberNum() {
        return memberNum;
    }

    public Integer getTodayRecordCount() {
        return todayRecordCount;
    }

    public void setMemberNum(Integer memberNum) {
        this.memberNum = memberNum;
    }

    public void setTodayRecordCount(Integer todayRecordCount) {
        this.todayRecordCount = todayRecordCount;
    }
}
