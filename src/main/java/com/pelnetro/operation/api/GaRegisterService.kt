package com.pelnetro.operation.api

import com.pelnetro.operation.entity.CheckCertificationParams
import com.pelnetro.operation.entity.IdParams
import com.pelnetro.operation.entity.SearchEbikeParams
import com.pelnetro.operation.entity.SubmitCertificationParams
import com.pelnetro.operation.entity.SubmitRecordParams
import com.pelnetro.operation.entity.result.CarInventoryListDTO
import com.pelnetro.operation.entity.result.SubmitCertificationResult
import com.pelnetro.operation.http.HttpResult
import io.reactivex.Observable as k

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Des :公安项目-备案Service
 *
 */
interface GaRegisterService {
    /**
     * 检验是否需要人证核验
     */
    @POST("ga-register/checkCertification")
    fun checkCertification(@Body params: CheckCertificationParams): k<HttpResult<SubmitCertificationResult>>

    /**
     * 取消备案
     */
    @POST("ga-register/cancelGaEbikeRecord")
    fun cancelGaEbikeRecord(@Body params: IdParams): k<HttpResult<Boolean>>

    /**
     * 车牌号搜索电单车
     */
    @POST("ebkeInfoInspection/searchEbike")
    fun searchEbike(@Body params: SearchEbikeParams): k<HttpResult<CarInventoryListDTO>>


    /**
     * 门店提交公安备案的人证核对信息
     */
    @POST("ga-register/submitCertification")
    fun submitCertification(@Body params: SubmitCertificationParams): k<HttpResult<SubmitCertificationResult>>

    /**
     * 完善备案
     */
    @POST("record-service/updateRecordForGaregister")
    fun updateGaRecord(@Body params: SubmitRecordParams): k<HttpResult<Boolean>>

    /**
     * 车牌号搜索电单车
     */
    @POST("ebkeInfoInspection/searchEbikeForInspection")
    fun searchEbikeForInspection(@Body params: SearchEbikeParams): k<HttpResult<CarInventoryListDTO>>

    /**
     * 门店提交公安备案
     */
    @POST("ga-register/submitRecord")
    fun submitGaRecord(@Body params: SubmitRecordParams): k<HttpResult<String>>
}
