/*
 * Shows the failure screen for a certificate scan whose server lookup returned an error; its back
 * button simply closes it.
 */
package com.pelnetro.operation.activity.qualified

import android.os.Bundle

import com.pelnetro.operation.R
import com.pelnetro.operation.activity.BaseActivity

import kotlinx.android.synthetic.main.activity_qualified_check_fail.*

/**
 * 扫描二维码失败
 */
class QualifiedCheckFailActivity : BaseActivity() {

    private fun initView() {
        btn_back.setOnClickListener {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qualified_check_fail)
        BaseActivity.setupToolbarWithRightText(this, "合格证扫码", true, "")
        initView()
    }
}
