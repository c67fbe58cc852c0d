package com.pelnetro.operation.api

import com.pelnetro.operation.entity.BaseParams
import com.pelnetro.operation.entity.IdParams
import com.pelnetro.operation.entity.PageTimeParams
import com.pelnetro.operation.entity.PersonalStatisticsParams
import com.pelnetro.operation.entity.result.HomeStatisticsDTO
import com.pelnetro.operation.entity.result.PerStaDTO
import com.pelnetro.operation.entity.result.PersonalStatisticsDTO
import com.pelnetro.operation.entity.result.StatisticsDTO
import com.pelnetro.operation.http.HttpResult
import com.pelnetro.operation.model.store.StoreInfo
import io.reactivex.Observable as k

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Des : 数据统计服务
 *
 */
interface StatisticsService {

    /**
     * 运营端-获取个人当日概览
     */
    @POST("statisticalAnalysis-service/assPersonTodayOverview")
    fun getPersonalTodayOverview(@Body params: BaseParams): k<HttpResult<PerStaDTO>>

    /**
     * 获取组织成员统计
     */
    @POST("statisticalAnalysis-service/assStatisticsByOrgMember")
    fun getStatisticsByOrgMember(@Body params: PageTimeParams): k<HttpResult<List<PersonalStatisticsDTO>>>

    /**
     * 运营端-获取个人预约数量（根据时间）
     */
    @POST("statisticalAnalysis-service/assAppointStatisticsByPerson")
    fun getAppointStatisticsByPerson(@Body params: PersonalStatisticsParams): k<HttpResult<List<PersonalStatisticsDTO>>>

    /**
     * 运营端-获取门店当日概览
     */
    @POST("statisticalAnalysis-service/assOrgTodayOverview")
    fun getOrgTodayOverview(@Body params: BaseParams): k<HttpResult<StoreInfo>>

    /**
     * 首页统计数据
     */
    @POST("statisticalAnalysis-service/getHomeStatistics")
    fun getHomeStatistics(@Body params: IdParams): k<HttpResult<HomeStatisticsDTO>>

    /**
     * 获取组织成员预约数量时间统计
     */
    @POST("statisticalAnalysis-service/assAppointStatisticsByOrgMember")
    fun getAppointStatisticsByOrgMember(@Body params: PageTimeParams): k<HttpResult<List<PersonalStatisticsDTO>>>

    /**
     * 运营端-获取个人上传备案数量（根据时间）
     */
    @POST("statisticalAnalysis-service/assUploadStatisticsByPerson")
    fun getUploadStatisticsByPerson(@Body params: PersonalStatisticsParams): k<HttpResult<List<PersonalStatisticsDTO>>>

    /**
     * 门店人员个人备案统计
     */
    @POST("statisticalAnalysis-service/recordStatisticsByPerson")
    fun getRecordStatisticsByPerson(@Body params: IdParams): k<HttpResult<StatisticsDTO>>

    /**
     * 获取机构时间预约数量统计
     */
    @POST("statisticalAnalysis-service/assAppointStatisticsByOrg")
    fun getAppointStatisticsByOrg(@Body params: PageTimeParams): k<HttpResult<List<PersonalStatisticsDTO>>>

    /**
     * 获取机构备案数量时间统计
     */
    @POST("statisticalAnalysis-service/assStatisticsByOrg")
    fun getStatisticsByOrg(@Body params: PageTimeParams): k<HttpResult<List<PersonalStatisticsDTO>>>
}
