/*
 * Binds store statistics rows into the same row layout as PersonalStatisticsAdapter: a label
 * column followed by four counts. The label prefers name and falls back to dateTime.
 */
package com.pelnetro.operation.adapter

import android.content.Context
import android.widget.TextView

import com.pelnetro.operation.R
import com.pelnetro.operation.entity.result.PersonalStatisticsDTO
import com.pelnetro.operation.widget.CommonAdapter
import com.pelnetro.operation.widget.CommonViewHolder

class StoreStatisticsAdapter(mContext: Context, dataList: List<PersonalStatisticsDTO>) : CommonAdapter<PersonalStatisticsDTO>(mContext, dataList) {
    override fun convert(holder: CommonViewHolder, data: PersonalStatisticsDTO, position: Int) {
        val store_tv_1 = holder.getView<TextView>(R.id.tv_store_one)
        val store_tv_2 = holder.getView<TextView>(R.id.tv_store_two)
        val store_tv_3 = holder.getView<TextView>(R.id.tv_store_three)
        val store_tv_4 = holder.getView<TextView>(R.id.tv_store_four)
        val store_tv_5 = holder.getView<TextView>(R.id.tv_store_five)
        // When name is null, dateTime is used instead, and when both are null the first column is
        // left as it was. For example, a row with a null name and a set dateTime shows the date.
        data.name?.let {
            store_tv_1.text = data.name
        } ?: run {
            data.dateTime?.let {
                store_tv_1.text = data.dateTime
            }
        }
        store_tv_2.text = data.count.toString()
        store_tv_3.text = data.rfidCount.toString()
        store_tv_4.text = data.advancedCount.toString()
        store_tv_5.text = data.gpsPlusCount.toString()
    }

    override fun getLayoutId(position: Int): Int {
        return R.layout.item_store_statistics
    }
}
