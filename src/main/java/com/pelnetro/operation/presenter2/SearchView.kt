/*
 * View contract for the staff search: a ListResult of DepAdminDTO or an error message.
 */
package com.pelnetro.operation.presenter2

import com.pelnetro.operation.entity.result.DepAdminDTO
import com.pelnetro.operation.entity.result.ListResult
import com.pelnetro.operation.presenter.View2

/**
 * <p>类描述：管理人员查询的V层接口 </p>
 */
interface SearchView : View2<SearchPresenter> {
    fun showSearchResults(result: ListResult<DepAdminDTO>)
    fun showSearchError(message: String)
}
