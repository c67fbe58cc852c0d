/*
 * Two Retrofit POST calls on record-service: a paged list filtered by AdminRecordListParams and a
 * single fetch by IdParams. Both return ManageRecordListDTO inside HttpResult on an RxJava
 * Observable, the list wrapped in ListResult.
 */
package com.pelnetro.operation.api

import com.pelnetro.operation.entity.AdminRecordListParams
import com.pelnetro.operation.entity.IdParams
import com.pelnetro.operation.entity.result.ListResult
import com.pelnetro.operation.entity.result.ManageRecordListDTO
import com.pelnetro.operation.http.HttpResult
import io.reactivex.Observable as k

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Customers of a department.
 */
interface RecordApi {
    @POST("record-service/listDepCustomers")
    fun listDepCustomers(@Body params: AdminRecordListParams): k<HttpResult<ListResult<ManageRecordListDTO>>>

    @POST("record-service/getRecordDetail")
    fun getRecordDetail(@Body params: IdParams): k<HttpResult<ManageRecordListDTO>>
}
