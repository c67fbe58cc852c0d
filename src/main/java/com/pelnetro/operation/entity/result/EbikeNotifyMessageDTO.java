/*
 * One notification message: a title, its content, a creation time already formatted as text, and a
 * resourceId, all strings that are null until set.
 */
package com.pelnetro.operation.entity.result;

import java.io.Serializable;

public class EbikeNotifyMessageDTO implements Serializable {

    private String title;
    private String content;
    /**
     * The createTimeStr is display text, not a timestamp, so sorting by it orders by characters
     * rather than by time.
     */
    private String createTimeStr;
    private String resourceId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }
}
