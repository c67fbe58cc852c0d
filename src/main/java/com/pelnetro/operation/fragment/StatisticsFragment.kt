/*
 * Shows statistics taken from a StatisticsDTO passed in the "data" argument, laid out by the
 * "position" argument. initView reads the DTO and fills three figures. Position 1 uses the
 * department figures and relabels the captions, and any other position uses the personal ones.
 * loadData fills the ranking list from the same DTO, so it reads the value initView stored and
 * must run after it.
 */
package com.pelnetro.operation.fragment

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelnetro.common_library.StringUtils
import com.pelnetro.operation.R
import com.pelnetro.operation.adapter.StatisticsAdapter
import com.pelnetro.operation.entity.result.Ranking
import com.pelnetro.operation.entity.result.StatisticsDTO

/**
 * @description 我的统计fragment
 */
class StatisticsFragment : LazyLoadFragment() {
    override fun getLayoutId(): Int {
       return R.layout.fragment_statistics
    }
    /**
     * Starts as an empty StatisticsDTO until initView reads the "data" argument.
     */
    private var statistics: StatisticsDTO

    /**
     * Gives the non-null property a value until initView replaces it with the argument.
     */
    init {
        statistics = StatisticsDTO()
    }

    override fun initView() {
        // The cast fails if "data" is absent or not a StatisticsDTO.
        statistics = arguments!!.getSerializable("data") as StatisticsDTO
        // Any position other than 1 shows the personal monthly count, total count and rank.
        if (1 != arguments!!.getInt("position")) {
            contentView!!.findViewById<TextView>(R.id.tv_statistics1).text = StringUtils.string(statistics.recordCountMonth)
            if (statistics.recordCount != null) {
                // If recordCount is null, this field keeps the text from the layout.
                contentView!!.findViewById<TextView>(R.id.tv_statistics2).text = statistics.recordCount!!.toInt().toString()
            }
            if (statistics.ranking != null) {
                // The rank is shown as an integer.
                contentView!!.findViewById<TextView>(R.id.tv_statistics3).text = statistics.ranking?.toInt()?.toString()
            }

        } else {
            // Position 1 shows the department's daily and monthly counts in place of the personal
            // ones.
            contentView!!.findViewById<TextView>(R.id.tv_statistics1).text = StringUtils.string(statistics.recordCountdeptDay)
            if (statistics.monthOnMonthBasis != null) {
                // Example: a value of 12.5 is shown as "12.5%". If it is null, the layout text
                // stays.
                contentView!!.findViewById<TextView>(R.id.tv_statistics2).text = statistics.monthOnMonthBasis!!.toFloat().toString() + "%"
            }
            contentView!!.findViewById<TextView>(R.id.tv_statistics3).text = StringUtils.string(statistics.recordCountDept)
            contentView!!.findViewById<TextView>(R.id.tv_statistics_tip1).setText(R.string.today_record_count)
            contentView!!.findViewById<TextView>(R.id.tv_statistics_tip2).setText(R.string.month_on_month_basis)
            contentView!!.findViewById<TextView>(R.id.tv_statistics_tip3).setText(R.string.total_record_in_month)
            contentView!!.findViewById<TextView>(R.id.tv_record_rank).setText(R.string.record_rank)
            // Unlike the other captions, this label is a literal string rather than a resource.
            contentView!!.findViewById<TextView>(R.id.tv_name).text = "店铺名称"
        }
    }

    override fun loadData() {
        // The layout manager is set on every call, before the adapter is attached.
        contentView!!.findViewById<RecyclerView>(R.id.rl_record_rank).layoutManager = LinearLayoutManager(activity)
        var ranking :List<Ranking>
        // Position 0 lists personRanking and any other position lists deptRanking. initView
        // splits on 1 instead, so a position above 1 pairs personal figures with the department
        // ranking.
        if (0 == arguments!!.getInt("position")) {
            ranking = statistics.personRanking
        } else {
            ranking = statistics.deptRanking
        }
        // Each call attaches a new adapter over the chosen ranking list.
        contentView!!.findViewById<RecyclerView>(R.id.rl_record_rank).adapter = StatisticsAdapter(activity!!, ranking)
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onStop() {
        super.onStop()
    }

}
