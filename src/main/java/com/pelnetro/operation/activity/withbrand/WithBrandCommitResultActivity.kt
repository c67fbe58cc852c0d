/*
 * Confirms a finished submission by showing the dealer and owner signature images. Their OSS paths
 * come from the WithBrandSubmitRecordDTO passed in the intent extras, and each is prefixed with
 * the session's OSS base URL. The single button opens the home screen and finishes this activity.
 */
package com.pelnetro.operation.activity.withbrand

import android.os.Bundle

import com.bumptech.glide.Glide
import com.pelnetro.operation.R
import com.pelnetro.operation.activity.BaseActivity
import com.pelnetro.operation.activity.HomeActivity
import com.pelnetro.operation.entity.WithBrandSubmitRecordDTO
import kotlinx.android.synthetic.main.activity_with_brand_commit_result.*

class WithBrandCommitResultActivity : BaseActivity() {



    // Empty until onCreate replaces it from the extras. If there are no extras, the two images
    // load from the bare base URL.
    private var submitRecord = WithBrandSubmitRecordDTO()

    private fun initView() {


        Glide.with(this)
            .load(appSession.ossUrl + submitRecord.chehang_pic)
            .apply(options)
            .into(img_chehang_result)
        Glide.with(this)
            .load(appSession.ossUrl + submitRecord.chezhu_pic)
            .apply(options)
            .into(img_chezhu_result)

        btn_next.setOnClickListener {
            jumpToActivity(HomeActivity::class.java)
            // Finishing keeps this screen from remaining behind the home screen.
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_with_brand_commit_result)
        setupToolbarWithRightText(this, "新车带牌销售行驶证申领", false, "")


        intent.extras?.run {
            submitRecord = getSerializable("WithBrandSubmitRecordDTO") as WithBrandSubmitRecordDTO
        }

        initView()

    }
}
