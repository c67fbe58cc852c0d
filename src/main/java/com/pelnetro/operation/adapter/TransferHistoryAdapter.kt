/*
 * Fills each item_transfer_history row from a TransferHistoryInfo with the allocation number,
 * department name, creation time text, a device-kind label and the allocated amount. The label
 * depends only on deviceType. The amount goes through toInt before it is shown.
 */
package com.pelnetro.operation.adapter

import android.content.Context
import android.widget.TextView
import com.pelnetro.operation.R
import com.pelnetro.operation.model.inventory.TransferHistoryInfo
import com.pelnetro.operation.widget.CommonAdapter
import com.pelnetro.operation.widget.CommonViewHolder

/**
 * 调拨历史adapter
 */
class TransferHistoryAdapter(context: Context, dataList: List<TransferHistoryInfo>) :
        CommonAdapter<TransferHistoryInfo>(context, dataList) {

    override fun convert(holder: CommonViewHolder, params: TransferHistoryInfo, position: Int) {
        val tvTagContent = holder.getView<TextView>(R.id.tv_tag_content)
        tvTagContent.text = params.allocateNo
        val tvCarDealer = holder.getView<TextView>(R.id.tv_car_dealer)
        tvCarDealer.text = params.depName
        val tvTime = holder.getView<TextView>(R.id.tv_time)
        tvTime.text = params.createTimeStr
        val deviceType = params.deviceType
        // Only deviceType 1 selects the label string. Null or any other value, for example 2,
        // falls back to the iv_tag string.
        if (deviceType == null || deviceType != 1) {
            val tvTagDevice = holder.getView<TextView>(R.id.tv_tag_device)
            tvTagDevice.text = mContext.getString(R.string.iv_tag)
        } else {
            val tvTagDevice = holder.getView<TextView>(R.id.tv_tag_device)
            tvTagDevice.text = mContext.getString(R.string.label)
        }

        val tvDeviceNumber = holder.getView<TextView>(R.id.tv_device_number)
        // allocateAmount passes through toInt before display, so the row shows a whole-number
        // count.
        tvDeviceNumber.text = params.allocateAmount.toInt().toString()
    }

    override fun getLayoutId(position: Int): Int {
        return R.layout.item_transfer_history
    }
}
