/*
 * Paged list filter adding an id, a keyword and an int type to PageParams; type is primitive, so
 * an unset value is 0, not null.
 */
package com.pelnetro.operation.entity;

public class AdmissionReviewListParams extends PageParams {

    private String id;
    private String keyword;
    private int type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
