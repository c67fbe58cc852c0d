/*
 * Binds one banner item: each String given to updateUI is a path appended to the session's OSS
 * base URL, and Glide loads the result into the item's ImageView.
 */
package com.pelnetro.operation.widget

import android.content.Context
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.pelnetro.operation.R
import com.pelnetro.operation.util.AppSessionUtils
import com.pelnetro.ui_library.banner.holder.Holder

class ImageHolderView(private val mContext: Context, itemView: View) : Holder<String>(itemView) {
    private lateinit var ivBanner: ImageView
    /**
     * One shared option set, reused for every load, with the same drawable shown while loading and
     * on error and the image center-cropped.
     */
    private val options: RequestOptions = RequestOptions().placeholder(R.drawable.icon_pic).centerCrop()
        .error(R.drawable.icon_pic)


    override fun initView(itemView: View) {
        ivBanner = itemView.findViewById<ImageView>(R.id.iv_banner)
    }

    /**
     * Needs initView to have set ivBanner first, since it is lateinit.
     */
    override fun updateUI(data: String?) {
        Glide.with(mContext).load(AppSessionUtils.getInstance().getOSSUrl() + data).apply(options)
            .into(ivBanner)
    }
}
