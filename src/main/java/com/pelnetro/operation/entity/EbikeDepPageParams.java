/*
 * Paged request narrowed by a single parentId string added to PageParams.
 */
package com.pelnetro.operation.entity;

public class EbikeDepPageParams extends PageParams {

    private String parentId;

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
}
