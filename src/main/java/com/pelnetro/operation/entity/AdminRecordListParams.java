/*
 * Body for RecordApi.listDepCustomers: PageParams supplies the paging, and this adds an id, a
 * keyword and a startTime to endTime range. The boxed Long bounds stay null when unset, unlike a
 * primitive that defaults to 0.
 */
package com.pelnetro.operation.entity;

public class AdminRecordListParams extends PageParams {

    private String id;
    private String keyword;
    private Long startTime;
    private Long endTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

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
