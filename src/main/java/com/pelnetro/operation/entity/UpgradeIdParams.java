/*
 * Adds one operatorId, as text, to BaseParams; it is null until set.
 */
package com.pelnetro.operation.entity;

public class UpgradeIdParams extends BaseParams {

    private String operatorId;

    public String getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }
}
