/*
 * Lists notices with title, creation time and a cover image loaded by Glide, and opens
 * DetailActivity for a notice when its row is tapped. The type given to the constructor is sent
 * with every tap beside the notice id and is not read anywhere else. Each cover URL is the
 * session's OSS base URL followed by the notice's coverPic value.
 */
package com.pelnetro.operation.adapter

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.pelnetro.operation.R
import com.pelnetro.operation.activity.DetailActivity
import com.pelnetro.operation.entity.result.NoticeListDTO
import com.pelnetro.operation.util.AppSessionUtils
import com.pelnetro.operation.widget.CommonAdapter
import com.pelnetro.operation.widget.CommonViewHolder

class AssociationNoticeAdapter(context: Context?,private val type:Int,dataList:List<NoticeListDTO>):CommonAdapter<NoticeListDTO>(context,dataList){
    override fun getLayoutId(position: Int): Int {
        return R.layout.item_association_notice
    }
    /**
     * Built once and shared by all rows: images are center-cropped, and icon_pic shows both while
     * loading and when loading fails.
     */
    private val requestOptions =  RequestOptions().centerCrop().placeholder(R.drawable.icon_pic).error(R.drawable.icon_pic)

    override fun convert(holder: CommonViewHolder, data: NoticeListDTO, position: Int) {
        val mRlItem = holder.getView<RelativeLayout>(R.id.rlNoticeItem)
        val mTvTitle = holder.getView<TextView>(R.id.tvTitle)
        val mTvTime = holder.getView<TextView>(R.id.tvNoticeTime)
        val mIvPic = holder.getView<ImageView>(R.id.ivNoticePic)
        mTvTitle.text = data.title
        mTvTime.text = data.createTimeStr
        // A plain string join with no separator added, so either the base URL or coverPic must
        // carry the slash between them.
        Glide.with(mContext)
                .load(AppSessionUtils.getInstance().getOSSUrl()+data.coverPic)
                .apply(requestOptions)
                .into(mIvPic)
        mRlItem.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                val intent = Intent(mContext,DetailActivity::class.java)
                // Each row's listener captures that row's data, so the id sent is the tapped
                // notice's id, and type is the constructor value.
                intent.putExtra("id",data.id)
                intent.putExtra("type",type)
                mContext.startActivity(intent)
            }

        })
    }
}
