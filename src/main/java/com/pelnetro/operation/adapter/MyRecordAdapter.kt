/*
 * Fills an item_my_record row for each upload record. The row shows an icon chosen by serviceType
 * and a plate number. A status label, colour and leading icon come from status, followed by the
 * upload time. The detail button routes by status first and then by recordType. Status 2 or 4
 * reopens the record in an editing screen. Any other status goes to a read-only detail screen, and
 * recordType 5 always uses WithBrandDetailActivity. Every branch passes the record id, under
 * "KEY_DATA" for group records and under "KEY_ID" for all others.
 */
package com.pelnetro.operation.adapter

import android.content.Context
import android.content.Intent
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bumptech.glide.request.RequestOptions
import com.pelnetro.operation.R
import com.pelnetro.operation.activity.GroupRecordActivity
import com.pelnetro.operation.activity.MainActivity
import com.pelnetro.operation.activity.RecordDetailActivity
import com.pelnetro.operation.activity.withbrand.WithBrandDetailActivity
import com.pelnetro.operation.entity.result.EbikeImageUploadDTO
import com.pelnetro.operation.widget.CommonAdapter
import com.pelnetro.operation.widget.CommonViewHolder

class MyRecordAdapter(
    context: Context?,
    list: List<EbikeImageUploadDTO>?
) : CommonAdapter<EbikeImageUploadDTO>(context, list) {

    init {
        // Built here but not applied to any view
        val options = RequestOptions()
            .centerCrop()
            .placeholder(R.drawable.icon_avatar)
            .error(R.drawable.icon_avatar)
    }

    override fun getLayoutId(position: Int): Int {
        return R.layout.item_my_record
    }

    override fun convert(holder: CommonViewHolder, data: EbikeImageUploadDTO, position: Int) {
        val imgRecord = holder.getView<ImageView>(R.id.img_record)
        val tvPlateNo = holder.getView<TextView>(R.id.tv_plate_no)
        val tvStatus = holder.getView<TextView>(R.id.tv_status)
        val tvDate = holder.getView<TextView>(R.id.tv_record_time)
        // A serviceType other than 3, 4, 5 or 6 matches no branch, so the ImageView keeps whatever
        // image it already shows.
        when (data.serviceType) {
            3 -> {
                imgRecord.setImageResource(R.drawable.record_beiandengji)
            }
            4 -> {
                imgRecord.setImageResource(R.drawable.record_yonghushengji)
            }
            5 -> {
                imgRecord.setImageResource(R.drawable.record_yuyueanzhuang)
            }
            6 -> {
                imgRecord.setImageResource(R.drawable.record_gaojianzhuang)
            }
        }

        tvPlateNo.text = data.plateNo
        val btnDetail = holder.getView<Button>(R.id.btn_detail)
        // A status outside 1 to 5 matches no branch and leaves the label text, colour, drawable
        // and button text as they were. Statuses 1, 2, 3 and 5 all use the same button text, and
        // only status 4 uses a different one.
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
                tvStatus.text = "已取消"
                tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.red_default))
                tvStatus.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(mContext, R.drawable.icon_cancel), null,
                    null, null
                )
                btnDetail.text = "查看详情"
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
        // The time string from the record is shown as given, after a fixed prefix; this adapter
        // does no formatting of its own.
        tvDate.text = "上传时间：${data.createTimeStr}"
        // Examples: status 4 with recordType 2 opens GroupRecordActivity with "KEY_DATA". Status 2
        // with recordType 1 opens MainActivity in edit mode. Status 1 with recordType 5 opens
        // WithBrandDetailActivity. Status 3 with recordType 1 opens RecordDetailActivity.
        btnDetail.setOnClickListener {
            val intent = Intent()
            // Cancelled or rejected records are reopened for resubmission
            if (data.status == 2 || data.status == 4) {
                // Group records are the only case that passes the id under "KEY_DATA", so
                // GroupRecordActivity must read that key rather than "KEY_ID".
                if (data.recordType == 2) {
                    intent.setClass(mContext, GroupRecordActivity::class.java)
                    intent.putExtra("KEY_DATA", data.id)
                    mContext.startActivity(intent)
                } else if (data.recordType == 5) {
                    intent.setClass(mContext, WithBrandDetailActivity::class.java)
                    intent.putExtra("KEY_ID", data.id)
                    mContext.startActivity(intent)
                } else {
                    // Any recordType other than 2 or 5 is reopened in MainActivity, and the
                    // modeEdit value under extraTypeKey selects its edit mode.
                    intent.setClass(mContext, MainActivity::class.java)
                    intent.putExtra(
                        MainActivity.extraTypeKey,
                        MainActivity.modeEdit
                    )
                    intent.putExtra("KEY_ID", data.id)
                    mContext.startActivity(intent)
                }
                // Returning here stops the fall-through below from starting a second activity for
                // the same click.
                return@setOnClickListener
            }

            // This reaches recordType 5 records of every status except 2 and 4, so they open the
            // same screen as in the branch above.
            if (data.recordType == 5) {
                intent.setClass(mContext, WithBrandDetailActivity::class.java)
                intent.putExtra("KEY_ID", data.id)
                mContext.startActivity(intent)
                return@setOnClickListener
            }
            // This is the fallback for every record that is neither cancelled, rejected nor
            // recordType 5.
            intent.setClass(mContext, RecordDetailActivity::class.java)
            intent.putExtra("KEY_ID", data.id)
            mContext.startActivity(intent)

        }
    }
}
