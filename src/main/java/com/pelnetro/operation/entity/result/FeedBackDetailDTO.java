/*
 * Holds one feedback entry: its int type and status, the feedback text, an attachment value, the
 * reply text, and creation and update times kept as strings.
 */
package com.pelnetro.operation.entity.result;

import java.io.Serializable;

public class FeedBackDetailDTO implements Serializable {

    /**
     * Both ints default to 0, so a type or status that was never set cannot be told apart from a
     * real 0.
     */
    private int feedbackType;
    private int status;
    private String feedbackContent;
    private String feedbackAttach;
    private String replyContent;
    /**
     * These times are plain text, unlike the Long createTime in WithdrawalHistoryDTO, so they
     * cannot be compared or sorted as numbers without parsing first.
     */
    private String createTime;
    private String updateTime;

    public int getFeedbackType() {
        return feedbackType;
    }

    public void setFeedbackType(int feedbackType) {
        this.feedbackType = feedbackType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getFeedbackContent() {
        return feedbackContent;
    }

    public void setFeedbackContent(String feedbackContent) {
        this.feedbackContent = feedbackContent;
    }

    public String getFeedbackAttach() {
        return feedbackAttach;
    }

    public void setFeedbackAttach(String feedbackAttach) {
        this.feedbackAttach = feedbackAttach;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
