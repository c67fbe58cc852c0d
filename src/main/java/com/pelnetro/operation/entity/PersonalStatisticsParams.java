/*
 * Bounds a statistics request by startTime and endTime, as boxed Longs that stay null when a bound
 * is not set.
 */
package com.pelnetro.operation.entity;

public class PersonalStatisticsParams extends BaseParams {

    private Long startTime;
    private Long endTime;

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }
}
