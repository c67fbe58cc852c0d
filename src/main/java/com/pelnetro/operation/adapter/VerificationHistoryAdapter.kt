/*
 * Supplies a single ViewPager page, titled as the verified tab. The page is a new
 * VerificationHistoryFragment whose arguments carry the page position under both KEY_POSITION and
 * status.
 */
package com.pelnetro.operation.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.pelnetro.operation.fragment.VerificationHistoryFragment

class VerificationHistoryAdapter(fm: FragmentManager?) : FragmentPagerAdapter(fm!!) {

    override fun getItem(position: Int): Fragment {
        val fragment = VerificationHistoryFragment()
        val bundle = Bundle()
        bundle.putInt("KEY_POSITION", position)
        // The position doubles as the status, so page 0 hands status 0 to the fragment.
        bundle.putInt("status", position)
        fragment.arguments = bundle
        return fragment
    }

    override fun getCount(): Int {
        return 1
    }

    override fun getPageTitle(position: Int): CharSequence? {
        when(position){
            0 -> return "已核销"
            else -> return ""
        }
    }
}
