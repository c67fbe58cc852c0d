/*
 * Declares four Retrofit POST calls under order-service: each sends its params object as the
 * request body and returns an RxJava Observable (imported as k) of HttpResult. Detail and cancel
 * both take only an IdParams.
 */
package com.pelnetro.operation.api

import com.pelnetro.operation.entity.IdParams
import com.pelnetro.operation.entity.OrderManagementParams
import com.pelnetro.operation.entity.PayOrderParams
import com.pelnetro.operation.entity.result.ListResult
import com.pelnetro.operation.entity.result.OrderDTO
import com.pelnetro.operation.entity.result.OrderManagementDTO
import com.pelnetro.operation.http.HttpResult
import io.reactivex.Observable as k

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Orders and their payment.
 */
interface OrderApi {
    @POST("order-service/payOrder")
    fun payOrder(@Body params: PayOrderParams): k<HttpResult<String>>

    @POST("order-service/getOrderDetail")
    fun getOrderDetail(@Body params: IdParams): k<HttpResult<OrderDTO>>

    /**
     * Only this call answers with a ListResult page, and its filter is OrderManagementParams
     * rather than an id.
     */
    @POST("order-service/getOrderList")
    fun getOrderList(@Body params: OrderManagementParams): k<HttpResult<ListResult<OrderManagementDTO>>>

    @POST("order-service/cancelOrder")
    fun cancelOrder(@Body params: IdParams): k<HttpResult<Boolean>>
}
