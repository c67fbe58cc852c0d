/*
 * Supplies the record-status pages of a pager: six titles give six pages, each a new
 * MyRecordFragment that carries its status in its arguments.
 */
package com.pelnetro.operation.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.pelnetro.operation.fragment.MyRecordFragment

/**
 * One MyRecordFragment per record status; page 0 (status -1) lists all, page n lists status n.
 */
class MyRecordFragmentAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

    private val titles = arrayOf("全部", "已备案", "已取消", "待审核", "备案不通过", "待激活")

    override fun getItem(position: Int): Fragment {
        val fragment = MyRecordFragment()
        val bundle = Bundle()
        // Positions map straight to status codes except the first: position 3 sends 3, position 0
        // sends -1, so no page sends 0.
        bundle.putInt("status", if (position == 0) -1 else position)
        fragment.arguments = bundle
        return fragment
    }

    override fun getCount(): Int = titles.size

    override fun getPageTitle(position: Int): CharSequence = titles[position]
}
