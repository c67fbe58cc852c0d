/*
 * Shows each dealer entry as one row holding only its name, with no tap handling.
 */
package com.pelnetro.operation.adapter

import android.content.Context
import android.widget.TextView

import com.pelnetro.operation.R
import com.pelnetro.operation.model.inventory.SonListInfo
import com.pelnetro.operation.widget.CommonAdapter
import com.pelnetro.operation.widget.CommonViewHolder

class CarDealerAdapter(context: Context,dataList:List<SonListInfo>):CommonAdapter<SonListInfo>(context,dataList){
    override fun getLayoutId(position: Int): Int {
        return R.layout.item_car_dealer
    }

    override fun convert(holder: CommonViewHolder, params: SonListInfo, position: Int) {
        // The entry's name is the only field read from SonListInfo.
        holder.getView<TextView>(R.id.tv_tag_content).text = params.name
    }
}
