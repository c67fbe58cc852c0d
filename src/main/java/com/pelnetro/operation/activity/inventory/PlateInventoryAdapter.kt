/*
 * Binds each plate row in the inventory list: the plate number, a status label coloured by
 * sellStatus, and a tap handler. A tap opens PlateInventoryDetailActivity with the row's id under
 * "PlateNoId", the same key that screen reads. Every position uses the same row layout.
 */
package com.pelnetro.operation.activity.inventory

import android.content.Context
import android.content.Intent
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.request.RequestOptions
import com.pelnetro.operation.R
import com.pelnetro.operation.entity.result.PlateInventoryListDTO
import com.pelnetro.operation.widget.CommonAdapter
import com.pelnetro.operation.widget.CommonViewHolder

class PlateInventoryAdapter(context: Context?, type: Int, dataList: List<PlateInventoryListDTO>) : CommonAdapter<PlateInventoryListDTO>(context, dataList) {
    init {
        val options = RequestOptions().centerCrop().placeholder(R.drawable.icon_pic).error(R.drawable.icon_pic)
    }

    /**
     * Every row uses the same layout whatever its position.
     */
    override fun getLayoutId(position: Int): Int {
        return R.layout.item_plate_inventory
    }

    /**
     * Called each time a row is bound. The label, the title and the click listener are set again
     * on every bind, so a reused view shows and opens the current row's plate.
     */
    override fun convert(holder: CommonViewHolder, data: PlateInventoryListDTO, position: Int) {
        val item = holder.getView<RelativeLayout>(R.id.item)
        val plateTitle = holder.getView<TextView>(R.id.plate_no)
        val plateStatus = holder.getView<TextView>(R.id.tv_status)

        // Only sellStatus 1, 2 and 3 set a label and colour. Any other value clears the label.
        when (data.sellStatus) {
            1 -> {
                plateStatus.text = "已入库"
                plateStatus.setTextColor(mContext.resources.getColor(R.color.green))
            }
            2 -> {
                plateStatus.text = "登记审核中"
                plateStatus.setTextColor(mContext.resources.getColor(R.color.blue))
            }
            3 -> {
                plateStatus.text = "已出库"
                plateStatus.setTextColor(mContext.resources.getColor(R.color.red))
            }
            else -> plateStatus.text = ""
        }
        plateTitle.text = data.plateNo
        item.setOnClickListener {
            val intent =Intent(mContext,PlateInventoryDetailActivity::class.java)
            // The key "PlateNoId" must match the one PlateInventoryDetailActivity reads from its
            // extras.
            intent.putExtra("PlateNoId",data.id)
            mContext.startActivity(intent)
        }
    }
}
