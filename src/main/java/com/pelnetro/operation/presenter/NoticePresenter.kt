/*
 * Presenter contract for loading the notice list for the given association notice parameters.
 */
package com.pelnetro.operation.presenter

import com.pelnetro.operation.entity.EbikeAssociationNoticeListParams

/**
 * <p>类描述：通知列表的P层接口 </p>
 */
interface NoticePresenter : Presenter {
    fun loadNotices(params: EbikeAssociationNoticeListParams)
}
