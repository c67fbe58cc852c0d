/*
 * Declares the Retrofit endpoints for managing an organization's operating staff: creating,
 * updating, unbinding and listing them, plus transferring the organization admin role. Each method
 * posts its params object as the request body and returns an RxJava Observable of HttpResult, so
 * no request is sent until a caller subscribes.
 */
package com.pelnetro.operation.api

import com.pelnetro.operation.entity.DepAdminParams
import com.pelnetro.operation.entity.IdParams
import com.pelnetro.operation.entity.SearchPageParams
import com.pelnetro.operation.entity.UpgradeIdParams
import com.pelnetro.operation.entity.result.DepAdminDTO
import com.pelnetro.operation.entity.result.ListResult
import com.pelnetro.operation.http.HttpResult
import io.reactivex.Observable as k

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Only createDepAdmin yields a String payload and the other writes yield Boolean, while the list
 * call pages through SearchPageParams and wraps DepAdminDTO rows in ListResult.
 */
interface DepAdminService {
    /**
     * 修改运营人员
     */
    @POST("deptPersonalManagement-service/updateDepOperate")
    fun updateDepAdmin(@Body params: DepAdminParams): k<HttpResult<Boolean>>

    /**
     * 删除运营人员
     */
    @POST("deptPersonalManagement-service/unbindDepOperate")
    fun unbindDepAdmin(@Body params: IdParams): k<HttpResult<Boolean>>

    /**
     * 获取运营人员列表
     */
    @POST("deptPersonalManagement-service/getDepOperateList")
    fun getDepAdminList(@Body params: SearchPageParams): k<HttpResult<ListResult<DepAdminDTO>>>

    /**
     * 转让机构管理员
     */
    @POST("ebikeDept-service/orgAdminTransfer")
    fun transferOrgAdmin(@Body params: UpgradeIdParams): k<HttpResult<Boolean>>

    /**
     * 新增运营人员
     */
    @POST("deptPersonalManagement-service/createDepOperate")
    fun createDepAdmin(@Body params: DepAdminParams): k<HttpResult<String>>
}
