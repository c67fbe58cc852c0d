/*
 * Retrofit declarations for the ebikeDept-service paths; each method POSTs its params object as
 * the body and declares the server's HttpResult of the stated type.
 */
package com.pelnetro.operation.api

import com.pelnetro.operation.entity.BaseParams
import com.pelnetro.operation.entity.EbikeDepPageParams
import com.pelnetro.operation.entity.EbikeDepParams
import com.pelnetro.operation.entity.IdParams
import com.pelnetro.operation.entity.result.EbikeDepDTO
import com.pelnetro.operation.entity.result.EbikeDepDetailDTO
import com.pelnetro.operation.entity.result.EbikeDept
import com.pelnetro.operation.entity.result.ListResult
import com.pelnetro.operation.entity.result.ServiceContentDTO
import com.pelnetro.operation.http.HttpResult
import io.reactivex.Observable as k

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Stores and sub-institutions of a department.
 */
interface DeptApi {
    /**
     * The list query takes paged params and returns a ListResult, whereas the detail is fetched by
     * id.
     */
    @POST("ebikeDept-service/getDeptList")
    fun getDeptList(@Body params: EbikeDepPageParams): k<HttpResult<ListResult<EbikeDepDTO>>>

    @POST("ebikeDept-service/getDeptDetail")
    fun getDeptDetail(@Body params: IdParams): k<HttpResult<EbikeDepDetailDTO>>

    @POST("ebikeDept-service/getServiceList")
    fun getServiceList(@Body params: BaseParams): k<HttpResult<List<ServiceContentDTO>>>

    /**
     * Adding and updating share EbikeDepParams, and both answer with the resulting EbikeDept.
     */
    @POST("ebikeDept-service/addDept")
    fun addDept(@Body params: EbikeDepParams): k<HttpResult<EbikeDept>>

    @POST("ebikeDept-service/updateDept")
    fun updateDept(@Body params: EbikeDepParams): k<HttpResult<EbikeDept>>

    @POST("ebikeDept-service/closeDept")
    fun closeDept(@Body params: IdParams): k<HttpResult<String>>

    /**
     * Uses the same params type as addDept and updateDept but returns only a String.
     */
    @POST("ebikeDept-service/updateOrgPicNotice")
    fun updateOrgPicNotice(@Body params: EbikeDepParams): k<HttpResult<String>>
}
