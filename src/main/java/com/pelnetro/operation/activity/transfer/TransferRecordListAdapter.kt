/*
 * Binds each stock transfer record to a row showing the record number, the car count, the out and
 * in department names, and a status badge with a coloured shape. Tapping a row opens
 * TransferRecordListDetailActivity with the record passed as Serializable under "KEY_DATA".
 */
package com.pelnetro.operation.activity.transfer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.allen.library.SuperButton
import com.allen.library.SuperTextView
import com.pelnetro.operation.R
import com.pelnetro.operation.entity.result.StockRecordListDTO
import com.pelnetro.operation.widget.CommonAdapter
import com.pelnetro.operation.widget.CommonViewHolder

/**
 * 调拨记录列表适配器
 */
class TransferRecordListAdapter(context: Context?, dataList: List<StockRecordListDTO>?, type: Int) : CommonAdapter<StockRecordListDTO>(context, dataList) {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_transfer_record_list
    }

    override fun convert(holder: CommonViewHolder, data: StockRecordListDTO, position: Int) {
        val cl_record_list_item = holder.getView<ConstraintLayout>(R.id.cl_record_list_item)
        val sbtStatus = holder.getView<SuperButton>(R.id.sb_record_list_status)
        val tv_record_list_title = holder.getView<TextView>(R.id.tv_record_list_title)
        val stvOutDepTitle = holder.getView<SuperTextView>(R.id.stv_record_list_out_dep)
        val sbCarNum = holder.getView<SuperTextView>(R.id.tv_record_list_car_nur)
        val stvInDepTitle = holder.getView<SuperTextView>(R.id.stv_record_list_in_dep)

        // The count is an Int, so it is turned into text before it reaches the SuperTextView.
        sbCarNum.setLeftString(data.stockCount.toString() + "")
        stvInDepTitle.setLeftString(data.inDepName)
        stvOutDepTitle.setLeftString(data.outDepName)
        tv_record_list_title.text = data.stockNo
        //状态 0:已取消1:待入库2:已经入库
        val status = data.status
        // Only statuses 0, 1 and 2 set the badge; any other value leaves its text and colour as
        // they were.
        when (status) {
            0//已取消
            -> {
                sbtStatus.setText("已取消")
                sbtStatus.setShapeSolidColor(mContext.resources.getColor(R.color.color_ff8282)).setUseShape()
            }
            1//待入库
            -> {
                //调拨状态
                sbtStatus.setText("待入库")
                sbtStatus.setShapeSolidColor(mContext.resources.getColor(R.color.color_noon_hua))
                        .setUseShape()
            }
            2//已经入库
            -> {
                sbtStatus.setText("已入库")
                sbtStatus.setShapeSolidColor(mContext.resources.getColor(R.color.bg_ddf7ca))
                        .setUseShape()
            }

        }
        // The click listener is replaced on each bind, so a recycled row opens its current record.
        cl_record_list_item.setOnClickListener {
            val intent = Intent(mContext, TransferRecordListDetailActivity::class.java)
            val bundle = Bundle()
                    .apply {
                        // The receiving activity has to read the record with the same "KEY_DATA"
                        // key.
                        putSerializable("KEY_DATA", data)
                    }
            intent.putExtras(bundle)
            mContext.startActivity(intent)
        }
    }
}
