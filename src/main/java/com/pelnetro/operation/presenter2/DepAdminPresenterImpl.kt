/*
 * Runs a paged department-admin search and passes either the list result or the error text to a
 * SearchView. Each search call starts its own request, and results reach the main thread in the
 * order the responses complete.
 */
package com.pelnetro.operation.presenter2

import android.content.Context
import com.pelnetro.operation.http.HttpHelper
import com.pelnetro.operation.api.DepAdminService
import com.pelnetro.operation.entity.SearchPageParams
import com.pelnetro.operation.entity.result.DepAdminDTO
import com.pelnetro.operation.entity.result.ListResult
import com.pelnetro.operation.http.BaseObserver

class DepAdminPresenterImpl(val view: SearchView, private val context: Context) :
    SearchPresenter {

    init {
        view.setPresenter(this)
    }




    override fun search(params: SearchPageParams) {
        HttpHelper.create(DepAdminService::class.java).getDepAdminList(params).subscribeOn(
            io.reactivex.schedulers.Schedulers.newThread()
        ).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
            object : BaseObserver<ListResult<DepAdminDTO>>(context) {
                override fun onHandleSuccess(data: ListResult<DepAdminDTO>) {
                    // The whole ListResult, including its wrapper, goes to the view as received
                    // from the observer.
                    view.showSearchResults(data)
                }

                override fun onError(e: Throwable) {
                    // Failures go to showSearchError rather than a general error method. They use
                    // the same fallback, where a message-less exception reports its class name.
                    view.showSearchError(e.message ?: e.toString())
                }
            }
        )
    }
}
