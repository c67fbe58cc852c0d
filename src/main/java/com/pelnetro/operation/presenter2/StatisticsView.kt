/*
 * View contract receiving a single StatisticsDTO for the data statistics screen.
 */
package com.pelnetro.operation.presenter2

import com.pelnetro.operation.entity.result.StatisticsDTO
import com.pelnetro.operation.presenter.View2

/**
 * <p>类描述：数据统计的V层接口 </p>
 */
interface StatisticsView : View2<StatisticsPresenter> {
    fun showStatistics(data: StatisticsDTO)
}
