/*
 * Presenter contract for personnel statistics: four loads and two exports, where time-based calls
 * take PageTimeParams and person-based calls take PersonalStatisticsParams.
 */
package com.pelnetro.operation.presenter2

import com.pelnetro.operation.entity.PageTimeParams
import com.pelnetro.operation.entity.PersonalStatisticsParams
import com.pelnetro.operation.presenter.Presenter

/**
 * <p>类描述：人员统计的P层 </p>
 */
interface PersonalStatisticsPresenter : Presenter {
    fun loadTimeDetails(params: PageTimeParams)
    fun loadTimeSummary(params: PageTimeParams)
    fun loadTimeStats(params: PageTimeParams)
    fun loadPersonalStats(params: PersonalStatisticsParams)
    fun exportTimeStats(params: PageTimeParams)
    fun exportPersonalStats(params: PersonalStatisticsParams)
}
