/*
 * Binds each car inventory record to one list row. The row shows a selection checkbox, the plate
 * or a placeholder text, the VIN, brand and model, a photo and a coloured status label. Tapping
 * the row opens the inventory detail screen with the whole record. Checkbox changes never touch
 * data.isSelected here. Instead, each change is posted on the default EventBus as a
 * DetailedRecord, so whichever subscriber handles those events owns the selection state that later
 * binds read back.
 */
package com.pelnetro.operation.activity.transfer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.pelnetro.operation.R
import com.pelnetro.operation.activity.inventory.CarInventoryDetailActivity
import com.pelnetro.operation.entity.result.CarInventoryListDTO
import com.pelnetro.operation.model.DetailedRecord
import com.pelnetro.operation.util.AppSessionUtils
import com.pelnetro.operation.widget.CommonAdapter
import com.pelnetro.operation.widget.CommonViewHolder
import org.greenrobot.eventbus.EventBus

/**
 * 车辆库存列表适配器
 */
class TransferObjectCarAdapter(context: Context?, position: Int, dataList: List<CarInventoryListDTO>) :
    CommonAdapter<CarInventoryListDTO>(context, dataList) {

    /**
     * A single RequestOptions is shared by every row: images are centre-cropped, the default car
     * drawable shows while loading, and the icon_pic drawable shows when a load fails.
     */
    private val requestOptions: RequestOptions = RequestOptions().centerCrop().placeholder(R.drawable.iv_default_car).error(R.drawable.icon_pic)

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_car_inventory
    }

    override fun convert(holder: CommonViewHolder, data: CarInventoryListDTO, position: Int) {
        val rl_car_inventory = holder.getView<RelativeLayout>(R.id.rl_car_inventory)

        val carStatus = holder.getView<TextView>(R.id.tv_car_inventory_status)
        val carTitle = holder.getView<TextView>(R.id.tv_record_list_car_no)
        val carNo = holder.getView<TextView>(R.id.tv_car_inventory_vin_no)
        val checkBox = holder.getView<CheckBox>(R.id.cb_item_choose)
        // A recycled view still carries the previous row's listener, so it is removed before
        // isChecked is restored; otherwise restoring the state would post an event for the wrong
        // row.
        checkBox.setOnCheckedChangeListener(null)
        checkBox.isChecked = data.isSelected

        // The new listener captures this row's position and data, so later taps report this row.
        checkBox.setOnCheckedChangeListener(CheckedChangeListener(position, data))

        val carName = holder.getView<TextView>(R.id.tv_car_inventory_no_small)
        val ivRecordListCAr = holder.getView<ImageView>(R.id.iv_car_inventory_car)

        // StringUtils.isEmpty counts both null and "" as empty, so either one shows the
        // unbound-plate text.
        if (StringUtils.isEmpty(data.plateNo)) {
            carTitle.text = "车牌尚未绑定"
        } else {//车牌信息
            carTitle.text = data.plateNo
        }

        carNo.text = data.vinNo
        carName.text = data.brand + " " + data.model
        // The URL is the session's ossUrl with picId appended directly, with no separator added
        // between them.
        Glide.with(mContext).load(AppSessionUtils.getInstance().ossUrl + data.picId).apply(requestOptions).into(ivRecordListCAr)

        //跳转详情事件
        rl_car_inventory.setOnClickListener {
            val intent = Intent(mContext, CarInventoryDetailActivity::class.java)
            val bundle = Bundle()
            // The record travels as a Serializable under the key "CarInventory", which the
            // receiving activity has to read with the same key.
            bundle.putSerializable("CarInventory", data)
            intent.putExtras(bundle)
            mContext.startActivity(intent)
        }

        val status = data.status//状态（0:已入库,1:验车中,2:验车结果,3:已绑牌,4:已出库,5:已核发）
        // Clearing the text first stops a recycled row from keeping the previous row's label when
        // no branch below matches.
        carStatus.text = ""
        when (status) {
            0 -> {
                carStatus.text = "已入库"
                carStatus.setTextColor(mContext.resources.getColor(R.color.ok_blue))
            }
            1 -> {
                carStatus.text = "验车中"
                carStatus.setTextColor(mContext.resources.getColor(R.color.normal_yellow))
            }
            // For status 2 only, the label depends on isPass. Any isPass other than 0 or 1, or any
            // status outside 0..5, leaves the label empty.
            2 -> //验车结果
                when (data.isPass) { //0 不通过 1 通过
                    0 -> {
                        carStatus.text = "验车不通过"
                        carStatus.setTextColor(mContext.resources.getColor(R.color.colorRed))
                    }
                    1 -> {
                        carStatus.text = "验车通过"
                        carStatus.setTextColor(mContext.resources.getColor(R.color.ok_blue))
                    }
                }
            3 -> {
                carStatus.text = "已绑牌"
                carStatus.setTextColor(mContext.resources.getColor(R.color.ok_green))
            }
            4 -> {
                carStatus.text = "已出库"
                carStatus.setTextColor(mContext.resources.getColor(R.color.live_animate_end))
            }
            5 -> {
                carStatus.text = "已核发"
                carStatus.setTextColor(mContext.resources.getColor(R.color.bg_blue_here))
            }
        }
    }

    /**
     * One listener is created per bind. For example, ticking row 2 posts DetailedRecord(2, true)
     * with level 3 and tag set to that record's id, so a subscriber can tell both the row and the
     * record.
     */
    private class CheckedChangeListener(private val position: Int, private val dto: CarInventoryListDTO) : CompoundButton.OnCheckedChangeListener {

        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            val model = DetailedRecord(position, isChecked)
            model.level = 3
            model.tag = dto.id
            EventBus.getDefault().post(model)
        }
    }
}
