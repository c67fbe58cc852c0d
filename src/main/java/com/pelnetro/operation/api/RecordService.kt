package com.pelnetro.operation.api

import com.pelnetro.operation.entity.CheckPlateNoParams
import com.pelnetro.operation.entity.PhoneParams
import com.pelnetro.operation.entity.ServiceListParams
import com.pelnetro.operation.entity.UploadParams
import com.pelnetro.operation.entity.result.AppServicePackageListDTO
import com.pelnetro.operation.entity.result.CheckPlateNoDTO
import com.pelnetro.operation.entity.result.ListResult
import com.pelnetro.operation.entity.result.ValidatePhoneDTO
import com.pelnetro.operation.http.HttpResult
import io.reactivex.Observable as k

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Des : 电单车录入接口
 */
interface RecordService {
    /**
     * 校验车牌号码是否存在
     */
    @POST("record-service/V3checkPlateNo")
    fun checkPlateNo(@Body params: CheckPlateNoParams): k<HttpResult<CheckPlateNoDTO>>

    /**
     * 校验手机号码
     */
    @POST("record-service/validatePhoneForApp")
    fun validatePhone(@Body params: PhoneParams): k<HttpResult<ValidatePhoneDTO>>

    /**
     * 获取服务包列表
     */
    @POST("admin-package-service/getServicePackageList")
    fun getServicePackageList(@Body params: ServiceListParams): k<HttpResult<ListResult<AppServicePackageListDTO>>>

    /**
     * 完善备案
     */
    @POST("record-service/dealEnregister")
    fun enregisterRecord(@Body params: UploadParams): k<HttpResult<String>>

    /**
     * 保存录入信息
     */
    @POST("record-service/outlineUploadRecordV3")
    fun outlineUploadRecord(@Body params: UploadParams): k<HttpResult<String>>
}
