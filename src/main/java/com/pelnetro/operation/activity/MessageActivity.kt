/*
 * Message center screen: a tabbed pager whose pages come from MessageFragmentAdapter, under a
 * toolbar titled with message_center.
 */
package com.pelnetro.operation.activity

import android.os.Bundle
import com.pelnetro.operation.R
import com.pelnetro.operation.adapter.MessageFragmentAdapter
import kotlinx.android.synthetic.main.activity_message.*

class MessageActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message)
        setupToolbar(this, resources.getString(R.string.message_center), true)
        initView()
    }

    private fun initView() {
        vp_message.adapter = MessageFragmentAdapter(supportFragmentManager, this)
        // The tabs are created from the adapter's page titles and stay in step with swipes.
        tab_message.setupWithViewPager(vp_message)
    }
}
