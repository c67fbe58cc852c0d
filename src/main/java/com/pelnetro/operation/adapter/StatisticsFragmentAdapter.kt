/*
 * Pager adapter with two pages, each a new StatisticsFragment. Each fragment receives its position
 * and the same StatisticsDTO, which is passed as a Serializable argument.
 */
package com.pelnetro.operation.adapter

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.pelnetro.operation.R
import com.pelnetro.operation.entity.result.StatisticsDTO
import com.pelnetro.operation.fragment.StatisticsFragment

/**
 * fm!! throws NullPointerException when a null FragmentManager is passed.
 */
class StatisticsFragmentAdapter(fm: FragmentManager?, private var context: Context, private val statisticsData: StatisticsDTO) : FragmentPagerAdapter(fm!!) {
    override fun getItem(position: Int): Fragment {
        val fragment = StatisticsFragment()
        val args = Bundle()
        args.putInt("position", position)
        args.putSerializable("data", statisticsData)
        fragment.arguments = args
        return fragment
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Position 0 uses the tv_week string, and every other position, including 1, uses
        // tv_significant.
        return if (position == 0) context.getResources().getString(R.string.tv_week) else context.getResources().getString(R.string.tv_significant)
    }

    override fun getCount(): Int {
        return 2
    }
}
