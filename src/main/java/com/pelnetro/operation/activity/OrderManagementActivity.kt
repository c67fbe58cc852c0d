/*
 * Shows the user's orders as tabbed pages from OrderManagementAdapter. It opens on the page given
 * by the "position" extra, or on the first page when that extra is missing.
 */
package com.pelnetro.operation.activity

import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.pelnetro.operation.R
import com.pelnetro.operation.adapter.OrderManagementAdapter

class OrderManagementActivity : BaseActivity() {

    private fun initView() {
        // The adapter is set first, because both the chosen page and the tabs depend on the pager
        // already having pages.
        findViewById<ViewPager>(R.id.vp_ver_history).adapter = OrderManagementAdapter(supportFragmentManager)

        val bundle = intent.extras

        if (bundle != null) {
            // Bundle.getInt returns 0 when "position" is absent, so the first tab is the default.
            findViewById<ViewPager>(R.id.vp_ver_history).currentItem = bundle.getInt("position")
        }

        // Tabs are built from the pager's adapter, so they match its pages and follow page
        // changes.
        findViewById<TabLayout>(R.id.tab_ver_history).setupWithViewPager(findViewById(R.id.vp_ver_history))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_management)
        BaseActivity.setupToolbar(this, "我的订单", true)
        initView()
    }
}
