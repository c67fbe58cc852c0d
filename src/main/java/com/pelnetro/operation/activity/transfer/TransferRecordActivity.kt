/*
 * Hosts the transfer-record tabs: a view pager backed by TransferRecordAdapter, linked to the tab
 * layout, opening on the tab given by an optional "position" extra.
 */
package com.pelnetro.operation.activity.transfer

import android.os.Bundle
import com.pelnetro.operation.R
import com.pelnetro.operation.activity.BaseActivity
import kotlinx.android.synthetic.main.activity_ver_history.*

class TransferRecordActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ver_history)
        setupToolbar(this, "调拨记录", true)

        initView()
    }

    private fun initView() {
        vp_ver_history.adapter = TransferRecordAdapter(supportFragmentManager)
        val bund = intent.extras
        if (bund != null) {
            val position = bund.getInt("position")
            // getInt returns 0 when the key is absent, so those extras open the first tab; this is
            // set before setupWithViewPager so the tabs show it as selected.
            vp_ver_history.currentItem = position
        }
        tab_ver_history.setupWithViewPager(vp_ver_history)
    }
}
