/*
 * Lists device id strings, each with a delete control. A tap on that control posts an IntHolder
 * carrying the row's position on the default EventBus. The adapter itself never changes its list.
 */
package com.pelnetro.operation.adapter

import android.content.Context
import android.widget.TextView

import com.pelnetro.operation.R
import com.pelnetro.operation.model.IntHolder
import com.pelnetro.operation.widget.CommonAdapter
import com.pelnetro.operation.widget.CommonViewHolder

import org.greenrobot.eventbus.EventBus

class DeviceAdapter(context: Context,dataList:List<String>):CommonAdapter<String>(context,dataList){
    override fun getLayoutId(position: Int): Int {
        return R.layout.item_device
    }

    override fun convert(holder: CommonViewHolder, params: String, position: Int) {
        val mTvPendantId = holder.getView<TextView>(R.id.tv_tag_content)
        mTvPendantId.text = params
        val mTvDeleteId = holder.getView<TextView>(R.id.tvDelete)
        mTvDeleteId.setOnClickListener {
            // The posted value is the position captured when the row was bound, not the id string.
            EventBus.getDefault().post(IntHolder(position))
        }
    }
}
