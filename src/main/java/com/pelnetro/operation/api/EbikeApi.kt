/*
 * Retrofit declarations for the ebike-service paths plus one raw download. Each POST method sends
 * its params object as the body and declares the server's HttpResult of the stated type.
 * downloadFile skips the HttpResult wrapper and hands back the raw ResponseBody.
 */
package com.pelnetro.operation.api

import com.pelnetro.operation.entity.AppVersionUpdateParams
import com.pelnetro.operation.entity.BaseParams
import com.pelnetro.operation.entity.IdParams
import com.pelnetro.operation.entity.MessageParams
import com.pelnetro.operation.entity.MyRecordParams
import com.pelnetro.operation.entity.PhoneParams
import com.pelnetro.operation.entity.UploadParams
import com.pelnetro.operation.entity.result.AppUpgradeDTO
import com.pelnetro.operation.entity.result.EbikeImageUploadDTO
import com.pelnetro.operation.entity.result.EbikeNotifyMessageDTO
import com.pelnetro.operation.entity.result.EbikeRecordDTO
import com.pelnetro.operation.entity.result.ListResult
import com.pelnetro.operation.entity.result.MyRecordAllDTO
import com.pelnetro.operation.entity.result.ProtocolDTO
import com.pelnetro.operation.entity.result.QualifiedCheckResult
import com.pelnetro.operation.entity.result.RegistrationRecordDTO
import com.pelnetro.operation.entity.result.TokenDTO
import com.pelnetro.operation.entity.result.ValidatePhoneDTO
import com.pelnetro.operation.http.HttpResult
import io.reactivex.Observable as k
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Bike records, uploads, notices and app updates. downloadFile fetches any url as a stream.
 */
interface EbikeApi {
    @Streaming
    @GET
    fun downloadFile(@Url url: String): k<ResponseBody>

    @POST("ebike-service/getUploadToken")
    fun getUploadToken(@Body params: BaseParams): k<HttpResult<TokenDTO>>

    @POST("ebike-service/selectProtocolByType")
    fun selectProtocolByType(@Body params: IdParams): k<HttpResult<ProtocolDTO>>

    /**
     * Version checks use their own AppVersionUpdateParams and return an AppUpgradeDTO.
     */
    @POST("ebike-service/getUpdateVersion")
    fun getUpdateVersion(@Body params: AppVersionUpdateParams): k<HttpResult<AppUpgradeDTO>>

    @POST("ebike-service/getNotifyList")
    fun getNotifyList(@Body params: MessageParams): k<HttpResult<List<EbikeNotifyMessageDTO>>>

    @POST("ebike-service/getEbikeRecordDetail")
    fun getEbikeRecordDetail(@Body params: IdParams): k<HttpResult<EbikeRecordDTO>>

    /**
     * This and checkTagRecord take the same MyRecordParams; this returns a ListResult, while
     * checkTagRecord returns a single MyRecordAllDTO.
     */
    @POST("ebike-service/getImageUploadList")
    fun getImageUploadList(@Body params: MyRecordParams): k<HttpResult<ListResult<EbikeImageUploadDTO>>>

    @POST("ebike-service/checkTagRecord")
    fun checkTagRecord(@Body params: MyRecordParams): k<HttpResult<MyRecordAllDTO>>

    /**
     * updateImgUpload, submitEnterpriseRecord, updateGps and updateGpsOnline all take UploadParams
     * and answer with a String; only the path differs.
     */
    @POST("ebike-service/updateImgUpload")
    fun updateImgUpload(@Body params: UploadParams): k<HttpResult<String>>

    @POST("ebike-service/submitEnterpriseRecord")
    fun submitEnterpriseRecord(@Body params: UploadParams): k<HttpResult<String>>

    @POST("ebike-service/checkEnterprisePhone")
    fun checkEnterprisePhone(@Body params: PhoneParams): k<HttpResult<ValidatePhoneDTO>>

    @POST("ebike-service/updateGps")
    fun updateGps(@Body params: UploadParams): k<HttpResult<String>>

    @POST("ebike-service/updateGpsOnline")
    fun updateGpsOnline(@Body params: UploadParams): k<HttpResult<String>>

    /**
     * A single registration is looked up by id, while getRegistrationDetailList queries by
     * PhoneParams and returns a ListResult.
     */
    @POST("ebike-service/getRegistrationDetail")
    fun getRegistrationDetail(@Body params: IdParams): k<HttpResult<RegistrationRecordDTO>>

    @POST("ebike-service/getRegistrationDetailList")
    fun getRegistrationDetailList(@Body params: PhoneParams): k<HttpResult<ListResult<RegistrationRecordDTO>>>

    /**
     * The scan lookup reuses IdParams as its body and returns a QualifiedCheckResult.
     */
    @POST("ebike-service/getInfoByScanCode")
    fun getInfoByScanCode(@Body params: IdParams): k<HttpResult<QualifiedCheckResult>>
}
