/*
 * Pairs a name with an int count; the count is 0 until set and, unlike ModelCountList, is limited
 * to the int range.
 */
package com.pelnetro.operation.entity.result;

import java.io.Serializable;

public class Ranking implements Serializable {

    private String name;
    private int count;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
