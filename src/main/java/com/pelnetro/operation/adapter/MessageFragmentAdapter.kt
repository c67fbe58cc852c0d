/*
 * Backs a two-page pager in which each page is a new MessageFragment. Each fragment gets an Int
 * "type" argument: page 0 gets 2 and page 1 gets 1. Page titles come from string resources, with
 * the business title for page 0 and the notice title otherwise.
 */
package com.pelnetro.operation.adapter

import android.content.Context
import com.pelnetro.operation.R
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.pelnetro.operation.fragment.MessageFragment

/**
 * The fm!! throws a NullPointerException at construction if a null FragmentManager is passed.
 */
class MessageFragmentAdapter(fm: FragmentManager?, private var context: Context)
    : FragmentPagerAdapter(fm!!) {

    override fun getItem(position: Int): Fragment {
        var fragment: Fragment = MessageFragment()
        val bundle = Bundle()
        when (position) {
            // Every position other than 0 falls to the else branch and gets type 1, so a larger
            // getCount would repeat that page.
            0 -> bundle.putInt("type", 2)
            else -> bundle.putInt("type", 1)
        }
        fragment.arguments = bundle
        return fragment
    }

    override fun getCount(): Int {
        return 2
    }

    override fun getPageTitle(position: Int): CharSequence? =
        if (position == 0) context.resources.getString(R.string.message_tab_business) else context.resources.getString(R.string.message_tab_notice)
}
