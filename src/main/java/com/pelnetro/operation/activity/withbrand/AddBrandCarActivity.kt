/*
 * Lets the user pick one of two mutually exclusive cards and then opens the matching next screen.
 * Tapping a card stores the choice in selectedOption and swaps the blue and white backgrounds so
 * only that card is highlighted. The Next button reads that value: with no choice it shows a
 * toast, with 1 it opens ScanValidateCarActivity, and with 2 it opens BatchValidateCarActivity.
 */
package com.pelnetro.operation.activity.withbrand

import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import com.blankj.utilcode.util.ToastUtils
import com.pelnetro.operation.R
import com.pelnetro.operation.activity.BaseActivity
import com.pelnetro.operation.activity.inventory.BatchValidateCarActivity

class AddBrandCarActivity : BaseActivity() {
    private var selectedOption = 0  //0:不选择，1:单选，2多选

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_brand_car)
        BaseActivity.setupToolbarWithRightText(this, "新增验车需求", true, "")

        initView()
    }

    private fun initView() {
        // When selectedOption is already 1, neither branch matches, so tapping again does nothing.
        // Coming from 2, the handler also whitens ll_more so only one card stays blue.
        findViewById<LinearLayout>(R.id.ll_one).setOnClickListener {
            if (selectedOption == 0) {
                selectedOption = 1
                findViewById<LinearLayout>(R.id.ll_one)
                    .setBackgroundResource(R.drawable.bg_blue_shape)
            } else if (selectedOption == 2) {
                selectedOption = 1
                findViewById<LinearLayout>(R.id.ll_one)
                    .setBackgroundResource(R.drawable.bg_blue_shape)
                findViewById<LinearLayout>(R.id.ll_more)
                    .setBackgroundResource(R.drawable.bg_white_shape)
            }
        }
        // This handler mirrors the ll_one one. From 1 it whitens ll_one before highlighting
        // ll_more, and a tap when the value is already 2 does nothing.
        findViewById<LinearLayout>(R.id.ll_more).setOnClickListener {
            if (selectedOption == 0) {
                selectedOption = 2
                findViewById<LinearLayout>(R.id.ll_more)
                    .setBackgroundResource(R.drawable.bg_blue_shape)
            } else if (selectedOption == 1) {
                selectedOption = 2
                findViewById<LinearLayout>(R.id.ll_one)
                    .setBackgroundResource(R.drawable.bg_white_shape)
                findViewById<LinearLayout>(R.id.ll_more)
                    .setBackgroundResource(R.drawable.bg_blue_shape)
            }
        }

        // finish() after each jump takes this picker off the back stack, so pressing back on the
        // next screen skips it.
        findViewById<Button>(R.id.btn_next).setOnClickListener {
            if (selectedOption == 0) {
                ToastUtils.showShort("请选择一项！")
            } else if (selectedOption == 1) {
                jumpToActivity(ScanValidateCarActivity::class.java)
                finish()
            } else if (selectedOption == 2) {
                jumpToActivity(BatchValidateCarActivity::class.java)
                finish()
            }
        }
    }
}
