/*
 * Paged filter adding keyWord and an int type to PageParams; type reads as 0 when never set.
 */
package com.pelnetro.operation.entity;

public class CarDealerParams extends PageParams {

    private String keyWord;
    private int type;

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
