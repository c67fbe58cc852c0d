/*
 * Retrofit declarations for two feedback-service POST paths: creating feedback, which is answered
 * with a String, and fetching a feedback detail by id.
 */
package com.pelnetro.operation.api

import com.pelnetro.operation.entity.FeedBackParams
import com.pelnetro.operation.entity.IdParams
import com.pelnetro.operation.entity.result.FeedBackDetailDTO
import com.pelnetro.operation.http.HttpResult
import io.reactivex.Observable as k

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Feedback sent by staff and its answer.
 */
interface FeedbackApi {
    @POST("feedback-service/createFeedback")
    fun createFeedback(@Body params: FeedBackParams): k<HttpResult<String>>

    /**
     * The detail lookup reuses the shared IdParams body type.
     */
    @POST("feedback-service/getFeedbackDetail")
    fun getFeedbackDetail(@Body params: IdParams): k<HttpResult<FeedBackDetailDTO>>
}
