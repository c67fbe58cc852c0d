/*
 * View contract for the home screen, with one callback per HomePresenterImpl load; all their
 * failures arrive through the inherited showError.
 */
package com.pelnetro.operation.presenter

import com.pelnetro.operation.entity.result.HomeStatisticsDTO
import com.pelnetro.operation.entity.result.NoticeListDTO
import com.pelnetro.operation.entity.result.RegistrationRecordDTO

/**
 * <p>类描述：首页的V层接口 </p>
 */
interface HomeView : View2<HomePresenter> {
    fun showStatistics(data: HomeStatisticsDTO)
    fun showRegistrations(data: RegistrationRecordDTO)
    fun showNotices(data: List<NoticeListDTO>)
}
