/*
 * View contract for adding an administrator, with a separate showRequestError for request
 * failures.
 */
package com.pelnetro.operation.presenter2

import com.pelnetro.operation.presenter.View2

/**
 * <p>类描述：添加管理员的V层接口 </p>
 */
interface AdminView : View2<AdminPresenter> {
    fun showPhoneCheckResult(result: Boolean)
    fun showAddDepAdminResult(data: String)
    fun showRequestError(message: String)
}
