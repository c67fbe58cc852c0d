/*
 * Pager adapter with three tabs. Each tab is a new OrderManagementFragment whose arguments carry
 * the tab index under both KEY_POSITION and status. Tab titles are defined for positions 0 to 2,
 * and any other position gets an empty title.
 */
package com.pelnetro.operation.adapter

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.pelnetro.operation.fragment.OrderManagementFragment

//订单 fragmentAdapter
class OrderManagementAdapter(fm: FragmentManager?) : FragmentPagerAdapter(fm!!) {
    override fun getCount(): Int {
        return 3
    }
    /**
     * FragmentPagerAdapter calls this only when no fragment exists yet for the position, so the
     * arguments are set once per tab.
     */
    override fun getItem(position: Int): Fragment {
        var fragment = OrderManagementFragment()
        var args = Bundle()
        args.putInt("KEY_POSITION", position)
        args.putInt("status", position)
        fragment.setArguments(args)
        return fragment
    }

    override fun getPageTitle(position: Int): CharSequence? {
        when (position) {
            0 -> {
                return "待付款"
            }
            1 -> {
                return "已完成"
            }
            2 -> {
                return "已取消"
            }
            else -> return ""
        }
    }
}
