/*
 * Shows a single image, loading the path from the photo_path extra with Glide and the activity's
 * options into iv_preview_image.
 */
package com.pelnetro.operation.activity

import android.os.Bundle
import com.bumptech.glide.Glide
import com.pelnetro.operation.R
import kotlinx.android.synthetic.main.activity_preview.*

/**
 *    desc   : 预览图片
 */
class PreviewActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_preview)
        setupToolbar(this, "查看图片", true)
        Glide.with(this).load(intent.extras!!.getString("photo_path"))
                .apply(options)
                .into(iv_preview_image)
    }
}
