/*
 * Binds each notification message to an item_msg row, showing its time string, title and content,
 * and makes the whole row open a detail screen for that message. The constructor's type picks the
 * screen: 1 opens MessageDetailActivity, and any other value opens RecordDetailActivity. Both
 * screens get the message's resourceId under "KEY_ID".
 */
package com.pelnetro.operation.adapter

import android.content.Context
import android.content.Intent
import android.widget.LinearLayout
import android.widget.TextView

import com.pelnetro.operation.R
import com.pelnetro.operation.activity.MessageDetailActivity
import com.pelnetro.operation.activity.RecordDetailActivity
import com.pelnetro.operation.entity.result.EbikeNotifyMessageDTO
import com.pelnetro.operation.widget.CommonAdapter
import com.pelnetro.operation.widget.CommonViewHolder

class MessageAdapter(context: Context?, dataList: List<EbikeNotifyMessageDTO>, private val type: Int) :
    CommonAdapter<EbikeNotifyMessageDTO>(context, dataList) {
    override fun getLayoutId(position: Int): Int {
        return R.layout.item_msg
    }

    override fun convert(holder: CommonViewHolder, data: EbikeNotifyMessageDTO, position: Int) {
        val msgTime = holder.getView<TextView>(R.id.msg_time)
        val msgTitle = holder.getView<TextView>(R.id.msg_title)
        val msgContent = holder.getView<TextView>(R.id.msg_content)
        msgTime.text = data.createTimeStr
        msgTitle.text = data.title
        msgContent.text = data.content

        // A new listener is set on every convert call and captures this call's data, so a click
        // always opens the item most recently bound to the row.
        holder.getView<LinearLayout>(R.id.lay_item).setOnClickListener {
            var intent =
                if (type == 1) Intent(mContext, MessageDetailActivity::class.java) else Intent(
                    mContext,
                    RecordDetailActivity::class.java
                )
            intent.putExtra("KEY_ID", data.resourceId)
            mContext.startActivity(intent)
        }
    }
}
