/*
 * View contract receiving PersonalStatisticsDTO lists for time, summary and personal statistics;
 * only personal statistics have their own error callback.
 */
package com.pelnetro.operation.presenter2

import com.pelnetro.operation.entity.result.PersonalStatisticsDTO
import com.pelnetro.operation.presenter.View2

/**
 * <p>类描述：人员统计的V层接口 </p>
 */
interface PersonalStatisticsView : View2<PersonalStatisticsPresenter> {
    fun showTimeStats(data: List<PersonalStatisticsDTO>)
    fun showSummaryStats(data: List<PersonalStatisticsDTO>)
    fun showPersonalStats(data: List<PersonalStatisticsDTO>)
    fun showPersonalStatsError(message: String)
}
