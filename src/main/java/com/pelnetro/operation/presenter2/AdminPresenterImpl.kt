/*
 * Presenter for adding a department administrator. It registers itself with its view on
 * construction. Each method sends its params through an HttpHelper proxy on a new thread and
 * delivers the reply on the main thread. checkPhone passes the Boolean reply to
 * showPhoneCheckResult, and addDepAdmin passes the String reply to showAddDepAdminResult.
 */
package com.pelnetro.operation.presenter2

import android.content.Context
import com.pelnetro.operation.http.HttpHelper
import com.pelnetro.operation.api.DepAdminService
import com.pelnetro.operation.api.OperaterService
import com.pelnetro.operation.entity.DepAdminParams
import com.pelnetro.operation.entity.PhoneParams
import com.pelnetro.operation.http.BaseObserver

class AdminPresenterImpl(val view: AdminView, private val context: Context) : AdminPresenter {

    init {
        view.setPresenter(this)
    }

    override fun checkPhone(params: PhoneParams) {
        HttpHelper.create(OperaterService::class.java)
            .sendVerifyCode(params)
            .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object :
                BaseObserver<Boolean>(context) {
                override fun onHandleSuccess(data: Boolean) {
                    view.showPhoneCheckResult(data)
                }

                override fun onError(e: Throwable) {
                    // Errors from both requests go to showRequestError, not to the inherited
                    // showError.
                    view.showRequestError(e.message ?: e.toString())
                }
            })
    }

    override fun addDepAdmin(params: DepAdminParams) {
        HttpHelper.create(DepAdminService::class.java)
            .createDepAdmin(params)
            .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object :
                BaseObserver<String>(context) {
                // The String reply is passed on unchanged; this presenter does not interpret it.
                override fun onHandleSuccess(data: String) {
                    view.showAddDepAdminResult(data)
                }

                override fun onError(e: Throwable) {
                    view.showRequestError(e.message ?: e.toString())
                }
            })
    }
}
