/*
 * A page request narrowed by a depId and a keyWord, both text and null until set.
 */
package com.pelnetro.operation.entity;

public class SearchPageParams extends PageParams {

    private String depId;
    private String keyWord;

    public String getDepId() {
        return depId;
    }

    public void setDepId(String depId) {
        this.depId = depId;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }
}
