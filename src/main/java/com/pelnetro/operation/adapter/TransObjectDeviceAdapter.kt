/*
 * Binds each TransferObjectInfo to an item_trans_object_device row, putting its type in the tag
 * view and its number in the count view.
 */
package com.pelnetro.operation.adapter

import android.widget.TextView
import com.pelnetro.operation.R
import com.pelnetro.operation.model.inventory.TransferObjectInfo
import com.pelnetro.operation.widget.CommonAdapter
import com.pelnetro.operation.widget.CommonViewHolder

class TransObjectDeviceAdapter : CommonAdapter<TransferObjectInfo> {

    protected constructor() : super(null, null)

    override fun convert(holder: CommonViewHolder, params: TransferObjectInfo, position: Int) {
        val tvTagContent = holder.getView<TextView>(R.id.tv_tag_content)
        tvTagContent.text = params.type
        val tvDeviceNumber = holder.getView<TextView>(R.id.tv_device_number)
        // The number is shown in its plain toString form, with no formatting or padding.
        tvDeviceNumber.text = params.number.toString()
    }

    override fun getLayoutId(position: Int): Int {
        return R.layout.item_trans_object_device
    }
}
