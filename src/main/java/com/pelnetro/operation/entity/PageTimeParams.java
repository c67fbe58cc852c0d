/*
 * A page request narrowed by a startTime, an endTime and a status, all boxed so each can stay null
 * when not given.
 */
package com.pelnetro.operation.entity;

public class PageTimeParams extends PageParams {

    /**
     * These are boxed Longs, unlike the int fields in PageParams, so an unset bound is null rather
     * than 0.
     */
    private Long startTime;
    private Long endTime;
    private Integer status;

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

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
