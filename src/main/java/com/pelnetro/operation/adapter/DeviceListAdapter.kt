/*
 * Shows each device id string in its row's tv_tag_content view, with no tap handling or event
 * posting.
 */
package com.pelnetro.operation.adapter

import android.content.Context
import android.widget.TextView

import com.pelnetro.operation.R
import com.pelnetro.operation.widget.CommonAdapter
import com.pelnetro.operation.widget.CommonViewHolder

class DeviceListAdapter(context: Context,dataList:List<String>):CommonAdapter<String>(context,dataList){
    override fun getLayoutId(position: Int): Int {
        return R.layout.item_device_list
    }

    override fun convert(holder: CommonViewHolder, params: String, position: Int) {
        val mTvPendantId = holder.getView<TextView>(R.id.tv_tag_content)
        mTvPendantId.text = params
    }
}
