/*
 * Unpacks results like BaseObserver, but also shows a progress dialog from subscription until the
 * first result or error. Its status-2 path additionally unbinds the push alias tied to the stored
 * user's phone. Each instance creates its own dialog from the context given to the constructor.
 */
package com.pelnetro.operation.http

import android.content.Context
import android.content.Intent
import android.util.Log
import com.igexin.sdk.PushManager
import com.pelnetro.common_library.SPUtils
import com.pelnetro.common_library.ToastUtils
import com.pelnetro.operation.APP
import com.pelnetro.operation.activity.LoginActivity
import com.pelnetro.operation.entity.result.UserInfo
import com.pelnetro.operation.util.AppSessionUtils
import com.pelnetro.ui_library.dialog.SweetAlertDialog
import com.cyretor.dialogutil.ContextHolder
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

abstract class ProgressObserver<T>(context: Context?) : Observer<HttpResult<T>> {
    private val pDialog: SweetAlertDialog = SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE)

    override fun onSubscribe(d: Disposable) {
        Log.d("BaseObserver", "onSubscribe")
        // The dialog is shown only when ContextHolder holds a context, but onNext and onError
        // dismiss it either way.
        if (ContextHolder.context != null) {

            pDialog.show()

        }
    }

    override fun onError(throwable: Throwable) {
        Log.d("BaseObserver", "onError")
        pDialog.dismiss()
        onHandleError(500, "网络异常，请稍后再试")
    }

    override fun onComplete() {
        Log.d("BaseObserver", "onComplete")
    }

    override fun onNext(result: HttpResult<T>) {

        try {
            // Dismissed before dispatch, so both handlers run with the dialog already gone;
            // onComplete does not touch it.
            pDialog.dismiss()
            if (result.status.equals(2)) { //被踢

                // If the stored object is missing or not a UserInfo, the cast throws, the catch
                // below reports error 601 and the remaining logout steps are skipped.
                val objFromSP = SPUtils.getInstance("operation_user").getObjFromSP("user_key")
                val info = objFromSP as UserInfo

                PushManager.getInstance().unBindAlias(ContextHolder.context, info.phone, true);
                // The login screen starts before the session is invalidated, the reverse of
                // BaseObserver's order.
                ContextHolder.context!!.startActivity(Intent(ContextHolder.context, LoginActivity::class.java))
                AppSessionUtils.getInstance().invalidate()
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
            onHandleError(601, ex.toString())
        }

    }

    abstract fun onHandleSuccess(data: T)

    open fun onHandleError(code: Int, message: String) {
        ToastUtils.showShort(message)
    }
}
