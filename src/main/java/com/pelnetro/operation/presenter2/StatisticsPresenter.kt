/*
 * Presenter contract for loading data statistics for the given id parameters.
 */
package com.pelnetro.operation.presenter2

import com.pelnetro.operation.entity.IdParams
import com.pelnetro.operation.presenter.Presenter

/**
 * <p>类描述：数据统计的P层接口 </p>
 */
interface StatisticsPresenter : Presenter {
    fun loadStatistics(params: IdParams)
}
