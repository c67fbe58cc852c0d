/*
 * Holds a single content string and nothing else; it is null until set.
 */
package com.pelnetro.operation.entity.result;

import java.io.Serializable;

public class ProtocolDTO implements Serializable {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
