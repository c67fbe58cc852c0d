/*
 * Presenter that loads administrator records and passes them to its view. Construction registers
 * it with the view. loadRecords subscribes on a new thread, observes on the main thread, and hands
 * the view either the ListResult or an error message, each paired with the params that were
 * requested.
 */
package com.pelnetro.operation.presenter

import android.content.Context
import com.pelnetro.operation.http.HttpHelper
import com.pelnetro.operation.api.RecordApi
import com.pelnetro.operation.entity.AdminRecordListParams
import com.pelnetro.operation.entity.result.ListResult
import com.pelnetro.operation.entity.result.ManageRecordListDTO
import com.pelnetro.operation.http.BaseObserver

/**
 * <p>类描述：管理员记录列表的P层实现 </p>
 */
class AdminRecordListPresenterImpl(
    val view: AdminRecordView,
    context: Context
) : AdminRecordPresenter {

    /**
     * Kept only so that each request can build its BaseObserver.
     */
    private val context: Context

    init {
        this.context = context
        view.setPresenter(this)
    }

    override fun loadRecords(params: AdminRecordListParams) {
        HttpHelper.create<RecordApi>(RecordApi::class.java)
            .listDepCustomers(params)
            .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object :
                BaseObserver<ListResult<ManageRecordListDTO>>(context) {
                override fun onHandleSuccess(data: ListResult<ManageRecordListDTO>) {
                    view.showRecords(data, params)
                }

                override fun onError(e: Throwable) {
                    // Falls back to toString when the throwable has no message, so the view always
                    // gets a non-null string.
                    view.showRecordsError(e.message ?: e.toString(), params)
                }
            })
    }
}
