/*
 * Binds each CarInventoryListDTO to one row of a selectable list for batch vehicle checks: plate
 * number or a not-bound notice, VIN, brand and model, a photo and a colored status label. Tapping
 * the row body opens CarInventoryDetailActivity with the DTO. Toggling the checkbox publishes a
 * FlaggedValue on the default EventBus. The adapter itself never changes isSelected, so a rebound
 * row shows whatever that flag holds at the time.
 */
package com.pelnetro.operation.activity.inventory

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.pelnetro.operation.R
import com.pelnetro.operation.entity.result.CarInventoryListDTO
import com.pelnetro.operation.model.FlaggedValue
import com.pelnetro.operation.util.AppSessionUtils
import com.pelnetro.operation.widget.CommonAdapter
import com.pelnetro.operation.widget.CommonViewHolder
import org.greenrobot.eventbus.EventBus

class BatchValidateCarAdapter(context: Context?, viewType: Int, dataList: List<CarInventoryListDTO>) :
        CommonAdapter<CarInventoryListDTO>(context, dataList) {
    /**
     * Built once per adapter and reused for every row: images are center-cropped, show the default
     * head drawable while loading and icon_pic if loading fails.
     */
    private val requestOptions = RequestOptions().centerCrop().placeholder(R.drawable.qzy_bg_default_head).error(R.drawable.icon_pic)
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.qzy_item_batch_validate
    }

    /**
     * Runs for each visible position, including rows reused from items scrolled away, so every
     * view set here overwrites what a previous item left behind.
     */
    override fun convert(holder: CommonViewHolder, data: CarInventoryListDTO, position: Int) {
        val rlContent = holder.getView<RelativeLayout>(R.id.rl_content)
        val tvCarStatus = holder.getView<TextView>(R.id.tv_car_status)
        val tvTitle = holder.getView<TextView>(R.id.tv_title)
        val tvCarNo = holder.getView<TextView>(R.id.tv_car_no)
        val cbSelect = holder.getView<CheckBox>(R.id.cb_select)
        // The old listener is removed before isChecked is set; otherwise a recycled row's listener
        // would fire and post an event with the previous item's position and id.
        cbSelect.setOnCheckedChangeListener(null)
        cbSelect.isChecked = data.isSelected
        // A fresh listener captures this position and item, so the event it posts names the row
        // just bound.
        cbSelect.setOnCheckedChangeListener(CheckedChangeListener(position, data))
        val tvContent = holder.getView<TextView>(R.id.tv_car_content)
        val ivImg = holder.getView<ImageView>(R.id.iv_img)
        // No plate number means the plate has not been bound yet
        if (StringUtils.isEmpty(data.plateNo)) {
            tvTitle.text = "车牌尚未绑定"
        } else {
            tvTitle.text = data.plateNo
        }
        tvCarNo.text = data.vinNo
        tvContent.text = data.brand + " " + data.model
        // The URL is the session's ossUrl with picId appended and no separator added, so ossUrl
        // must already end where a picture id can follow.
        Glide.with(mContext)
                .load(AppSessionUtils.getInstance().ossUrl + data.picId)
                .apply(requestOptions)
                .into(ivImg)
        rlContent.setOnClickListener {
            val intent = Intent(mContext, CarInventoryDetailActivity::class.java)
            val bundle = Bundle()
            // The whole DTO goes under the key CarInventory, which the detail screen has to read
            // with that same key; putSerializable requires the DTO to be Serializable.
            bundle.putSerializable("CarInventory", data)
            intent.putExtras(bundle)
            mContext.startActivity(intent)
        }
        // Status 2 has two labels chosen by isPass, 1 or 0, each with its own color; status 0 and
        // status 2 with isPass 1 share the same green color resource.
        when (data.status) {
            0 -> {
                tvCarStatus.text = "已入库"
                tvCarStatus.setTextColor(mContext.resources.getColor(R.color.qzy_ff3fbd5a))
            }
            1 -> {
                tvCarStatus.text = "验车中"
                tvCarStatus.setTextColor(mContext.resources.getColor(R.color.qzy_ffff7e0d))
            }
            2 -> when (data.isPass) {
                1 -> {
                    tvCarStatus.text = "验车通过"
                    tvCarStatus.setTextColor(mContext.resources.getColor(R.color.qzy_ff3fbd5a))
                }
                0 -> {
                    tvCarStatus.text = "验车不通过"
                    tvCarStatus.setTextColor(mContext.resources.getColor(R.color.qzy_ffff3b3b))
                }
            }
            3 -> {
                tvCarStatus.text = "已绑牌"
                tvCarStatus.setTextColor(mContext.resources.getColor(R.color.qzy_ff0582ff))
            }
            4 -> {
                tvCarStatus.text = "已出库"
                tvCarStatus.setTextColor(mContext.resources.getColor(R.color.qzy_ff0c59d6))
            }
            5 -> {
                tvCarStatus.text = "已核发"
                tvCarStatus.setTextColor(mContext.resources.getColor(R.color.qzy_ff0f9bf0))
            }
        }
    }

    private class CheckedChangeListener(
            private val position: Int,
            private val dto: CarInventoryListDTO
    ) : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            // Each toggle posts a new FlaggedValue holding the bound position and the new checked
            // state, with value fixed at 1 and the item's id as tag; a subscriber has to use these
            // to track the selection.
            val flaggedValue = FlaggedValue(position, isChecked)
            flaggedValue.setValue(1)
            flaggedValue.setTag(dto.id)
            // Publish the selection change on the event bus
            EventBus.getDefault().post(flaggedValue)
        }

    }
}
