/*
 * Holds two int tallies of recorded orders, one online and one offline, which are set and read
 * through plain accessors and are both 0 until set.
 */
package com.pelnetro.operation.entity.result;

public class PerStaDTO {
    /**
     * 在线：24小时登记的订单
     */
    private int todayOnlineRecordCount;
    /**
     * 离线：24小时登记的订单
     */
    private int todayOutlintRecordCount;

    public int getTodayOnlineRecordCount() {
        return todayOnlineRecordCount;
    }

    /**
     * The offline tally is independent of the online one, and no total of the two is kept.
     */
    public int getTodayOutlintRecordCount() {
        return todayOutlintRecordCount;
    }

    public void setTodayOnlineRecordCount(int todayOnlineRecordCount) {
        this.todayOnlineRecordCount = todayOnlineRecordCount;
    }

    public void setTodayOutlintRecordCount(int todayOutlintRecordCount) {
        this.todayOutlintRecordCount = todayOutlintRecordCount;
    }
}
