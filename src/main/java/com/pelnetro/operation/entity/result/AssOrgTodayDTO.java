/*
 * Holds two Integer counters for a summary view; each is null until set and passes through its
 * plain getter and setter unchanged.
 */
package com.pelnetro.operation.entity.result;

public class AssOrgTodayDTO {

    /**
     * 成员数
     */
    private Integer memberNum;

    /**
     * 今日入库记录数
     */
    private Integer todayRecordCount;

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
