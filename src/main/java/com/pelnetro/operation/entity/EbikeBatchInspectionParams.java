/*
 * Carries a list of id strings on top of BaseParams; the setter keeps the caller's list reference,
 * not a copy.
 */
package com.pelnetro.operation.entity;

import java.util.List;

public class EbikeBatchInspectionParams extends BaseParams {

    private List<String> idList;

    public List<String> getIdList() {
        return idList;
    }

    public void setIdList(List<String> idList) {
        this.idList = idList;
    }
}
