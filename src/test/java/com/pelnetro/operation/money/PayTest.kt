/*
 * Tests paying for orders and the order management screen. The department config on the server
 * decides which payment options show. The tests cover the QR code path with its status check, the
 * offline path with its back-key prompt, and the payment result pushes. push plays both the push
 * service and the system: it delivers a payload, then runs GetuiIntentService from the intent that
 * delivery queued. Order lists are read per tab, including paging by load-more and cancelling from
 * the unpaid tab.
 */
package com.pelnetro.operation.money

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.igexin.sdk.PushManager
import com.pelnetro.operation.Drive
import com.pelnetro.operation.R
import com.pelnetro.operation.text
import com.pelnetro.operation.activity.HomeActivity
import com.pelnetro.operation.activity.OrderManagementActivity
import com.pelnetro.operation.activity.PayResultActivity
import com.pelnetro.operation.activity.PaySelectActivity
import com.pelnetro.operation.activity.QrCodePayOrderActivity
import com.pelnetro.operation.push.GetuiIntentService
import com.pelnetro.standin.depConfig
import com.pelnetro.standin.newOrder
import com.pelnetro.standin.order
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Pay for an order, and manage my orders. */
@RunWith(RobolectricTestRunner::class)
class PayTest {

    private val server = Drive.server()

    @After fun stop() = server.close()

    /**
     * Read again on every use, so each call gives the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** Plays the push server and the system: the payload goes to the registered intent service, which is run. */
    private fun push(payload: String) {
        PushManager.getInstance().deliverPayload(app, payload.toByteArray())
        // Pops started services until one names GetuiIntentService; the others are discarded, and
        // first throws if the queue runs out.
        val intent = generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == GetuiIntentService::class.java.name }
        Robolectric.buildService(GetuiIntentService::class.java, intent).create().startCommand(0, 1)
        // Lets the work posted by the service run before the caller checks the screen or toasts.
        Drive.waitFor { true }
    }

    /** The orders screen's tab [position], shown. */
    private fun OrderManagementActivity.tab(position: Int): View {
        findViewById<ViewPager>(R.id.vp_ver_history)!!.currentItem = position
        Drive.waitFor { true }
        // The same lookup as the association tabs but keyed by KEY_POSITION; first throws if no
        // fragment has that position.
        return supportFragmentManager.fragments.first { it.requireArguments().getInt("KEY_POSITION") == position }.requireView()
    }

    private fun RecyclerView.firstRowPayNow(): PaySelectActivity {
        // Expects a single row and taps its pay button, which must lead to PaySelectActivity.
        Drive.click(Drive.rows(this, 1).single().findViewById(R.id.tv_ver_verbtn)!!)
        return Drive.next(PaySelectActivity::class.java)
    }

    private fun PaySelectActivity.shown(id: Int) = findViewById<View>(id)!!.visibility == View.VISIBLE

    @Test fun payAnUnpaidOrderByQrCode() {
        // With isOfflinePay set to 0, only the first and third of the five options show.
        server.depConfig.addProperty("isOfflinePay", 0)
        val orders = Drive.open(Drive.home(server), "订单管理", OrderManagementActivity::class.java)
        val pay = orders.tab(0).findViewById<RecyclerView>(R.id.rv_fragment_list)!!.firstRowPayNow()
        assertEquals("支付金额:50.00", pay.findViewById<View>(android.R.id.content)!!.text(R.id.tv_pay_price))
        assertEquals(listOf(true, false, true, false, false), listOf(R.id.ll_pay_type1, R.id.ll_pay_type2, R.id.ll_pay_type3, R.id.ll_pay_type4, R.id.ll_pay_type5).map { pay.shown(it) })
        Drive.click(pay.findViewById(R.id.ll_pay_type1)!!)
        val qr = Drive.next(QrCodePayOrderActivity::class.java)
        val sent = server.received("order-service/payOrder").single()
        // The first option sends payType 3 with transactType 5 and opens the QR code screen.
        assertEquals(listOf(3, 5), listOf(sent.get("payType").asInt, sent.get("transactType").asInt))
        assertNotNull(qr.findViewById<ImageView>(R.id.iv_qr_code1)!!.drawable)

        val status = qr.findViewById<Button>(R.id.btn_check_paystatus)!!
        Drive.click(status)
        // The first check finds the order unpaid. After orderState is set to 2 on the server, the
        // next check reads it as complete.
        Drive.waitFor("the state") { status.text == "等待支付" }
        server.order(sent.get("orderId").asString)!!.addProperty("orderState", 2)
        Drive.click(status)
        Drive.waitFor("the state") { status.text == "交易完成" }

        // A SUCCESS push with messageType 100 leads to the result screen.
        push("""{"messageType":100,"result":"SUCCESS"}""")
        Drive.next(PayResultActivity::class.java)
    }

    @Test fun offlinePayLeavingAsksFirstAndAFailedPaymentPushIsShown() {
        // With isOnpay set to 0, only the fifth option shows.
        server.depConfig.addProperty("isOnpay", 0)
        val orders = Drive.open(Drive.home(server), "订单管理", OrderManagementActivity::class.java)
        val pay = orders.tab(0).findViewById<RecyclerView>(R.id.rv_fragment_list)!!.firstRowPayNow()
        assertEquals(listOf(false, false, false, false, true), listOf(R.id.ll_pay_type1, R.id.ll_pay_type2, R.id.ll_pay_type3, R.id.ll_pay_type4, R.id.ll_pay_type5).map { pay.shown(it) })

        // Calls onKeyDown directly, so the screen's own back handling runs and asks before
        // leaving.
        pay.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        val ask = Drive.latestDialog() as AlertDialog
        assertEquals("尚未选择支付方式，是否离开当前页面？", shadowOf(ask).message)
        Drive.click(ask.getButton(DialogInterface.BUTTON_NEGATIVE))
        // peekNextStartedActivity looks without removing; null means the negative answer started
        // nothing.
        assertEquals(null, shadowOf(app).peekNextStartedActivity())
        pay.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        // The positive answer leaves for Home.
        Drive.click((Drive.latestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        Drive.next(HomeActivity::class.java)

        // The pay screen object is still usable after leaving. Its fifth option sends payType 4
        // with transactType 0 and opens the result screen.
        Drive.click(pay.findViewById(R.id.ll_pay_type5)!!)
        Drive.next(PayResultActivity::class.java)
        val sent = server.received("order-service/payOrder").single()
        assertEquals(listOf(4, 0), listOf(sent.get("payType").asInt, sent.get("transactType").asInt))

        push("""{"messageType":100,"result":"FAIL"}""")
        // A FAIL push shows a toast instead of opening a screen.
        assertEquals("支付失败，请重试！", Drive.toast())
    }

    @Test fun ordersByStatePagingAndCancellingAnUnpaidOrder() {
        val user = server.accounts.first()
        // Eleven new unpaid orders at 20.00 join the one already present, making twelve unpaid in
        // all.
        repeat(11) { server.newOrder(user, "备案登记", "闽C3000$it", "20.00") }
        val orders = Drive.open(Drive.home(server), "订单管理", OrderManagementActivity::class.java)

        // The completed tab holds one row whose cancel button is hidden, and the cancelled tab
        // starts empty.
        val done = Drive.rows(orders.tab(1).findViewById<RecyclerView>(R.id.rv_fragment_list)!!, 1).single()
        assertEquals(listOf("已完成", "泉州C23456"), listOf(done.text(R.id.tv_ver), done.text(R.id.tv_ver_plateno)))
        assertEquals(listOf(true, false), listOf(done, done.findViewById<View>(R.id.tv_ver_cancel)!!).map { it.isShown })
        Drive.waitFor("the empty list") { orders.tab(2).findViewById<View>(R.id.layout_empty)!!.visibility == View.VISIBLE }

        val unpaid = orders.tab(0)
        val list = unpaid.findViewById<RecyclerView>(R.id.rv_fragment_list)!!
        // The first page shows ten rows. Load-more asks for page 2 and adds the other two, and the
        // last row is the order that was already present.
        Drive.rows(list, 10)
        unpaid.findViewById<SmartRefreshLayout>(R.id.refresh_layout_fragment)!!.autoLoadMore()
        val rows = Drive.rows(list, 12)
        assertEquals(2, server.received("order-service/getOrderList").last().get("pageNum").asInt)
        assertEquals("泉州C12345", rows.last().text(R.id.tv_ver_plateno))
        unpaid.findViewById<SmartRefreshLayout>(R.id.refresh_layout_fragment)!!.autoLoadMore()
        // A further load-more finds nothing and shows the no-more-data toast.
        Drive.waitFor("the last page") { Drive.toast() == orders.getString(R.string.no_more_data) }

        // an unpaid order's two buttons stand side by side in its button bar
        val bar = rows.last().findViewById<View>(R.id.ll_verorderbtn)!!
        assertEquals(View.VISIBLE, bar.visibility)
        // A width above zero for each button shows both were laid out inside the visible bar.
        assertTrue(listOf(R.id.tv_ver_cancel, R.id.tv_ver_verbtn).all { bar.findViewById<View>(it)!!.width > 0 })
        Drive.click(rows.last().findViewById(R.id.tv_ver_cancel)!!)
        val ask = Drive.latestDialog() as AlertDialog
        assertEquals("是否取消订单？", shadowOf(ask).message)
        // Confirming returns to Home with a toast, and sends cancelOrder for that order, whose
        // state on the server becomes 3.
        Drive.click(ask.getButton(DialogInterface.BUTTON_POSITIVE))
        val home = Drive.next(HomeActivity::class.java)
        assertEquals("已关闭订单", Drive.toast())
        val cancelled = server.received("order-service/cancelOrder").single().get("id").asString
        assertEquals(3, server.order(cancelled)!!.get("orderState").asInt)
        assertEquals("泉州C12345", server.order(cancelled)!!.get("plateNo").asString)

        // the cancelled list shows the order without its buttons
        val gone = Drive.rows(Drive.open(home, "订单管理", OrderManagementActivity::class.java).tab(2).findViewById<RecyclerView>(R.id.rv_fragment_list)!!, 1).single()
        // The cancelled tab then lists that order with its row showing and its cancel button
        // hidden.
        assertEquals(listOf("已取消", "泉州C12345"), listOf(gone.text(R.id.tv_ver), gone.text(R.id.tv_ver_plateno)))
        assertEquals(listOf(true, false), listOf(gone, gone.findViewById<View>(R.id.tv_ver_cancel)!!).map { it.isShown })
    }
}
