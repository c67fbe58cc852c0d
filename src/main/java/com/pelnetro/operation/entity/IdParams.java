/*
 * Adds an id and a protocolType to what BaseParams holds; both are text and stay null until set.
 */
package com.pelnetro.operation.entity;

public class IdParams extends BaseParams {

    private String id;
    private String protocolType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProtocolType() {
        return protocolType;
    }

    public void setProtocolType(String protocolType) {
        this.protocolType = protocolType;
    }
}
