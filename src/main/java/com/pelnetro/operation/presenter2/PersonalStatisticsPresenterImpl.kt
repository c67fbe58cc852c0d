/*
 * Fetches per-person and per-organization statistics from StatisticsService and forwards each list
 * of PersonalStatisticsDTO to a PersonalStatisticsView. Every method builds the service, runs its
 * request on a new thread, observes on the main thread and sends failure text to
 * showPersonalStatsError. Several endpoints share one view method, so the callback alone does not
 * tell the view which request produced a list. Requests are independent, and nothing is cached
 * between them.
 */
package com.pelnetro.operation.presenter2

import android.content.Context
import com.pelnetro.operation.http.HttpHelper
import com.pelnetro.operation.api.StatisticsService
import com.pelnetro.operation.entity.PageTimeParams
import com.pelnetro.operation.entity.PersonalStatisticsParams
import com.pelnetro.operation.entity.result.PersonalStatisticsDTO
import com.pelnetro.operation.http.BaseObserver

class PersonalStatisticsPresenterImpl(val view:PersonalStatisticsView,private val context: Context):PersonalStatisticsPresenter {

    init {
        // Constructor properties are set before init, so the view gets a presenter whose view and
        // context are already usable.
        view.setPresenter(this)
    }

    /**
     * Calls getAppointStatisticsByPerson with the person-level params and shows the returned list
     * through showPersonalStats.
     */
    override fun loadPersonalStats(params: PersonalStatisticsParams) {
        HttpHelper.create(StatisticsService::class.java).getAppointStatisticsByPerson(params)
            .subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                object : BaseObserver<List<PersonalStatisticsDTO>>(context) {
                    override fun onHandleSuccess(data: List<PersonalStatisticsDTO>) {
                        view.showPersonalStats(data)
                    }
                    override fun onError(e: Throwable) {
                        view.showPersonalStatsError(e.message ?: e.toString())
                    }
                }
            )
    }

    override fun loadTimeStats(params: PageTimeParams) {
        // Calls getStatisticsByOrgMember with the PageTimeParams and shows the list through
        // showTimeStats, which exportTimeStats also uses.
        HttpHelper.create(StatisticsService::class.java).getStatisticsByOrgMember(params)
            .subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                object : BaseObserver<List<PersonalStatisticsDTO>>(context) {
                    override fun onHandleSuccess(data: List<PersonalStatisticsDTO>) {
                        view.showTimeStats(data)
                    }

                    override fun onError(e: Throwable) {
                        // All six methods report errors through this single view method. An
                        // exception with a null message shows its class name, for example
                        // java.io.IOException.
                        view.showPersonalStatsError(e.message ?: e.toString())
                    }
                }
            )
    }

    override fun loadTimeSummary(params: PageTimeParams) {
        // Calls getStatisticsByOrg and shows the list through showSummaryStats.
        HttpHelper.create(StatisticsService::class.java).getStatisticsByOrg(params)
            .subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                object : BaseObserver<List<PersonalStatisticsDTO>>(context) {
                    override fun onHandleSuccess(data: List<PersonalStatisticsDTO>) {
                        view.showSummaryStats(data)
                    }

                    override fun onError(e: Throwable) {
                        view.showPersonalStatsError(e.message ?: e.toString())
                    }
                }
            )
    }

    override fun loadTimeDetails(params: PageTimeParams) {
        // Calls getAppointStatisticsByOrg and also shows the list through showSummaryStats. If
        // loadTimeSummary and this method run together, whichever response reaches the main thread
        // later is the one the view receives last.
        HttpHelper.create(StatisticsService::class.java).getAppointStatisticsByOrg(params)
            .subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                object : BaseObserver<List<PersonalStatisticsDTO>>(context) {
                    override fun onHandleSuccess(data: List<PersonalStatisticsDTO>) {
                        view.showSummaryStats(data)
                    }
                    override fun onError(e: Throwable) {
                        view.showPersonalStatsError(e.message ?: e.toString())
                    }
                }
            )
    }



    /**
     * Calls getUploadStatisticsByPerson and shows the returned list through showPersonalStats, the
     * same callback loadPersonalStats uses. Nothing is written to storage in this class.
     */
    override fun exportPersonalStats(params: PersonalStatisticsParams) {
        HttpHelper.create(StatisticsService::class.java).getUploadStatisticsByPerson(params).subscribeOn(
            io.reactivex.schedulers.Schedulers.newThread()
        ).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
            object : BaseObserver<List<PersonalStatisticsDTO>>(context) {
                override fun onHandleSuccess(data: List<PersonalStatisticsDTO>) {
                    view.showPersonalStats(data)
                }

                override fun onError(e: Throwable) {
                    view.showPersonalStatsError(e.message ?: e.toString())
                }
            }
        )
    }


    override fun exportTimeStats(params: PageTimeParams) {
        // Calls getAppointStatisticsByOrgMember and shows the list through showTimeStats, the same
        // callback loadTimeStats uses.
        HttpHelper.create(StatisticsService::class.java).getAppointStatisticsByOrgMember(params)
            .subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                object : BaseObserver<List<PersonalStatisticsDTO>>(context) {
                    override fun onHandleSuccess(data: List<PersonalStatisticsDTO>) {
                        view.showTimeStats(data)
                    }
                    override fun onError(e: Throwable) {
                        view.showPersonalStatsError(e.message ?: e.toString())
                    }
                }
            )
    }
}
