/*
 * Confirmation screen after feedback is sent: one button opens a fresh FeedBackActivity, the other
 * only closes this screen.
 */
package com.pelnetro.operation.activity

import android.os.Bundle
import android.view.View

import com.pelnetro.operation.R

import kotlinx.android.synthetic.main.activity_feed_back_tip_layout.*

/**
 * 意见反馈成功提示
 */
class FeedBackTipActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feed_back_tip_layout)
        setListeners()
    }

    private fun setListeners() {
        btn_continue_feedback.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Finishing after the jump keeps just one confirmation screen on the back stack.
                jumpToActivity(FeedBackActivity::class.java)
                finish()
            }
        })
        btn_back_index.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
    }
}
