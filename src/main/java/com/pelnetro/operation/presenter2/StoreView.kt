/*
 * Store view contract paired with the generic ParamsPresenter; it receives a StoreInfo or an error
 * message.
 */
package com.pelnetro.operation.presenter2

import com.pelnetro.operation.model.store.StoreInfo
import com.pelnetro.operation.presenter.View2

/**
 * <p>类描述：门店V层接口 </p>
 */
interface StoreView : View2<ParamsPresenter> {
    fun showStore(info: StoreInfo)
    fun showStoreError(message: String)
}
