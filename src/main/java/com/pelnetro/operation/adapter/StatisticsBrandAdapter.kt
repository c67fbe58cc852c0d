/*
 * Binds brand statistics rows with a colour swatch, model name and count. Rows whose model is "未知"
 * get the gray colour resource for both the swatch and the count. All other rows take a swatch
 * colour chosen by position.
 */
package com.pelnetro.operation.adapter

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.pelnetro.operation.R
import com.pelnetro.operation.entity.result.ModelCountList
import com.pelnetro.operation.widget.CommonAdapter
import com.pelnetro.operation.widget.CommonViewHolder

class StatisticsBrandAdapter(mContext: Context, dataList: List<ModelCountList>) : CommonAdapter<ModelCountList>(mContext, dataList) {
    /**
     * Five opaque ARGB colours, cycled by row position.
     */
    private val colors = intArrayOf(0xFF4287FF.toInt(), 0xFFFAB26A.toInt(), 0xFF22AC38.toInt(), 0xFF74D1B1.toInt(), 0xFFC38AFC.toInt())
    override fun convert(holder: CommonViewHolder, data: ModelCountList, position: Int) {
        val colorView = holder.getView<View>(R.id.view_item_color)
        val brandName = holder.getView<TextView>(R.id.tv_item_name)
        val brandCount = holder.getView<TextView>(R.id.tv_item_count)
        if (data.model == "未知") {
            colorView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.tv_gray))
            brandCount.setTextColor(ContextCompat.getColor(mContext, R.color.tv_gray))
            brandCount.text = "无"
        } else {
            // The index wraps every five rows. For example, position 7 gives 7 % 5 = 2, the third
            // colour.
            colorView.setBackgroundColor(colors[position % 5])
        }
        brandName.text = data.model
        brandCount.text = data.count.toString()
    }

    override fun getLayoutId(position: Int): Int {
        return R.layout.item_statistics_brand
    }
}
