/*
 * Supplies three fixed tabs (全部, 调拨出库, 调拨入库), each a new TransferRecordFragment whose arguments
 * carry the tab index under both "KEY_POSITION" and "status".
 */
package com.pelnetro.operation.activity.transfer

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * 调拨记录tab适配器
 */
class TransferRecordAdapter(fm: FragmentManager?) : FragmentPagerAdapter(fm!!) {
    /**
     * FragmentPagerAdapter calls this only when the fragment manager does not already hold that
     * page, so these arguments decide each tab's filter.
     */
    override fun getItem(position: Int): Fragment {
        val fragment = TransferRecordFragment()
        val bundle = Bundle()
                .apply {
                    putInt("KEY_POSITION", position)
                    putInt("status", position)
                }
        fragment.arguments = bundle
        return fragment
    }


    override fun getCount(): Int {
        return 3
    }

    /**
     * Indices beyond getCount fall to the else branch and get an empty title.
     */
    override fun getPageTitle(position: Int): CharSequence {
        return when (position) {
            0 -> {
                "全部"
            }

            1 -> {
                "调拨出库"
            }

            2 -> {
                "调拨入库"
            }

            else -> {
                ""
            }
        }
    }
}
