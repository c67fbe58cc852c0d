/*
 * Shows the pages of VerificationHistoryAdapter in a pager with scrolling turned off and its tab
 * bar hidden, opening on the page given by the "position" extra.
 */
package com.pelnetro.operation.activity

import android.os.Bundle
import android.view.View
import com.pelnetro.operation.R
import com.pelnetro.operation.adapter.VerificationHistoryAdapter
import kotlinx.android.synthetic.main.activity_verification_history.*

class VerificationHistoryActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_verification_history)
        setupToolbar(this, "核销历史", true)
        initView()
    }

    private fun initView() {
        tab_ver_history.visibility = View.GONE
        vp_ver_history.setScrollable(false)
        vp_ver_history.adapter = VerificationHistoryAdapter(supportFragmentManager)
        // With no extras or no key, getInt gives 0 and the first page stays selected.
        intent.extras?.let {
            vp_ver_history.currentItem = it.getInt("position")
        }
        tab_ver_history.setupWithViewPager(vp_ver_history)
    }
}
