/*
 * Presenter contract for adding a department administrator: a phone number check and submission of
 * the administrator's details.
 */
package com.pelnetro.operation.presenter2

import com.pelnetro.operation.entity.DepAdminParams
import com.pelnetro.operation.entity.PhoneParams
import com.pelnetro.operation.presenter.Presenter

/**
 * <p>类描述：添加管理员的P层接口 </p>
 */
interface AdminPresenter : Presenter {
    fun checkPhone(params: PhoneParams)
    fun addDepAdmin(params: DepAdminParams)
}
