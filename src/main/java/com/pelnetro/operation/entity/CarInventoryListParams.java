/*
 * Paged filter with a keyword and a boxed Integer status, which stays null until set rather than
 * 0.
 */
package com.pelnetro.operation.entity;

public class CarInventoryListParams extends PageParams {

    private String keyword;
    private Integer status;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
