/*
 * Presenter contract for loading administrator records that match the given list parameters.
 */
package com.pelnetro.operation.presenter

import com.pelnetro.operation.entity.AdminRecordListParams

/**
 * <p>类描述：管理员记录列表P层接口 </p>
 */
interface AdminRecordPresenter : Presenter {
    fun loadRecords(params: AdminRecordListParams)
}
