/*
 * Home screen presenter contract with three separate loads: statistics and registrations keyed by
 * id, notices by list parameters.
 */
package com.pelnetro.operation.presenter

import com.pelnetro.operation.entity.EbikeAssociationNoticeListParams
import com.pelnetro.operation.entity.IdParams

/**
 * <p>类描述：首页的P层接口 </p>
 */
interface HomePresenter : Presenter {
    fun loadStatistics(params: IdParams)
    fun loadRegistrations(params: IdParams)
    fun loadNotices(params: EbikeAssociationNoticeListParams)
}
