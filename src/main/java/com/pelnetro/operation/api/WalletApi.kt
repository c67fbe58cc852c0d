/*
 * Retrofit declarations for twelve wallet-service POST calls, each sending its params as the
 * request body and returning an RxJava Observable of HttpResult. They cover statistics that need
 * only BaseParams, paged lists answered with ListResult, a withdrawal request, and binding or
 * removing payout accounts.
 */
package com.pelnetro.operation.api

import com.pelnetro.operation.entity.BaseParams
import com.pelnetro.operation.entity.BindParams
import com.pelnetro.operation.entity.IdParams
import com.pelnetro.operation.entity.PageParams
import com.pelnetro.operation.entity.PageTimeParams
import com.pelnetro.operation.entity.WithdrawalParams
import com.pelnetro.operation.entity.result.BandCardDTO
import com.pelnetro.operation.entity.result.FinancialDTO
import com.pelnetro.operation.entity.result.ListResult
import com.pelnetro.operation.entity.result.WithdrawalDTO
import com.pelnetro.operation.entity.result.WithdrawalHistoryDTO
import com.pelnetro.operation.http.HttpResult
import io.reactivex.Observable as k

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The store wallet: income, withdrawals and the accounts paid to.
 */
interface WalletApi {
    @POST("wallet-service/getStatistics")
    fun getStatistics(@Body params: BaseParams): k<HttpResult<FinancialDTO>>

    @POST("wallet-service/getMerchantWithdrawalStatistics")
    fun getMerchantWithdrawalStatistics(@Body params: BaseParams): k<HttpResult<WithdrawalDTO>>

    @POST("wallet-service/getBankCardList")
    fun getBankCardList(@Body params: PageParams): k<HttpResult<ListResult<BandCardDTO>>>

    /**
     * Answers with the same BandCardDTO rows as getBankCardList, so one item type serves both
     * lists.
     */
    @POST("wallet-service/getBankList")
    fun getBankList(@Body params: PageParams): k<HttpResult<ListResult<BandCardDTO>>>

    @POST("wallet-service/createWithdrawal")
    fun createWithdrawal(@Body params: WithdrawalParams): k<HttpResult<String>>

    /**
     * The only wallet list filtered by PageTimeParams rather than plain PageParams.
     */
    @POST("wallet-service/getWithdrawList")
    fun getWithdrawList(@Body params: PageTimeParams): k<HttpResult<ListResult<WithdrawalHistoryDTO>>>

    /**
     * The three bind calls share BindParams and all answer with a String, so they differ only in
     * path.
     */
    @POST("wallet-service/bindBankCard")
    fun bindBankCard(@Body params: BindParams): k<HttpResult<String>>

    @POST("wallet-service/bindWechat")
    fun bindWechat(@Body params: BindParams): k<HttpResult<String>>

    @POST("wallet-service/bindAlipay")
    fun bindAlipay(@Body params: BindParams): k<HttpResult<String>>

    /**
     * Bank cards are removed by id and answer Boolean; the WeChat and Alipay removals below carry
     * no id, only BaseParams, and answer Any.
     */
    @POST("wallet-service/deleteBankCard")
    fun deleteBankCard(@Body params: IdParams): k<HttpResult<Boolean>>

    @POST("wallet-service/deleteWechat")
    fun deleteWechat(@Body params: BaseParams): k<HttpResult<Any>>

    @POST("wallet-service/deleteAlipay")
    fun deleteAlipay(@Body params: BaseParams): k<HttpResult<Any>>
}
