/*
 * Sends department-admin requests through service proxies built by HttpHelper and reports each
 * Boolean outcome to an AdminManageView. Every method takes the same path: build the service, run
 * the call on a fresh thread, switch to the Android main thread, then give the success value or
 * the error text to the view. No state is kept between calls, so the four operations can be issued
 * in any order and each one completes on its own.
 */
package com.pelnetro.operation.presenter2

import android.content.Context
import com.pelnetro.operation.http.HttpHelper
import com.pelnetro.operation.api.DepAdminService
import com.pelnetro.operation.api.OperaterService
import com.pelnetro.operation.entity.DepAdminParams
import com.pelnetro.operation.entity.IdParams
import com.pelnetro.operation.entity.UpgradeIdParams
import com.pelnetro.operation.http.BaseObserver

class AdminPresenterImpl2(val view: AdminManageView,private val context: Context):AdminManagePresenter {

    init {
        // The constructor properties are already assigned when init runs, so the view can call
        // back into this presenter as soon as it receives it.
        view.setPresenter(this)
    }

    override fun upgradeDepAdmin(params: UpgradeIdParams) {
        // Schedulers.newThread starts a new thread for each request. observeOn then moves both
        // callbacks to the main thread, so the view methods below run there. The subscription is
        // not stored, so this class cannot cancel a request once it has started.
        HttpHelper.create(DepAdminService::class.java).transferOrgAdmin(params).subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).observeOn(
            io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                object: BaseObserver<Boolean>(context){
                    override fun onHandleSuccess(data: Boolean) {
                        // The Boolean result of transferOrgAdmin is shown through showLoadResult.
                        view.showLoadResult(data)
                    }

                    override fun onError(e: Throwable) {
                        // A null message falls back to toString, which for a Throwable with no
                        // message is just its class name, such as java.net.SocketTimeoutException.
                        // super.onError is not called here.
                        view.showError(e.message ?: e.toString())
                    }

                }
        )
    }

    override fun loadDepAdmin(params: IdParams) {
        // Sends the IdParams to OperaterService.resetPassword and shows the Boolean result through
        // showUpgradeResult.
        HttpHelper.create(OperaterService::class.java).resetPassword(params).subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).observeOn(
            io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                object: BaseObserver<Boolean>(context){
                    override fun onHandleSuccess(data: Boolean) {
                        view.showUpgradeResult(data)
                    }
                    override fun onError(e: Throwable) {
                        view.showError(e.message ?: e.toString())
                    }

                }
        )
    }

    override fun deleteDepAdmin(params: IdParams) {
        HttpHelper.create(DepAdminService::class.java).unbindDepAdmin(params).subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).observeOn(
            io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                object: BaseObserver<Boolean>(context){
                    override fun onHandleSuccess(data: Boolean) {
                        // The result of unbindDepAdmin is shown through showUpdateResult.
                        view.showUpdateResult(data)
                    }
                    override fun onError(e: Throwable) {
                        view.showError(e.message ?: e.toString())
                    }

                }
        )
    }

    override fun updateDepAdmin(params: DepAdminParams) {
        HttpHelper.create(DepAdminService::class.java).updateDepAdmin(params).subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).observeOn(
            io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                object: BaseObserver<Boolean>(context){
                    override fun onHandleSuccess(data: Boolean) {
                        // The result of updateDepAdmin is shown through showDeleteResult.
                        view.showDeleteResult(data)
                    }
                    override fun onError(e: Throwable) {
                        view.showError(e.message ?: e.toString())
                    }

                }
        )
    }

}
