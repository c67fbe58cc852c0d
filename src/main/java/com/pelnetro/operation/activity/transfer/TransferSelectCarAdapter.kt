/*
 * Binds each car row with its plate (or a placeholder text), VIN, brand and model, a photo loaded
 * by Glide, a status label coloured by status and isPass, and a checkbox reflecting isSelected. A
 * checkbox change does not write to the item here; it posts a level-1 DetailedRecord with the row
 * position, checked state and item id, and a subscriber applies it. Taps on the row itself go to
 * one shared listener that does nothing.
 */
package com.pelnetro.operation.activity.transfer

import android.content.Context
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
import com.pelnetro.operation.model.DetailedRecord
import com.pelnetro.operation.util.AppSessionUtils
import com.pelnetro.operation.widget.CommonAdapter
import com.pelnetro.operation.widget.CommonViewHolder

import org.greenrobot.eventbus.EventBus

class TransferSelectCarAdapter(context: Context?, mode: Int, dataList: List<CarInventoryListDTO>) :
    CommonAdapter<CarInventoryListDTO>(context, dataList) {
    /**
     * One options object serves all rows: centre-crop, a placeholder while loading and an error
     * image when the load fails.
     */
    private val requestOptions: RequestOptions = RequestOptions().centerCrop().placeholder(R.drawable.singct_bg).error(R.drawable.icon_pic)
    override fun convert(helper: CommonViewHolder, item: CarInventoryListDTO, position: Int) {
        val itemView = helper.getView<RelativeLayout>(R.id.car_in_stock_ll_root)
        val tvCarStatus = helper.getView<TextView>(R.id.car_in_stock_tv_car_status)
        val tvCarName = helper.getView<TextView>(R.id.car_in_stock_tv_car_name)
        val tvCarCode = helper.getView<TextView>(R.id.car_in_stock_tv_car_code)
        val cb = helper.getView<CheckBox>(R.id.select_car_inventory_cb)
        // detach the listener of a recycled view before restoring the state
        cb.setOnCheckedChangeListener(null)
        cb.isChecked = item.isSelected
        // A new listener is made on each bind, holding this bind's position and item, so a
        // recycled view reports the row it now shows.
        cb.setOnCheckedChangeListener(CheckedChangeListener(position, item))
        val tvCarPlate = helper.getView<TextView>(R.id.car_in_stock_tv_car_plate)
        val imgCar = helper.getView<ImageView>(R.id.car_in_stock_iv_car)
        if (StringUtils.isEmpty(item.plateNo)) {
            tvCarName.text = "车牌尚未绑定"
        } else {
            tvCarName.text = item.plateNo
        }
        tvCarCode.text = "整车编号：" + item.vinNo
        tvCarPlate.text = "车辆型号：" + item.brand + " " + item.model
        // The image URL is the session's ossUrl with picId appended as-is.
        Glide.with(mContext)
            .load(AppSessionUtils.getInstance().ossUrl + item.picId)
            .apply(requestOptions).into(imgCar)
        // The shared no-op listener takes row taps, so only the checkbox changes the selection.
        itemView.setOnClickListener(NoOpClickListener.NO_OP_CLICK_LISTENER)
        // A status outside 0 to 5, or status 2 with an isPass other than 1 or 0, leaves the status
        // text empty.
        tvCarStatus.text = ""
        // For example, status 2 with isPass 0 shows 验车不通过 in the no-pass colour, and status 4
        // shows 已出库.
        when (item.status) {
            0 -> {
                tvCarStatus.text = "已入库"
                tvCarStatus.setTextColor(mContext.resources.getColor(R.color.payable_color))
            }
            1 -> {
                tvCarStatus.text = "验车中"
                tvCarStatus.setTextColor(mContext.resources.getColor(R.color.car_in_stock_status_verifying))
            }
            2 -> {
                when (item.isPass) {
                    1 -> {
                        tvCarStatus.text = "验车通过"
                        tvCarStatus.setTextColor(mContext.resources.getColor(R.color.payable_color))
                    }
                    0 -> {
                        tvCarStatus.text = "验车不通过"
                        tvCarStatus.setTextColor(mContext.resources.getColor(R.color.car_in_stock_status_no_pass))
                    }
                }
            }
            3 -> {
                tvCarStatus.text = "已绑牌"
                tvCarStatus.setTextColor(mContext.resources.getColor(R.color.text_1_color))
            }
            4 -> {
                tvCarStatus.text = "已出库"
                tvCarStatus.setTextColor(mContext.resources.getColor(R.color.mine_top_tv_money_color))
            }
            5 -> {
                tvCarStatus.text = "已核发"
                tvCarStatus.setTextColor(mContext.resources.getColor(R.color.visitor_record_nomal))
            }
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_select_car_inventory_list
    }

    /**
     * Stateless, so a single companion instance is shared by every row.
     */
    private class NoOpClickListener : View.OnClickListener {
        override fun onClick(v: View?) {}

        companion object {
            val NO_OP_CLICK_LISTENER = NoOpClickListener()
        }

    }


    /**
     * Posts level-1 records; the activity's subscriber reads the record's rank as an index into
     * its matchedCars and its active flag as the new selection state.
     */
    private class CheckedChangeListener(position: Int, dto: CarInventoryListDTO) :
        CompoundButton.OnCheckedChangeListener {
        private val position: Int = position
        private val dto: CarInventoryListDTO = dto

        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            val detailedRecord = DetailedRecord(position,isChecked)
            detailedRecord.level = 1
            // The car id travels as the tag alongside the position.
            detailedRecord.tag = dto.id
            EventBus.getDefault().post(detailedRecord)
        }
    }
}
