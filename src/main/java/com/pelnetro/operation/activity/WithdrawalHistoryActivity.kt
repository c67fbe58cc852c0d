/*
 * Shows either income or withdrawal records, chosen by the int extra under statusKey. onCreate
 * reads that status and sets the matching toolbar title, then initData requests the records with
 * the status attached. On success, a non-null row list fills the RecyclerView through
 * WithdrawalHistoryAdapter, and a null list switches to the empty layout.
 */
package com.pelnetro.operation.activity

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelnetro.common_library.ToastUtils
import com.pelnetro.operation.R
import com.pelnetro.operation.api.WalletApi
import com.pelnetro.operation.adapter.WithdrawalHistoryAdapter
import com.pelnetro.operation.entity.PageTimeParams
import com.pelnetro.operation.entity.result.ListResult
import com.pelnetro.operation.entity.result.WithdrawalHistoryDTO
import com.pelnetro.operation.http.BaseObservable
import com.pelnetro.operation.http.BaseObserver
import com.pelnetro.operation.http.HttpHelper

class WithdrawalHistoryActivity : BaseActivity() {
    /**
     * Holds defaultStatus only until onCreate overwrites it with the intent value.
     */
    private var status = defaultStatus
    /**
     * Fixed at 0 and passed to the adapter; nothing here changes it.
     */
    val page = 0
    private lateinit var models: List<WithdrawalHistoryDTO>
    companion object {
        // Intent extra key for the status; callers put incomeStatus or withdrawStatus under it.
        val statusKey = "KEY_Withdrawal_Status"
        private val defaultStatus = 1
        /**
         * 收入记录
         */
        val incomeStatus = 2
        /**
         * 提现记录
         */
        val withdrawStatus = 4
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_withdrawal_history)
        // The intent must carry extras; a missing key gives 0 from getInt, which matches neither
        // constant, so no toolbar is set up, yet the request still goes out with status 0.
        status = intent.extras!!.getInt(statusKey)
        if (status == incomeStatus) {
            BaseActivity.setupToolbar(this, "收入记录", true)
        } else if (status == withdrawStatus) {
            BaseActivity.setupToolbar(this, "提现记录", true)
        }
        initData()
    }
    private fun initData() {
        val params = PageTimeParams()
        params.authParams = authParams
        params.clientParams = clientParams
        // The status travels with the request, so the same screen serves both record types.
        params.status = status
        HttpHelper.create(WalletApi::class.java).getWithdrawList(params).compose(BaseObservable<ListResult<WithdrawalHistoryDTO>>())
                .subscribe(object : BaseObserver<ListResult<WithdrawalHistoryDTO>>(this) {
                    override fun onHandleSuccess(data: ListResult<WithdrawalHistoryDTO>) {
                        // Only null rows show the empty layout; an empty non-null list leaves the
                        // RecyclerView visible with no items.
                        if (data.rows != null) {
                            findViewById<View>(R.id.layout_empty).visibility = View.GONE
                            findViewById<RecyclerView>(R.id.rl_withdrawal_list).visibility = View.VISIBLE
                            models = data.rows
                            // The layout manager and adapter are set on each success, and models
                            // keeps the rows the adapter was built from.
                            findViewById<RecyclerView>(R.id.rl_withdrawal_list).layoutManager = LinearLayoutManager(this@WithdrawalHistoryActivity)
                            findViewById<RecyclerView>(R.id.rl_withdrawal_list).adapter = WithdrawalHistoryAdapter(this@WithdrawalHistoryActivity, models, page)
                        } else {
                            findViewById<View>(R.id.layout_empty).visibility = View.VISIBLE
                            findViewById<RecyclerView>(R.id.rl_withdrawal_list).visibility = View.GONE
                        }
                    }
                    override fun onHandleError(code: Int, message: String) {
                        ToastUtils.showShort(message)
                    }
                })
    }
}
