/*
 * A Serializable holder for a single remark string, which is null until set.
 */
package com.pelnetro.operation.entity.result;

import java.io.Serializable;

public class AdmissionInfo implements Serializable {

    private String remark;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
