/*
 * Requests an organization's overview for today and shows either the returned StoreInfo or the
 * error text on a StoreView. It implements the generic ParamsPresenter, so callers start the
 * request through submit with any BaseParams.
 */
package com.pelnetro.operation.presenter2

import android.content.Context
import com.pelnetro.operation.http.HttpHelper
import com.pelnetro.operation.api.StatisticsService
import com.pelnetro.operation.entity.BaseParams
import com.pelnetro.operation.http.BaseObserver
import com.pelnetro.operation.model.store.StoreInfo

class StorePresenterImpl(val view:StoreView,private val context: Context):ParamsPresenter {

    init {
        view.setPresenter(this)
    }

    override fun submit(params: BaseParams) {
        // The request goes through StatisticsService.getOrgTodayOverview and is typed as StoreInfo
        // by the observer. It runs on a new thread, and its callbacks run on the main thread.
        HttpHelper.create(StatisticsService::class.java).getOrgTodayOverview(params).subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
            object :BaseObserver<StoreInfo>(context){
                override fun onHandleSuccess(data: StoreInfo) {
                    view.showStore(data)
                }

                override fun onError(e: Throwable) {
                    // An exception with no message shows its class name instead.
                    view.showStoreError(e.message ?: e.toString())
                }
            }
        )

    }

}
