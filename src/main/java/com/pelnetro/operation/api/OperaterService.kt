/*
 * Declares the Retrofit endpoints for an organization operator's account: login and auto-login
 * returning UserInfo, logout, password change and reset, verification codes, photo change and the
 * department config fetch. Two calls post UserParams to the baiduAip path to recognize a business
 * license or a passport, and return the result as a raw String. Every method posts its params as
 * the request body and returns a cold RxJava Observable of HttpResult, so each call runs only when
 * subscribed and runs again for each new subscriber.
 */
package com.pelnetro.operation.api

import com.pelnetro.operation.entity.BaseParams
import com.pelnetro.operation.entity.ChangePwdParams
import com.pelnetro.operation.entity.IdParams
import com.pelnetro.operation.entity.OperateLoginParams
import com.pelnetro.operation.entity.PhoneParams
import com.pelnetro.operation.entity.PhotoParams
import com.pelnetro.operation.entity.SetupParamsDTO
import com.pelnetro.operation.entity.UserParams
import com.pelnetro.operation.entity.result.UserInfo
import com.pelnetro.operation.http.HttpResult
import io.reactivex.Observable as k

import retrofit2.http.Body
import retrofit2.http.POST

interface OperaterService {
    /**
     * 获取config参数
     */
    @POST("ebikeDept-service/getDepConfig")
    fun getDepConfig(@Body params: BaseParams): k<HttpResult<SetupParamsDTO>>

    /**
     * Takes a ChangePwdParams and uses the org-specific path, unlike resetPassword, which takes
     * only an IdParams.
     */
    @POST("operater-service/changePasswordForOrg")
    fun changePassword(@Body params: ChangePwdParams): k<HttpResult<Boolean>>


    /**
     * 自动登录.
     */
    @POST("operater-service/autoLoginOrg")
    fun autoLogin(@Body params: OperateLoginParams): k<HttpResult<UserInfo>>

    /**
     * 发送验证码.
     */
    @POST("user-service/sendVerifyCode")
    fun sendVerifyCode(@Body params: PhoneParams): k<HttpResult<Boolean>>

    /**
     * Posts a PhotoParams body and reports success as a Boolean inside HttpResult.
     */
    @POST("operater-service/changePhoto")
    fun changePhoto(@Body params: PhotoParams): k<HttpResult<Boolean>>

    /**
     * 识别营业执照.
     */
    @POST("baiduAip/businessLicense")
    fun recognizeBusinessLicense(@Body params: UserParams): k<HttpResult<String>>

    /**
     * 退出登录.
     */
    @POST("operater-service/loginOut")
    fun logout(@Body params: BaseParams): k<HttpResult<Boolean>>


    /**
     * 机构登录.
     */
    @POST("operater-service/orgLogin")
    fun orgLogin(@Body params: OperateLoginParams): k<HttpResult<UserInfo>>

    /**
     * 识别护照.
     */
    @POST("baiduAip/passport")
    fun recognizePassport(@Body params: UserParams): k<HttpResult<String>>

    /**
     * 重置密码
     */
    @POST("operater-service/resetPassword")
    fun resetPassword(@Body params: IdParams): k<HttpResult<Boolean>>
}
