/*
 * Serves a fixed list of fragments to a pager by index, and the page count equals the list size. A
 * null FragmentManager throws at construction through !!.
 */
package com.pelnetro.operation.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class HomeFragmentAdapter(fm:FragmentManager?,fragments:List<Fragment>):FragmentPagerAdapter(fm!!){
    private val fragments = fragments
    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }
}
