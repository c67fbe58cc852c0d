/*
 * Fetches wallet statistics once on creation and fills two amount fields; two text buttons open
 * the withdrawal screen and the withdrawal history. The request is sent only from onCreate, so the
 * amounts are not refreshed after returning from another screen.
 */
package com.pelnetro.operation.activity

import android.os.Bundle
import android.view.View

import com.pelnetro.common_library.ToastUtils
import com.pelnetro.operation.R
import com.pelnetro.operation.api.WalletApi
import com.pelnetro.operation.entity.BaseParams
import com.pelnetro.operation.entity.result.FinancialDTO
import com.pelnetro.operation.http.BaseObservable
import com.pelnetro.operation.http.BaseObserver
import com.pelnetro.operation.http.HttpHelper

import kotlinx.android.synthetic.main.activity_financial_layout.*

/**
 * 财务管理
 */
class FinancialActivity : BaseActivity(), View.OnClickListener {

    // Both clickable views route here through setOnClickListener(this) in initView; clicks on any
    // other id do nothing.
    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_fin_add -> {
                jumpToActivity(WithdrawalActivity::class.java)
            }
            R.id.tv_fin_per -> {
                // Passes withdrawStatus under statusKey, both constants of
                // WithdrawalHistoryActivity, so the two sides agree on the key.
                val bundle02 = Bundle()
                bundle02.putInt(
                    WithdrawalHistoryActivity.statusKey,
                    WithdrawalHistoryActivity.withdrawStatus
                )
                jumpToActivity(WithdrawalHistoryActivity::class.java, bundle02)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_financial_layout)
        setupToolbar(this, "财务管理", true)
        // Listeners are set before the request is sent, so navigation works even while the
        // statistics are still loading.
        initView()
        initData()
    }

    // Sends BaseParams filled with the auth and client params. On success, balanceMoney goes to
    // tv_fin_chip_num and withdrawableMoney to tv_fin_gps_num via toString. On error, the server
    // message is toasted and both fields keep their layout text.
    private fun initData() {
        val params = BaseParams()
        params.authParams = authParams
        params.clientParams = clientParams
        val walletApi = HttpHelper.create(WalletApi::class.java)
        walletApi.getStatistics(params)
            .compose(BaseObservable())
            .subscribe(object : BaseObserver<FinancialDTO>(this) {
                override fun onHandleSuccess(data: FinancialDTO) {
                    tv_fin_chip_num.text = data.balanceMoney.toString()
                    tv_fin_gps_num.text = data.withdrawableMoney.toString()
                }

                override fun onHandleError(code: Int, message: String) {
                    ToastUtils.showShort(message)
                }
            })
    }

    private fun initView() {
        tv_fin_per.setOnClickListener(this)
        tv_fin_add.setOnClickListener(this)
    }
}
