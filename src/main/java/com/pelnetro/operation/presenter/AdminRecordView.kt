/*
 * View contract for the administrator record list: the loaded ListResult or an error message, each
 * returned with the request's params.
 */
package com.pelnetro.operation.presenter

import com.pelnetro.operation.entity.AdminRecordListParams
import com.pelnetro.operation.entity.result.ListResult
import com.pelnetro.operation.entity.result.ManageRecordListDTO

/**
 * <p>类描述：管理员记录列表的V层接口 </p>
 */
interface AdminRecordView : View2<AdminRecordPresenter> {
    fun showRecords(result: ListResult<ManageRecordListDTO>, params: AdminRecordListParams)
    fun showRecordsError(message: String, params: AdminRecordListParams)
}
