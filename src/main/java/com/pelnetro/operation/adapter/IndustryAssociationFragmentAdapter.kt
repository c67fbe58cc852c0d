/*
 * Drives a four-page pager. Every page is a new IndustryAssociationFragment that learns its index
 * from the "position" argument, and the tab titles come from four string resources.
 */
package com.pelnetro.operation.adapter

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.pelnetro.operation.R
import com.pelnetro.operation.fragment.IndustryAssociationFragment

class IndustryAssociationFragmentAdapter(fm:FragmentManager?,context:Context):FragmentPagerAdapter(fm!!){
    private val context = context
    override fun getPageTitle(position: Int): CharSequence? {
        // Positions 0 to 2 map to the first three titles. Any other value, including 3, falls to
        // the oa_secretariat title.
        return when (position) {
            0 ->//第一页
                context.resources.getString(R.string.oa_association)
            1 ->//第二页
                context.resources.getString(R.string.oa_council)
            2 ->//第三页
                context.resources.getString(R.string.oa_congress)
            else ->//第四页

                context.resources.getString(R.string.oa_secretariat)
        }
    }

    /**
     * Fixed at 4, which matches the three named cases plus the else branch in getPageTitle.
     */
    override fun getCount(): Int {
        return 4
    }

    /**
     * Creates a new fragment on each call. Page 2, for example, gets a bundle holding position=2.
     */
    override fun getItem(position: Int): Fragment {
        val mInstitutionFragment:Fragment?
        mInstitutionFragment = IndustryAssociationFragment()
        val bundle = Bundle()
        bundle.putInt("position",position)
        mInstitutionFragment.arguments = bundle
        return mInstitutionFragment
    }
}
