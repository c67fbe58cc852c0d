/*
 * Presenter contract for a department administrator's detail screen: load, upgrade and delete take
 * id parameters, while update takes the full DepAdminParams.
 */
package com.pelnetro.operation.presenter2

import com.pelnetro.operation.entity.DepAdminParams
import com.pelnetro.operation.entity.IdParams
import com.pelnetro.operation.entity.UpgradeIdParams
import com.pelnetro.operation.presenter.Presenter

/**
 * <p>类描述：管理员信息详情的P层接口 </p>
 */
interface AdminManagePresenter : Presenter {
    fun loadDepAdmin(params: IdParams)
    fun upgradeDepAdmin(params: UpgradeIdParams)
    fun deleteDepAdmin(params: IdParams)
    fun updateDepAdmin(params: DepAdminParams)
}
