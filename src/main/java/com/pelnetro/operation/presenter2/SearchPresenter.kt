/*
 * Presenter contract for searching administrative staff with paged search parameters.
 */
package com.pelnetro.operation.presenter2

import com.pelnetro.operation.entity.SearchPageParams
import com.pelnetro.operation.presenter.Presenter

/**
 * <p>类描述：管理人员查询的P层接口 </p>
 */
interface SearchPresenter : Presenter {
    fun search(params: SearchPageParams)
}
