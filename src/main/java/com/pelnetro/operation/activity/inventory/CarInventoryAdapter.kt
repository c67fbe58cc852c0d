/*
 * Binds each CarInventoryListDTO row of the car inventory list: its plate, VIN, brand and model, a
 * photo, and a coloured status label. It also makes the row open CarInventoryDetailActivity.
 * CommonAdapter supplies the holder and mContext, and convert runs once per row using the fixed
 * layout from getLayoutId.
 */
package com.pelnetro.operation.activity.inventory

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.pelnetro.operation.R
import com.pelnetro.operation.entity.result.CarInventoryListDTO
import com.pelnetro.operation.util.AppSessionUtils
import com.pelnetro.operation.widget.CommonAdapter
import com.pelnetro.operation.widget.CommonViewHolder

class CarInventoryAdapter(context: Context?, layoutId: Int, dataList: List<CarInventoryListDTO>) : CommonAdapter<CarInventoryListDTO>(context, dataList) {
    //请求参数
    private val requestOptions: RequestOptions = RequestOptions().centerCrop()
        .placeholder(R.drawable.jiazai)
        .error(R.drawable.icon_pic)

    override fun getLayoutId(position: Int): Int = R.layout.adapter_car_inventory_list

    override fun convert(holder: CommonViewHolder, data: CarInventoryListDTO, position: Int) {
        val layout_car = holder.getView<RelativeLayout>(R.id.layout_car)
        val carStatus = holder.getView<TextView>(R.id.car_status)
        val carTitle = holder.getView<TextView>(R.id.car_title)
        val carNo = holder.getView<TextView>(R.id.car_num)
        val carName = holder.getView<TextView>(R.id.car_type)
        val car_listphoto = holder.getView<ImageView>(R.id.car_listphoto)
        // A row without a plate number shows "plate not yet bound" instead.
        if(StringUtils.isEmpty(data.plateNo)){
            carTitle.text = "车牌尚未绑定"
        } else {
            carTitle.text = data.plateNo
        }
        carNo.text = data.vinNo
        carName.text = data.brand + " " + data.model
        // The image URL is the session's ossUrl with the row's picId appended directly.
        Glide.with(mContext).load(AppSessionUtils.getInstance().ossUrl+data.picId).apply(requestOptions).into(car_listphoto)
        layout_car.setOnClickListener{
            val intent = Intent(mContext, CarInventoryDetailActivity::class.java)
            val bundle = Bundle()
            // The detail screen receives the whole row as a Serializable extra under the key
            // "CarInventory", so the DTO must stay Serializable.
            bundle.putSerializable("CarInventory", data)
            intent.putExtras(bundle)
            mContext.startActivity(intent)
        }
        // Each status code maps to a label and a colour; for example, 1 shows "inspecting" in
        // orange. Status 2 splits further on isPass: 1 shows "passed" in green and 0 shows
        // "failed" in red. Any other status, or status 2 with any other isPass, leaves the label's
        // text and colour as they were.
        when (data.status) {
            0 -> {
                carStatus.text = "已入库"
                carStatus.setTextColor(mContext.resources.getColor(R.color.status_green))
            }
            1 -> {
                carStatus.text = "验车中"
                carStatus.setTextColor(mContext.resources.getColor(R.color.status_orange))
            }
            2 -> {
                when (data.isPass) {
                    1 -> {
                        carStatus.text = "验车通过"
                        carStatus.setTextColor(mContext.resources.getColor(R.color.status_green))
                    }
                    0 -> {
                        carStatus.text = "验车不通过"
                        carStatus.setTextColor(mContext.resources.getColor(R.color.status_red))
                    }
                }
            }
            3 -> {
                carStatus.text = "已绑牌"
                carStatus.setTextColor(mContext.resources.getColor(R.color.status_turquoise))
            }
            4 -> {
                carStatus.text = "已出库"
                carStatus.setTextColor(mContext.resources.getColor(R.color.status_black))
            }
            5 -> {
                carStatus.text = "已核发"
                carStatus.setTextColor(mContext.resources.getColor(R.color.status_yellow))
            }
        }
    }
}
