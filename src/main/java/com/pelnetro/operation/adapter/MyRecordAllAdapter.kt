/*
 * Fills an item_my_record_all row for each record. Every row shows the same record icon and the
 * plate number. A status label, colour and leading icon come from status, followed by an upload
 * time formatted from epoch milliseconds. Unlike MyRecordAdapter, the status does not affect where
 * the button leads. It always opens MyRecordAllDetailActivity with the record id under "KEY_ID",
 * and status only changes the button's text.
 */
package com.pelnetro.operation.adapter

import android.content.Context
import android.content.Intent
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.request.RequestOptions
import com.pelnetro.operation.R
import com.pelnetro.operation.activity.withbrand.MyRecordAllDetailActivity
import com.pelnetro.operation.entity.result.MyRecordAllDTO
import com.pelnetro.operation.widget.CommonAdapter
import com.pelnetro.operation.widget.CommonViewHolder

class MyRecordAllAdapter(
    context: Context?,
    list: List<MyRecordAllDTO>?
) : CommonAdapter<MyRecordAllDTO>(context, list) {

    init {
        // Built here but not applied to any view
        val options = RequestOptions()
            .centerCrop()
            .placeholder(R.drawable.icon_avatar)
            .error(R.drawable.icon_avatar)
    }

    override fun getLayoutId(position: Int): Int {
        return R.layout.item_my_record_all
    }

    override fun convert(holder: CommonViewHolder, data: MyRecordAllDTO, position: Int) {
        val imgRecord = holder.getView<ImageView>(R.id.img_record)
        val tvPlateNo = holder.getView<TextView>(R.id.tv_plate_no)
        val tvStatus = holder.getView<TextView>(R.id.tv_status)
        val tvDate = holder.getView<TextView>(R.id.tv_record_time)
        // The image does not depend on any field of the record, so every row shows the same
        // drawable.
        imgRecord.setImageResource(R.drawable.record_beiandengji)

        tvPlateNo.text = data.plateNo
        val btnDetail = holder.getView<Button>(R.id.btn_detail)
        // Here status 2 has its own label and uses the warning icon and button text of status 4,
        // whereas MyRecordAdapter gives status 2 a cancel icon. A status outside 1 to 5 leaves the
        // previous text, colour, icon and button text in place.
        when (data.status) {
            1 -> {
                tvStatus.text = "已备案"
                tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.green))
                tvStatus.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(mContext, R.drawable.icon_success), null,
                    null, null
                )
                btnDetail.text = "查看详情"
            }
            2 -> {
                tvStatus.text = "未备案"
                tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.red_default))
                tvStatus.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(mContext, R.drawable.icon_warn), null,
                    null, null
                )
                btnDetail.text = "完善备案"
            }
            3 -> {
                tvStatus.text = "待审核"
                tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.orange))
                tvStatus.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(mContext, R.drawable.icon_time), null,
                    null, null
                )
                btnDetail.text = "查看详情"
            }
            4 -> {
                tvStatus.text = "备案不通过"
                tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.red_default))
                tvStatus.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(mContext, R.drawable.icon_warn), null,
                    null, null
                )
                btnDetail.text = "完善备案"
            }
            5 -> {
                tvStatus.text = "待激活"
                tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                tvStatus.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(mContext, R.drawable.icon_password), null,
                    null, null
                )
                btnDetail.text = "查看详情"
            }
        }
        // createTime is treated as milliseconds since the epoch, and millis2String formats it with
        // the library's default pattern in the device time zone.
        tvDate.text = "上传时间：${TimeUtils.millis2String(data.createTime)}"
        // The target does not depend on status, so even a row whose button shows the completion
        // text opens the same detail screen.
        btnDetail.setOnClickListener {
            val intent = Intent()
            intent.setClass(mContext, MyRecordAllDetailActivity::class.java)
            intent.putExtra("KEY_ID", data.id)
            mContext.startActivity(intent)
        }
    }
}
