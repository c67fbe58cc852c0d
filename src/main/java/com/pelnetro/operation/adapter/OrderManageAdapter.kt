/*
 * Binds order rows for one tab of the order list and holds the cancel and pay actions. The status
 * given at construction applies to every row, so convert fills the common fields and then sets the
 * label, colour and bottom buttons for that one status. The cancel button goes through
 * CancelOrderClickListener and CancelOrderConfirmListener and ends in requestCloseOrder. The pay
 * button calls openPayPage, which starts PaySelectActivity.
 */
package com.pelnetro.operation.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.pelnetro.common_library.ToastUtils
import com.pelnetro.operation.R
import com.pelnetro.operation.api.OrderApi
import com.pelnetro.operation.activity.HomeActivity
import com.pelnetro.operation.activity.PaySelectActivity
import com.pelnetro.operation.entity.IdParams
import com.pelnetro.operation.entity.result.OrderDTO
import com.pelnetro.operation.entity.result.OrderManagementDTO
import com.pelnetro.operation.http.BaseObservable
import com.pelnetro.operation.http.HttpHelper
import com.pelnetro.operation.http.ProgressObserver
import com.pelnetro.operation.widget.CommonAdapter
import com.pelnetro.operation.widget.CommonViewHolder

/**
 * status is fixed for the whole adapter, not read per row: 0 is paid, 1 is awaiting payment, 2 is
 * completed and 3 is cancelled, as the labels in convert show. Any other value sets only the
 * common fields.
 */
class OrderManageAdapter(mContext: Context?, list: List<OrderManagementDTO>?, private val status: Int) : CommonAdapter<OrderManagementDTO>(mContext, list) {
    override fun convert(holder: CommonViewHolder, data: OrderManagementDTO, position: Int) {
        val orderTv = holder.getView<TextView>(R.id.tv_order_ver) ;//订单编号
        val verStatus = holder.getView<TextView>(R.id.tv_ver) ;//订单状态
        val verTitle = holder.getView<TextView>(R.id.tv_ver_title) ;//订单类型
        val verPlateno = holder.getView<TextView>(R.id.tv_ver_plateno) ;//车牌号
        val verPrice = holder.getView<TextView>(R.id.tv_ver_price) ;//订单金额
        val verPayprice = holder.getView<TextView>(R.id.tv_ver_payprice) ;//支付金额
        val verCancel = holder.getView<TextView>(R.id.tv_ver_cancel) ;//查看评论
        val verOther = holder.getView<TextView>(R.id.tv_ver_verbtn) ;//再次购买
        val verOrderbtn = holder.getView<LinearLayout>(R.id.ll_verorderbtn) ;//状态底部按钮


        // These fields are set for every status. Both amount views show getRealMoney, and statuses
        // 1 and 3 later replace the paid-amount prefix with the amount-due prefix.
        orderTv.text = "订单编号:" + data.getOrderCode()
        verTitle.text = data.getOrderTypeCn()
        verPlateno.text = data.getPlateNo()
        verPrice.text = "￥" + data.getRealMoney()
        verPayprice.text = "已付金额：" + data.getRealMoney()

        when (status) {
            //已付款
            0 -> {
                // Paid orders hide the bottom button bar and both buttons.
                verOrderbtn.visibility = View.GONE
                verCancel.visibility = View.GONE
                verOther.visibility = View.GONE
                verStatus.text = "已付款"
                verStatus.setTextColor(Color.BLACK)
            }

            //待付款
            1 -> {
                // Awaiting payment is the only status that shows the bottom bar. It shows cancel
                // and pay-now buttons, each with its own left icon.
                verPayprice.text = "应付金额：" + data.getRealMoney()
                verOrderbtn.visibility = View.VISIBLE
                verCancel.visibility = View.VISIBLE
                verCancel.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.drawable.verification_quxiao), null, null, null)
                verCancel.text = "取消订单"
                verOther.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.drawable.order_paymenting), null, null, null)
                verOther.text = "立即付款"
                verStatus.text = "等待付款"
                verStatus.setTextColor(Color.RED)

                //取消订单
                verCancel.setOnClickListener(CancelOrderClickListener(this, data))
                //立即付款
                verOther.setOnClickListener(object : View.OnClickListener {
                    // Captures this row's data, so the pay page opens for the order that was
                    // tapped.
                    override fun onClick(view: View) {
                        openPayPage(data)
                    }
                })
            }
            2 -> {
                verOrderbtn.visibility = View.GONE
                verCancel.visibility = View.VISIBLE
                verCancel.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.drawable.order_comments), null, null, null)
                verCancel.text = "查看评论"
                verOther.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.drawable.shopping_cart), null, null, null)
                verOther.text = "再次购买"
                verStatus.text = "已完成"
                verStatus.setTextColor(Color.BLACK)
                // Both buttons share singleton listener objects that have no fields, so no row
                // data reaches them.
                verCancel.setOnClickListener(ViewCommentClickListener)
                verOther.setOnClickListener(BuyAgainClickListener)
            }
            3 -> {
                // Cancelled orders show the amount-due prefix and hide the button bar.
                verPayprice.text = "应付金额：" + data.getRealMoney()
                verOrderbtn.visibility = View.GONE
                verStatus.text = "已取消"
                verStatus.setTextColor(Color.BLACK)
            }
        }
    }

    /**
     * Packs the order id and the order money, converted to a string, into an OrderDTO and sends it
     * as a Serializable under KEY_DATA. The price here comes from getOrderMoney, while the row
     * text shows getRealMoney.
     */
    private fun openPayPage(dto: OrderManagementDTO) {
        var intent = Intent(mContext, PaySelectActivity::class.java)
        var maps = OrderDTO()
        maps.id = dto.getId()
        maps.price = dto.getOrderMoney().toString()
        var bundle = Bundle()
        bundle.putSerializable("KEY_DATA", maps)
        intent.putExtras(bundle)
        mContext.startActivity(intent)
    }

    /**
     * Called by CancelOrderConfirmListener with the row's id. It sends the id in an IdParams body
     * to OrderApi.cancelOrder, and the observer is built on mContext. Only the success path is
     * overridden here: it shows a toast and starts HomeActivity rather than removing the row from
     * the list.
     */
    internal fun requestCloseOrder(id: String) {
        val map = IdParams()
        map.id = id

        HttpHelper.create(OrderApi::class.java)
                .cancelOrder(map)
                .compose(BaseObservable())
                .subscribe(object : ProgressObserver<Boolean>(mContext) {
                    override fun onHandleSuccess(t: Boolean) {
                        ToastUtils.showLong("已关闭订单")
                        val intent = Intent(mContext, HomeActivity::class.java)
                        mContext.startActivity(intent)
                    }
                })

    }

    /**
     * Every row uses the same layout, whatever its position.
     */
    override fun getLayoutId(position: Int): Int {
        return R.layout.item_order_manage
    }
}
