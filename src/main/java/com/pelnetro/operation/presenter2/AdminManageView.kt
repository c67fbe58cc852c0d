/*
 * View contract receiving only a success flag for each of AdminManagePresenter's four operations,
 * loading included.
 */
package com.pelnetro.operation.presenter2

import com.pelnetro.operation.presenter.View2

/**
 * <p>类描述：管理员信息 </p>
 */
interface AdminManageView : View2<AdminManagePresenter> {
    fun showLoadResult(result: Boolean)
    fun showUpgradeResult(result: Boolean)
    fun showDeleteResult(result: Boolean)
    fun showUpdateResult(result: Boolean)
}
