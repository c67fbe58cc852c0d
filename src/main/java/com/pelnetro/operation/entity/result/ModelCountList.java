/*
 * Pairs a model name with a count held as a long, so counts beyond the int range of Ranking still
 * fit.
 */
package com.pelnetro.operation.entity.result;

import java.io.Serializable;

public class ModelCountList implements Serializable {

    private String model;
    private long count;

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }
}
