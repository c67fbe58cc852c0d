/*
 * Loads one person's record statistics for an IdParams and gives the single StatisticsDTO to a
 * StatisticsView. The request runs on a new thread, and its result or error text is delivered on
 * the Android main thread.
 */
package com.pelnetro.operation.presenter2

import android.content.Context
import com.pelnetro.operation.http.HttpHelper
import com.pelnetro.operation.api.StatisticsService
import com.pelnetro.operation.entity.IdParams
import com.pelnetro.operation.entity.result.StatisticsDTO
import com.pelnetro.operation.http.BaseObserver

class StatisticsPresenterImpl(val view:StatisticsView,private val context: Context):StatisticsPresenter {

    init {
        // Properties from the constructor are assigned before init, so setPresenter receives a
        // presenter that is ready to issue loadStatistics.
        view.setPresenter(this)
    }
    override fun loadStatistics(params: IdParams) {
        // Each call starts a separate request. The result is one StatisticsDTO rather than a list,
        // and the observer's type argument must match what getRecordStatisticsByPerson returns.
        HttpHelper.create(StatisticsService::class.java).getRecordStatisticsByPerson(params).subscribeOn(
            io.reactivex.schedulers.Schedulers.newThread()).observeOn(
            io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                object: BaseObserver<StatisticsDTO>(context){
                    override fun onHandleSuccess(data: StatisticsDTO) {
                        view.showStatistics(data)
                    }

                    // A failure reaches showError with the exception message, or the exception text
                    // when it has no message. showStatistics
                    // is not called for that request.
                    override fun onError(e: Throwable) {
                        view.showError(e.message ?: e.toString())
                    }
                }
        )
    }


}
