/*
 * One Retrofit POST call, scanWriteOff-service/listVerifications, sends VerficationParams as the
 * request body and returns an RxJava Observable of HttpResult holding a ListResult of
 * VerficationDTO.
 */
package com.pelnetro.operation.api

import com.pelnetro.operation.entity.VerficationParams
import com.pelnetro.operation.entity.result.ListResult
import com.pelnetro.operation.entity.result.VerficationDTO
import com.pelnetro.operation.http.HttpResult
import io.reactivex.Observable as k

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Write-offs done by scanning.
 */
interface ScanWriteOffApi {
    @POST("scanWriteOff-service/listVerifications")
    fun listVerifications(@Body params: VerficationParams): k<HttpResult<ListResult<VerficationDTO>>>
}
