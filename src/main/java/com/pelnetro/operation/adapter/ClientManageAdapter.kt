/*
 * Lists vehicle records with a thumbnail, plate number, owner name, brand and type, and record
 * time. Each text field carries a Chinese label prefix. Only the first image of a record is shown.
 */
package com.pelnetro.operation.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.pelnetro.operation.R
import com.pelnetro.operation.entity.result.ManageRecordListDTO
import com.pelnetro.operation.widget.CommonAdapter
import com.pelnetro.operation.widget.CommonViewHolder

class ClientManageAdapter(context: Context?,dataList:List<ManageRecordListDTO>):CommonAdapter<ManageRecordListDTO>(context,dataList){
    override fun getLayoutId(position: Int): Int {
        return R.layout.item_client_manage
    }
    /**
     * Built once and shared by all rows: center-crop, with icon_pic shown while loading and on
     * error.
     */
    private val requestOptions =  RequestOptions().centerCrop().placeholder(R.drawable.icon_pic).error(R.drawable.icon_pic)
    override fun convert(holder: CommonViewHolder, data: ManageRecordListDTO, position: Int) {
        val mIvPic = holder.getView<ImageView>(R.id.ivPicture)
        val mTvCarNo = holder.getView<TextView>(R.id.tvCarNo)
        val mTvName = holder.getView<TextView>(R.id.tvOwnerName)
        val mTvBrand = holder.getView<TextView>(R.id.tvBrand)
        val mTvTime = holder.getView<TextView>(R.id.tvTime)
        // picUrls holds image URLs joined by the token "^_^". Split always returns at least one
        // element, even for an empty string or one with no token, so index 0 below always exists.
        val picUrl = data.picUrls.split("^_^")
        Glide.with(mContext)
                .load(picUrl[0])
                .apply(requestOptions)
                .into(mIvPic)
        // Labels are joined by plain concatenation, so a null field appears as "null" after its
        // label.
        mTvCarNo.text = "车牌号:"+data.plateNo
        mTvName.text = "姓名:"+data.ownerName
        mTvBrand.text = "品牌|类型:"+data.model
        mTvTime.text = "备案时间:"+data.recordTime
    }
}
