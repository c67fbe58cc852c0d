/*
 * Lets the user pick a payment method for an order passed in the intent, submits a pay request and
 * routes to the next screen by the chosen method. initView hides options that the setup parameters
 * switch off. Each click writes payType and transactType into the shared payOrderParams before
 * submitPayOrder sends it, and routeByPayType reads the same fields when the server replies. The
 * toolbar text, the sixth option and the confirmed back dialog all lead to the home screen.
 */
package com.pelnetro.operation.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.pelnetro.operation.R
import com.pelnetro.operation.api.OrderApi
import com.pelnetro.operation.entity.PayOrderParams
import com.pelnetro.operation.entity.SetupParamsDTO
import com.pelnetro.operation.entity.result.OrderDTO
import com.pelnetro.operation.http.BaseObservable
import com.pelnetro.operation.http.HttpHelper
import com.pelnetro.operation.http.ProgressObserver
import com.cyretor.dialogutil.DialogUtil
import com.cyretor.dialogutil.listener.DialogButtonListener
import kotlinx.android.synthetic.main.activity_pay_select.*

/**
 *    desc   : 支付订单
 */
class PaySelectActivity : BaseActivity(), View.OnClickListener {

    // Stays an empty OrderDTO until onCreate reads the passed order; its id is sent with the
    // request and forwarded to the QR screen.
    private var order: OrderDTO = OrderDTO()

    // Reused across clicks: each option overwrites payType and transactType, so the last click
    // decides both the request and the routing.
    private var payOrderParams: PayOrderParams = PayOrderParams()

    private fun jumpToHome() {
        jumpToActivity(HomeActivity::class.java)
    }

    /**
     * 提交支付订单
     */
    private fun submitPayOrder() {
        // Auth and client parameters are copied in from BaseActivity at submit time, together with
        // the order id.
        payOrderParams.authParams = authParams
        payOrderParams.clientParams = clientParams
        payOrderParams.orderId = order.id

        HttpHelper.create(OrderApi::class.java).payOrder(payOrderParams)
                .compose(BaseObservable())
                .subscribe(object : ProgressObserver<String>(this) {
                    // The returned string is passed unchanged to the next screen as KEY_DATA.
                    override fun onHandleSuccess(data: String) {
                        // 订单跳转
                        routeByPayType(data)
                    }

                })
    }

    /**
     * 根据支付类型选择跳转
     */
    private fun routeByPayType(data: String) {
        // payType 2 or 3 with transactType 5 opens QrCodePayOrderActivity with the response and
        // order id, and payType 4 opens PayResultActivity. Any other pair, such as 3 with 6,
        // starts no screen.
        when (payOrderParams.payType) {
            2 -> {
                when (payOrderParams.transactType) {
                    5 -> {
                        val params = Bundle()
                        params.putString("KEY_DATA", data)
                        params.putString("KEY_ID", order.id)
                        jumpToActivity(QrCodePayOrderActivity::class.java, params)
                    }

                }
            }
            3 -> {
                when (payOrderParams.transactType) {
                    5 -> {
                        val params = Bundle()
                        params.putString("KEY_DATA", data)
                        params.putString("KEY_ID", order.id)
                        jumpToActivity(QrCodePayOrderActivity::class.java, params)
                    }

                }
            }
            4 -> {
                jumpToActivity(PayResultActivity::class.java)
            }
        }
    }

    private fun initView() {
        ll_pay_type1.setOnClickListener(this)
        ll_pay_type2.setOnClickListener(this)
        ll_pay_type3.setOnClickListener(this)
        ll_pay_type4.setOnClickListener(this)
        ll_pay_type5.setOnClickListener(this)
        ll_pay_type6.setOnClickListener(this)
        // Options 2 and 4 start hidden whatever the setup parameters say.
        ll_pay_type2.visibility = View.GONE
        ll_pay_type4.visibility = View.GONE

        val setupParams = SetupParamsDTO.getInstance()

        /**
         * 支付类型选择。在线支付
         */
        val isOnPay = setupParams.getIsOnpay()
        // 0 hides online options 1 to 4; any other value leaves options 1 and 3 visible.
        if (isOnPay == 0) {
            ll_pay_type1.visibility = View.GONE
            ll_pay_type2.visibility = View.GONE
            ll_pay_type3.visibility = View.GONE
            ll_pay_type4.visibility = View.GONE
        }

        /**
         * 支付类型选择。线下支付
         */
        val isOfflinePay = setupParams.getIsOfflinePay()
        // 0 hides option 5, the only option that submits payType 4.
        if (isOfflinePay == 0) {
            ll_pay_type5.visibility = View.GONE
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pay_select)
        setupToolbarWithRightText(this, "支付订单", false, "放弃支付")
        findViewById<Toolbar>(R.id.toolbar).findViewById<TextView>(R.id.toolbar_right_text).setOnClickListener {
            jumpToHome()
        }

        initView()

        // 获取上个页面传过来的数据
        val bundle = this.intent.extras
        if (bundle != null) {
            // The order must arrive as a Serializable OrderDTO under KEY_DATA. Without extras the
            // empty default order stays and the price text is not set.
            order = bundle.getSerializable("KEY_DATA") as OrderDTO

            // 订单金额
            tv_pay_price.text = "支付金额:${order.price}"
        }
    }


    // Maps each option to a payType/transactType pair: 1 is 3/5, 2 is 3/6, 3 is 2/5, 4 is 2/6 and
    // 5 is 4/0. Option 6 submits nothing and goes home.
    override fun onClick(view: View) {
        when (view.id) {
            R.id.ll_pay_type1 -> {
                payOrderParams.payType = 3
                payOrderParams.transactType = 5
                submitPayOrder()
            }
            R.id.ll_pay_type2 -> {
                payOrderParams.payType = 3
                payOrderParams.transactType = 6
                submitPayOrder()
            }
            R.id.ll_pay_type3 -> {
                payOrderParams.payType = 2
                payOrderParams.transactType = 5
                submitPayOrder()
            }
            R.id.ll_pay_type4 -> {
                payOrderParams.payType = 2
                payOrderParams.transactType = 6
                submitPayOrder()
            }
            R.id.ll_pay_type5 -> {
                payOrderParams.payType = 4
                payOrderParams.transactType = 0
                submitPayOrder()
            }
            R.id.ll_pay_type6 -> {
                jumpToHome()
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            // The first dialog button goes home; the second has an empty handler here, so no jump
            // happens.
            DialogUtil.create("", "尚未选择支付方式，是否离开当前页面？", object : DialogButtonListener() {
                override fun onFirst() {
                    jumpToHome()
                }

                override fun onSecond() {
                }

            }).show()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
