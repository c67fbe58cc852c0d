/*
 * Retrofit declarations for the association-service paths: each method POSTs its params object as
 * the request body and declares the server's HttpResult of the stated type.
 */
package com.pelnetro.operation.api

import com.pelnetro.operation.entity.AdmissionReviewListParams
import com.pelnetro.operation.entity.BaseParams
import com.pelnetro.operation.entity.EbikeAssociationNoticeListParams
import com.pelnetro.operation.entity.IdParams
import com.pelnetro.operation.entity.result.AdmissionInfo
import com.pelnetro.operation.entity.result.AdmissionReviewListDTO
import com.pelnetro.operation.entity.result.ListResult
import com.pelnetro.operation.entity.result.NoticeListDTO
import com.pelnetro.operation.http.HttpResult
import io.reactivex.Observable as k

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The industry association: notices, membership and contacts.
 */
interface AssociationApi {
    /**
     * Returns a bare list, while getAnnouncementList takes the same params type and returns a
     * ListResult wrapper.
     */
    @POST("association-service/getLastNoticeList")
    fun getLastNoticeList(@Body params: EbikeAssociationNoticeListParams): k<HttpResult<List<NoticeListDTO>>>

    @POST("association-service/getAnnouncementList")
    fun getAnnouncementList(@Body params: EbikeAssociationNoticeListParams): k<HttpResult<ListResult<NoticeListDTO>>>

    @POST("association-service/getNoticeDetail")
    fun getNoticeDetail(@Body params: IdParams): k<HttpResult<NoticeListDTO>>

    /**
     * Both this and applyJoin answer with a plain Int inside HttpResult.
     */
    @POST("association-service/getMemberStatus")
    fun getMemberStatus(@Body params: BaseParams): k<HttpResult<Int>>

    /**
     * Admission instructions are looked up by id and come back as the same NoticeListDTO type as a
     * notice detail.
     */
    @POST("association-service/getAdmissionInstructionsDetail")
    fun getAdmissionInstructionsDetail(@Body params: IdParams): k<HttpResult<NoticeListDTO>>

    @POST("association-service/applyJoin")
    fun applyJoin(@Body params: BaseParams): k<HttpResult<Int>>

    @POST("association-service/getAdmissionInfo")
    fun getAdmissionInfo(@Body params: BaseParams): k<HttpResult<AdmissionInfo>>

    /**
     * Both contact queries take AdmissionReviewListParams and return the same wrapped result type;
     * only the path tells them apart.
     */
    @POST("association-service/listContactsGroup")
    fun listContactsGroup(@Body params: AdmissionReviewListParams): k<HttpResult<ListResult<AdmissionReviewListDTO>>>

    @POST("association-service/getAssociationContacts")
    fun getAssociationContacts(@Body params: AdmissionReviewListParams): k<HttpResult<ListResult<AdmissionReviewListDTO>>>
}
