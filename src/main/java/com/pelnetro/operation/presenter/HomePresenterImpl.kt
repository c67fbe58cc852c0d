/*
 * Home screen presenter that runs three independent requests and sends each result to its own view
 * callback. Each load builds a fresh API proxy through HttpHelper, subscribes on a new thread and
 * delivers on the main thread. The loads share no state and need no set order. Every failure
 * reaches the view as a single message string.
 */
package com.pelnetro.operation.presenter

import android.content.Context
import com.pelnetro.operation.http.HttpHelper
import com.pelnetro.operation.api.AssociationApi
import com.pelnetro.operation.api.EbikeApi
import com.pelnetro.operation.api.StatisticsService
import com.pelnetro.operation.entity.EbikeAssociationNoticeListParams
import com.pelnetro.operation.entity.IdParams
import com.pelnetro.operation.entity.result.HomeStatisticsDTO
import com.pelnetro.operation.entity.result.NoticeListDTO
import com.pelnetro.operation.entity.result.RegistrationRecordDTO
import com.pelnetro.operation.http.BaseObserver
import com.pelnetro.operation.http.ProgressObserver

/**
 * <p>类描述：首页的表示层实现 </p>
 */
class HomePresenterImpl(val view: HomeView, private val context: Context) : HomePresenter {

    /**
     * Registering in init means the view holds this presenter as soon as the constructor returns.
     */
    init {
        view.setPresenter(this)
    }

    override fun loadStatistics(params: IdParams) {
        HttpHelper.create<StatisticsService>(StatisticsService::class.java)
            .getHomeStatistics(params)
            .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object :
                BaseObserver<HomeStatisticsDTO>(context) {
                override fun onHandleSuccess(data: HomeStatisticsDTO) {
                    view.showStatistics(data)
                }

                override fun onError(e: Throwable) {
                    // All three loads report failure through the same showError, so the view
                    // cannot tell from the callback which request failed.
                    view.showError(e.message ?: e.toString())
                }
            })
    }

    /**
     * Unlike the other two loads, this one subscribes with ProgressObserver rather than
     * BaseObserver.
     */
    override fun loadRegistrations(params: IdParams) {
        HttpHelper.create<EbikeApi>(EbikeApi::class.java)
            .getRegistrationDetail(params)
            .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object :
                ProgressObserver<RegistrationRecordDTO>(context) {
                override fun onHandleSuccess(data: RegistrationRecordDTO) {
                    view.showRegistrations(data)
                }

                override fun onError(e: Throwable) {
                    view.showError(e.message ?: e.toString())
                }
            })
    }

    /**
     * Notices arrive here as a plain List from getLastNoticeList, whereas NoticePresenterImpl gets
     * a ListResult from getAnnouncementList.
     */
    override fun loadNotices(params: EbikeAssociationNoticeListParams) {
        HttpHelper.create<AssociationApi>(AssociationApi::class.java)
            .getLastNoticeList(params)
            .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object :
                BaseObserver<List<NoticeListDTO>>(context) {
                override fun onHandleSuccess(data: List<NoticeListDTO>) {
                    view.showNotices(data)
                }

                override fun onError(e: Throwable) {
                    view.showError(e.message ?: e.toString())
                }
            })
    }
}
