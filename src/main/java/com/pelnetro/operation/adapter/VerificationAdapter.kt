/*
 * Renders verification orders in item_verification_list rows. A single status, fixed by the
 * constructor argument, applies to every row instead of being read from each item. Each row shows
 * the prefixed order code, the service name and the plate number. The status branch then sets the
 * visibility of the action area and the status text and colour.
 */
package com.pelnetro.operation.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.pelnetro.operation.R
import com.pelnetro.operation.entity.result.VerficationDTO
import com.pelnetro.operation.widget.CommonAdapter
import com.pelnetro.operation.widget.CommonViewHolder

class VerificationAdapter
/**
 * status is shared by all rows: 1 is the pending look, and 2 and 3 both give the verified look.
 */
constructor(context: Context?, list: List<VerficationDTO>?, private val status: Int) :
    CommonAdapter<VerficationDTO>(context, list) {

    override fun convert(holder: CommonViewHolder, data: VerficationDTO, position: Int) {
        val orderCode = holder.getView<TextView>(R.id.tv_order_code)
        val verStatu = holder.getView<TextView>(R.id.ver_statu)
        val verTitle = holder.getView<TextView>(R.id.ver_title)
        val verPlateNO = holder.getView<TextView>(R.id.ver_PlateNO)
        val firstAction = holder.getView<TextView>(R.id.first_action)
        val secondAction = holder.getView<TextView>(R.id.second_action)
        val llVer = holder.getView<LinearLayout>(R.id.ll_ver)


        orderCode.text = "订单编号:" + data.orderCode
        verTitle.text = data.serviceName
        verPlateNO.text = data.plateNo
        // Any status other than 1, 2 or 3 sets no visibility, text or colour, so the row keeps
        // whatever the inflated layout defines.
        when (status) {
            1 -> {
                // Status 1 is the only case that shows ll_ver and colours the status red. Cases 2
                // and 3 hide ll_ver and use black.
                llVer.visibility = View.VISIBLE
                // 未核销
                verStatu.text = "等待核销"
                verStatu.setTextColor(Color.RED)
                firstAction.setOnClickListener { }
                secondAction.setOnClickListener { }
            }
            2 -> {
                llVer.visibility = View.GONE
                // 已核销
                verStatu.text = "已核销"
                verStatu.setTextColor(Color.BLACK)
            }
            3 -> {
                llVer.visibility = View.GONE
                // 已核销
                verStatu.text = "已核销"
                verStatu.setTextColor(Color.BLACK)
            }
            else -> {
            }
        }
    }

    override fun getLayoutId(position: Int): Int {
        return R.layout.item_verification_list
    }
}
