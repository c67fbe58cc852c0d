/*
 * Shows a QR code for a payment URL and lets the user check the order's payment state on demand.
 * initView takes the order id and the URL from the launching intent's extras and draws the QR
 * bitmap. The check button runs queryPayStatus, which fetches the order detail and writes a state
 * label back onto that same button. A broadcast receiver is registered in onCreate and
 * unregistered in onDestroy. When the scan-finished action arrives, the receiver opens
 * PayResultActivity.
 */
package com.pelnetro.operation.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import com.pelnetro.common_library.QRCodeUtil
import com.pelnetro.operation.R
import com.pelnetro.operation.api.OrderApi
import com.pelnetro.operation.entity.IdParams
import com.pelnetro.operation.entity.result.OrderDTO
import com.pelnetro.operation.http.BaseObservable
import com.pelnetro.operation.http.HttpHelper
import com.pelnetro.operation.http.ProgressObserver

class QrCodePayOrderActivity : BaseActivity(), View.OnClickListener {

    /**
     * Set from the KEY_ID extra in initView and sent as IdParams.id by queryPayStatus; it stays
     * empty when the activity starts with no extras.
     */
    private var orderId = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qrcode_pay_order)
        BaseActivity.setupToolbar(this, "订单扫码支付", true)
        initView()
        // This registration must stay paired with the unregister in onDestroy, because
        // unregistering a receiver that was never registered throws IllegalArgumentException.
        registerReceiver(scanedFinishReceiver, IntentFilter("N_KEY_Pay_Scaned_Finish"))
    }

    private fun initView() {
        val bundle = intent.extras
        if (bundle != null) {
            orderId = bundle.getString("KEY_ID").toString()
            val url = bundle.getString("KEY_DATA")
            val qrcodeBt = QRCodeUtil.createQRCodeBitmap(url, 600)
            findViewById<ImageView>(R.id.iv_qr_code1).setImageBitmap(qrcodeBt)
        }
        // The check button is both the trigger and the output, since queryPayStatus replaces its
        // label with the order state.
        findViewById<Button>(R.id.btn_check_paystatus).setOnClickListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(scanedFinishReceiver)
    }

    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.btn_check_paystatus -> {
                queryPayStatus()
            }
        }
    }

    private val scanedFinishReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Started from this screen, which is not finished, so it stays beneath the result screen.
            startActivity(Intent(this@QrCodePayOrderActivity, PayResultActivity::class.java))
        }
    }

    /**
     * Sends the base activity's authParams and clientParams with orderId to getOrderDetail and
     * runs the reply through BaseObservable; only onHandleSuccess is overridden, so
     * ProgressObserver's own code handles everything else.
     */
    private fun queryPayStatus() {
        val params = IdParams()
        params.authParams = authParams
        params.clientParams = clientParams
        params.id = orderId
        val call = HttpHelper.create(OrderApi::class.java).getOrderDetail(params)
        call.compose(BaseObservable<OrderDTO>())
            .subscribe(object : ProgressObserver<OrderDTO>(this@QrCodePayOrderActivity) {
                override fun onHandleSuccess(data: OrderDTO) {
                    // Each state code from 1 to 6 maps to its own label, so 2 gives the completed
                    // label; any other value gives an empty string, which blanks the button text.
                    var orderState = when (data.orderState) {
                        //订单状态 1待支付，2交易完成，3交易关闭,4交易失败,5 全额退款,6异常处理
                        1 -> {
                            "等待支付"
                        }
                        2 -> {
                            "交易完成"
                        }
                        3 -> {
                            "交易关闭"
                        }
                        4 -> {
                            "交易失败"
                        }
                        5 -> {
                            "全额退款"
                        }
                        6 -> {
                            "异常处理"
                        }
                        else -> {
                            ""
                        }
                    }
                    findViewById<Button>(R.id.btn_check_paystatus).text = orderState
                }
            })
    }
}
