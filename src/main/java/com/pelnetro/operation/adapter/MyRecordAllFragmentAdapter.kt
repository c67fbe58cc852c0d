/*
 * Backs a five-page pager in which every page is a new MyRecordAllFragment built with the Int
 * argument "status" set to -1. Only page 0 has a title; pages 1 to 4 get an empty string.
 */
package com.pelnetro.operation.adapter

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.pelnetro.operation.fragment.MyRecordAllFragment

class MyRecordAllFragmentAdapter protected constructor(fm: FragmentManager) : FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        val t: Fragment = MyRecordAllFragment()
        val bundle = Bundle()
        // The value is the same for every position, so the five fragments receive identical
        // arguments.
        bundle.putInt("status", -1)
        t.setArguments(bundle)
        return t
    }

    override fun getCount(): Int {
        return 5
    }

    /**
     * Any position other than 0, including the four other pages, gets an empty title.
     */
    override fun getPageTitle(position: Int): CharSequence {
        when (position) {
            0 -> return "全部"
            else -> return ""
        }
    }
}
