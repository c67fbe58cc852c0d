/*
 * Binds staff rows with name and phone. When isAdmin is true, the expand arrow is made invisible
 * on every row.
 */
package com.pelnetro.operation.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.pelnetro.operation.R
import com.pelnetro.operation.entity.result.DepAdminDTO
import com.pelnetro.operation.widget.CommonAdapter
import com.pelnetro.operation.widget.CommonViewHolder

class StaffManageAdapter(mContext: Context, list: List<DepAdminDTO>, private val isAdmin : Boolean) : CommonAdapter<DepAdminDTO>(mContext, list) {
    override fun convert(holder: CommonViewHolder, data: DepAdminDTO, position: Int) {
        val parkName = holder.getView<TextView>(R.id.tv_staff_title) ;//名字
        val parkDis = holder.getView<TextView>(R.id.tv_staff_phone) ;//手机
        val expand = holder.getView<ImageView>(R.id.iv_expand) ;//展开箭头
        if (isAdmin){
            // INVISIBLE keeps the arrow's space, so the text stays in place. Rows bound with
            // isAdmin false do not touch the arrow's visibility.
            expand.visibility = View.INVISIBLE
        }
        parkName.text = data.getName()
        parkDis.text = data.getPhone()
    }

    override fun getLayoutId(position: Int): Int {
        return R.layout.item_staff_manage
    }
}
