/*
 * Lets the signed-in user change their password. The button runs local checks on three text
 * fields, then sends the stored phone number, the old and new passwords hashed with
 * MD5Utils.encode, and the stored token to the changePassword endpoint. The user store opened in
 * initView supplies the phone and token, so initView must run before the button can submit. On a
 * true result the saved password is blanked and the screen closes.
 */
package com.pelnetro.operation.activity

import android.os.Bundle
import android.text.TextUtils

import com.pelnetro.common_library.MD5Utils
import com.pelnetro.common_library.SPUtils
import com.pelnetro.common_library.ToastUtils
import com.pelnetro.operation.R
import com.pelnetro.operation.api.OperaterService
import com.pelnetro.operation.entity.AuthParams
import com.pelnetro.operation.entity.ChangePwdParams
import com.pelnetro.operation.http.BaseObservable
import com.pelnetro.operation.http.BaseObserver
import com.pelnetro.operation.http.HttpHelper
import kotlinx.android.synthetic.main.activity_change_password.*

class ChangePasswordActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_password)
        setupToolbar(this, resources.getString(R.string.change_password), true)
        initView()
    }

    private fun initView() {
        // Opens the "operation_user" store into the shared sp field; doSubChangePwd reads phone
        // and token from it, so this must happen before any click.
        sp = SPUtils.getInstance("operation_user")
        btn_change_password.setOnClickListener {
            doSubChangePwd()
        }
    }

    private fun doSubChangePwd() {
        val oldPwd = et_current_password.text.toString()
        val newPwd = et_new_password.text.toString()
        val newPwdConfirm = et_confirm_password.text.toString()

        // Checks run in order and stop at the first failure with a toast, so an empty old password
        // is reported even when the new one is also too short.
        if (TextUtils.isEmpty(oldPwd)) {
            ToastUtils.showShort("原始密码不能为空")
            return
        }
        // Only the new password's length is checked: "12345" (5 characters) is rejected, "123456"
        // passes.
        if (newPwd.length < 6) {
            ToastUtils.showShort("新密码不能少于六位")
            return
        }
        if (newPwd != newPwdConfirm) {
            ToastUtils.showShort("两次密码输入不一致，请重新输入")
            return
        }
        // Both passwords are hashed before they go into the request, so plain text is never sent.
        var changePwdParams = ChangePwdParams(
                sp.getString("phone"),
                MD5Utils.encode(oldPwd),
                MD5Utils.encode(newPwd)
        )
        var authParams = AuthParams()
        authParams.token = sp.getString("token")
        changePwdParams.authParams = authParams
        HttpHelper.create(OperaterService::class.java)
                .changePassword(changePwdParams)
                .compose(BaseObservable<Boolean>())
                .subscribe(object : BaseObserver<Boolean>(this) {

                    override fun onHandleSuccess(data: Boolean) {
                        // A false result does nothing: no toast, and the screen stays open.
                        if (data) {
                            sp.put("password", "")
                            ToastUtils.showShort("密码修改成功")
                            finish()
                        }
                    }
                })

    }
}
