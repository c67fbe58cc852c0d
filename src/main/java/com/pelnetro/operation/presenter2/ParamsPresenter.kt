/*
 * Generic presenter contract that submits any BaseParams; StoreView pairs with it.
 */
package com.pelnetro.operation.presenter2

import com.pelnetro.operation.entity.BaseParams
import com.pelnetro.operation.presenter.Presenter

/**
 * <p>类描述：提交参数的Presenter接口 </p>
 */
interface ParamsPresenter : Presenter {
    fun submit(params: BaseParams)
}
