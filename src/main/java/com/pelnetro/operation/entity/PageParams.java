/*
 * Paging values that the list requests extend; a fresh instance asks for the first page of ten
 * rows.
 */
package com.pelnetro.operation.entity;

/**
 * A page of a list: pageNum counts from 1.
 */
public class PageParams extends BaseParams {

    /**
     * With these defaults, setting pageNum to 3 covers rows 21 to 30.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
