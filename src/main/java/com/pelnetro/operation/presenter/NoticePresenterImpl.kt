/*
 * Presenter that loads the association notice list and gives it to its view. It registers itself
 * with the view on construction. Each loadNotices call makes a new AssociationApi proxy,
 * subscribes on a new thread, switches to the main thread, and passes the ListResult or the error
 * text to the view.
 */
package com.pelnetro.operation.presenter

import android.content.Context
import com.pelnetro.operation.http.HttpHelper
import com.pelnetro.operation.api.AssociationApi
import com.pelnetro.operation.entity.EbikeAssociationNoticeListParams
import com.pelnetro.operation.entity.result.ListResult
import com.pelnetro.operation.entity.result.NoticeListDTO
import com.pelnetro.operation.http.BaseObserver

/**
 * <p>类描述：通知列表的P层实现 </p>
 */
class NoticePresenterImpl(val view: NoticeView, private val context: Context) :
    NoticePresenter {

    init {
        view.setPresenter(this)
    }

    override fun loadNotices(params: EbikeAssociationNoticeListParams) {
        HttpHelper.create<AssociationApi>(
            AssociationApi::class.java
        )
            .getAnnouncementList(params)
            .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object :
                BaseObserver<ListResult<NoticeListDTO>>(context) {
                override fun onHandleSuccess(data: ListResult<NoticeListDTO>) {
                    view.showNotices(data, params)
                }

                override fun onError(e: Throwable) {
                    // The original params go back with the error as well, so the view can relate
                    // the failure to the request that caused it.
                    view.showNoticesError(e.message ?: e.toString(), params)
                }
            })
    }
}
