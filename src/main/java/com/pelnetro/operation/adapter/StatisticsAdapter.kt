/*
 * Binds ranking rows with a rank number, a name and a count.
 */
package com.pelnetro.operation.adapter

import android.content.Context
import com.pelnetro.operation.R
import android.widget.TextView

import com.pelnetro.operation.entity.result.Ranking
import com.pelnetro.operation.widget.CommonAdapter
import com.pelnetro.operation.widget.CommonViewHolder

class StatisticsAdapter(mContext: Context, dataList: List<Ranking>) : CommonAdapter<Ranking>(mContext, dataList) {
    override fun convert(holder: CommonViewHolder, data: Ranking, position: Int) {
        val store_tv_1 = holder.getView<TextView>(R.id.tv_ranking)
        val store_tv_2 = holder.getView<TextView>(R.id.tv_statistics_name)
        val store_tv_3 = holder.getView<TextView>(R.id.tv_record_amount)
        // The rank is the list position plus one, so the first item shows 1. The rank order
        // therefore follows the order of the list supplied.
        store_tv_1.text = (position + 1).toString()
        store_tv_2.text = data.name
        store_tv_3.text = data.count.toString()
    }

    override fun getLayoutId(position: Int): Int {
        return R.layout.item_statistics
    }
}
