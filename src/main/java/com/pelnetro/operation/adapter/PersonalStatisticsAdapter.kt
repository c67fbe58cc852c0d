/*
 * Binds personal statistics rows: the date in the first column, then four counts written as text.
 */
package com.pelnetro.operation.adapter

import android.app.Activity
import android.content.Context
import android.widget.TextView

import com.pelnetro.operation.R
import com.pelnetro.operation.entity.result.PersonalStatisticsDTO
import com.pelnetro.operation.widget.CommonAdapter
import com.pelnetro.operation.widget.CommonViewHolder

//个人统计
class PersonalStatisticsAdapter(mContext: Context, dataList: List<PersonalStatisticsDTO>) : CommonAdapter<PersonalStatisticsDTO>(mContext, dataList) {
    /**
     * The cast throws ClassCastException during construction when the context is not an Activity.
     */
    init {
        // the context has to be an Activity
        val activity = mContext as Activity
    }

    override fun convert(holder: CommonViewHolder, data: PersonalStatisticsDTO, position: Int) {
        val store_tv_1 = holder.getView<TextView>(R.id.tv_store_one)
        val store_tv_2 = holder.getView<TextView>(R.id.tv_store_two)
        val store_tv_3 = holder.getView<TextView>(R.id.tv_store_three)
        val store_tv_4 = holder.getView<TextView>(R.id.tv_store_four)
        val store_tv_5 = holder.getView<TextView>(R.id.tv_store_five)
        // A null dateTime leaves the first column as it was rather than clearing it.
        data.dateTime?.let {
            store_tv_1.text = data.dateTime
        }
        // Counts are written with toString, so zero shows as 0.
        store_tv_2.text = data.count.toString()
        store_tv_3.text = data.rfidCount.toString()
        store_tv_4.text = data.advancedCount.toString()
        store_tv_5.text = data.gpsPlusCount.toString()
    }

    override fun getLayoutId(position: Int): Int {
        return R.layout.item_store_statistics
    }
}
