/*
 * View contract for the notice list: a ListResult or an error message, each delivered with the
 * params of its request.
 */
package com.pelnetro.operation.presenter

import com.pelnetro.operation.entity.EbikeAssociationNoticeListParams
import com.pelnetro.operation.entity.result.ListResult
import com.pelnetro.operation.entity.result.NoticeListDTO

/**
 * <p>类描述：通知列表的V层接口 </p>
 */
interface NoticeView : View2<NoticePresenter> {
    fun showNotices(result: ListResult<NoticeListDTO>, params: EbikeAssociationNoticeListParams)
    fun showNoticesError(message: String, params: EbikeAssociationNoticeListParams)
}
