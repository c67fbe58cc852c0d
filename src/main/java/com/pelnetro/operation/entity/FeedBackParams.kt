/*
 * Feedback submission parameters: a type code defaulting to 1, content text and an attachment.
 */
package com.pelnetro.operation.entity

class FeedBackParams: BaseParams() {
    //反馈类型 1：意见建议、2：故障申报、3：其他
    var feedbackType: Int = 1
    //反馈内容
    var feedbackContent: String = ""
    //附件
    var feedbackAttach: String = ""
}
