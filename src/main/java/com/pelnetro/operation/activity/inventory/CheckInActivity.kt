/*
 * Shows the check-in screen under a translucent status bar; the toolbar's navigation icon closes
 * it, and the "go to check in" text opens TransferObjectActivity.
 */
package com.pelnetro.operation.activity.inventory

import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.jaeger.library.StatusBarUtil
import com.pelnetro.operation.R
import com.pelnetro.operation.activity.BaseActivity

class CheckInActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_check_in)
        // Makes the status bar fully transparent (alpha 0) and offsets view_need_offset so that it
        // is not drawn under the bar.
        StatusBarUtil.setTranslucentForImageView(this, 0, findViewById<CoordinatorLayout>(R.id.view_need_offset))
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            this.finish()
        }
        initListener()
    }

    private fun jumpToTransfer() {
        jumpToActivity(TransferObjectActivity::class.java)
    }

    private fun initListener() {
        findViewById<AppCompatTextView>(R.id.tv_go_to_check_in).setOnClickListener {
            jumpToTransfer()
        }
    }


}
