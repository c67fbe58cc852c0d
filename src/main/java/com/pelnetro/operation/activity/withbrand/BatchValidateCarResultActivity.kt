/*
 * Shows the summary of one batch. It reads a BrandCarManageDetailDTO from the intent extras under
 * "KEY_DATA" and writes its no and applyNum into two labels. One button only closes this screen,
 * and the other opens HomeActivity.
 */
package com.pelnetro.operation.activity.withbrand

import android.os.Bundle
import android.widget.TextView
import com.allen.library.SuperButton
import com.pelnetro.operation.R
import com.pelnetro.operation.activity.BaseActivity
import com.pelnetro.operation.activity.HomeActivity
import com.pelnetro.operation.entity.result.BrandCarManageDetailDTO

class BatchValidateCarResultActivity : BaseActivity() {
    private var detail = BrandCarManageDetailDTO()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_batch_validate_car_result)
        BaseActivity.setupToolbarWithRightText(this, "验车结果", true, "")

        val bundle = intent.extras
        if (bundle != null) {
            // Without any extras, the default-constructed DTO from the field initializer stays,
            // and the labels show its default values.
            detail = bundle.getSerializable("KEY_DATA") as BrandCarManageDetailDTO
        }

        initView()
    }

    private fun initView() {
        findViewById<TextView>(R.id.tv_no).text = "业务编号：${detail.no}"
        findViewById<TextView>(R.id.tv_number).text = "本次验车数量：${detail.applyNum}"

        // This button only closes this screen, leaving whatever was below it on the back stack.
        findViewById<SuperButton>(R.id.sbt_continue).setOnClickListener {
            finish()
        }

        findViewById<SuperButton>(R.id.sbt_back_home).setOnClickListener {
            // Unlike the continue button, this handler does not call finish() itself.
            jumpToActivity(HomeActivity::class.java)
        }
    }

    companion object
}
