/*
 * One notice in a list: an id, a title, its content, a coverPic value and a creation time already
 * formatted as text, all strings that are null until set.
 */
package com.pelnetro.operation.entity.result;

import java.io.Serializable;

public class NoticeListDTO implements Serializable {

    private String id;
    private String title;
    private String content;
    private String coverPic;
    /**
     * This is already formatted for display and holds no numeric timestamp to sort or compare by.
     */
    private String createTimeStr;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getCoverPic() {
        return coverPic;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }
}
