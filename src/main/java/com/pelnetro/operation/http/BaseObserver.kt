/*
 * Unpacks each HttpResult for callers without a progress dialog. Status 2 logs the user out and
 * returns to login, status 1 with content goes to onHandleSuccess, and every other result goes to
 * onHandleError.
 */
package com.pelnetro.operation.http

import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.LogUtils
import com.pelnetro.common_library.ToastUtils
import com.pelnetro.operation.APP
import com.pelnetro.operation.activity.LoginActivity
import com.pelnetro.operation.util.AppSessionUtils
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

abstract class BaseObserver<T>(private val context: Context?) : Observer<HttpResult<T>> {

    override fun onSubscribe(d: Disposable) {
    }

    override fun onError(throwable: Throwable) {
        LogUtils.e(throwable.toString())
        // Any transport error reaches callers as code 500 with a fixed message; the throwable
        // itself is only logged.
        onHandleError(500, "网络异常，请稍后再试")
    }

    override fun onComplete() {

    }

    override fun onNext(result: HttpResult<T>) {
        try {
            if (result.status.equals(2)){
                //被踢
                AppSessionUtils.getInstance().invalidate()
                val intent = Intent(context, LoginActivity::class.java)
                // NEW_TASK allows the login screen to be started from a context that is not an
                // Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context!!.startActivity(intent)
                ToastUtils.showShort("您的账号在别处登录,请注意保护帐号安全")
                APP.getInstance().finishAllActivities()
            } else if (result.status.equals(1) && result.content != null) {
                onHandleSuccess(result.content)
            } else {
                if (result.message == null) {
                    onHandleError(result.code, "返回数据为空")
                } else {
                    onHandleError(result.code, result.message)
                }
            }
        } catch (ex: Exception) {
            // Exceptions thrown by onHandleSuccess also land here and are reported as code 601
            // with the exception text.
            onHandleError(601, ex.toString())
        }

    }

    abstract fun onHandleSuccess(data: T)

    open fun onHandleError(code: Int, message: String) {
        ToastUtils.showShort(message)
    }
}
