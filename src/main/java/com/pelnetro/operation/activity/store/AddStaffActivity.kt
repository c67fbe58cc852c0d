/*
 * Adds a staff account to the current user's department. Saving happens in two steps through
 * AdminPresenter. First the phone number is checked, and on success a 60-second resend countdown
 * starts. Then the save button checks the form and sends name, phone, verification code, hashed
 * password and department ids. The presenter calls back through the AdminView methods, and a
 * successful add returns RESULT_OK and closes the screen.
 */
package com.pelnetro.operation.activity.store

import android.os.Bundle
import android.os.CountDownTimer

import com.pelnetro.common_library.MD5Utils
import com.pelnetro.common_library.ToastUtils
import com.pelnetro.operation.R
import com.pelnetro.operation.activity.BaseActivity
import com.pelnetro.operation.presenter2.AdminPresenter
import com.pelnetro.operation.presenter2.AdminPresenterImpl
import com.pelnetro.operation.presenter2.AdminView
import com.pelnetro.operation.entity.DepAdminParams
import com.pelnetro.operation.entity.PhoneParams
import com.pelnetro.operation.util.CommonUtils

import kotlinx.android.synthetic.main.activity_add_staff.*

/**
 * 添加员工
 */
class AddStaffActivity : BaseActivity(), AdminView {

    // The presenter is assigned in onCreate before any listener is set, which the !! calls later
    // depend on.
    private var presenter: AdminPresenter? = null
    private val phoneParams = PhoneParams()
    private val countDownTimer = VerificationCodeTimer()

    // Counts down 60000 ms in 1000 ms steps and keeps the code button unclickable while it runs.
    // For example, 45000 ms left shows "45秒后可重发". onFinish restores the label and makes the button
    // clickable again.
    private inner class VerificationCodeTimer constructor() : CountDownTimer((60 * 1000).toLong(), 1000) {

        override fun onFinish() {
            tv_get_verification_code.text = "获取验证码"
            tv_get_verification_code.isClickable = true
        }

        override fun onTick(millisUntilFinished: Long) {
            tv_get_verification_code.isClickable = false
            tv_get_verification_code.text = (millisUntilFinished / 1000).toString() + "秒后可重发"
        }
    }

    private fun sendVerificationCode() {
        // The client IP is refreshed on the shared clientParams just before the phone check is
        // sent.
        clientParams.ip = CommonUtils.getIpAddress()
        phoneParams.authParams = authParams
        phoneParams.clientParams = clientParams
        phoneParams.phone = et_staff_phone.text.toString()
        presenter!!.checkPhone(phoneParams)
    }

    private fun createStaff() {
        val params = DepAdminParams()
        params.authParams = authParams
        params.clientParams = clientParams
        params.name = et_staff_name.text.toString()
        params.phone = et_staff_phone.text.toString()
        params.verifyCode = et_verification_code.text.toString()
        // Only the MD5 hash of the password is sent, never the plain text.
        params.password = MD5Utils.encode(et_staff_password.text.toString())
        // The department and admin ids come from the signed-in user, so the new staff member joins
        // that user's department.
        params.depId = userInfo.depId
        params.adminId = userInfo.operateId
        presenter!!.addDepAdmin(params)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_staff)
        presenter = AdminPresenterImpl(this, this)
        val title = resources.getString(R.string.add_account)
        val save = resources.getString(R.string.save)
        BaseActivity.setupToolbarWithRightText(this, title, true, save)

        initListeners()
    }

    private fun initListeners() {
        // Each field is checked in turn, and the first failure shows its toast and stops the save.
        // The phone check only tests for exactly 11 characters.
        BaseActivity.getRightTextView(this).setOnClickListener {
            if ("" == et_staff_name.text.toString()) {
                ToastUtils.showShort(R.string.error_name)
                return@setOnClickListener
            }
            if (et_staff_phone.text.length != 11) {
                ToastUtils.showShort(R.string.error_message)
                return@setOnClickListener
            }

            if ("" == et_verification_code.text.toString()) {
                ToastUtils.showShort(R.string.error_verification_code)
                return@setOnClickListener
            }

            if ("" == et_staff_password.text.toString()) {
                ToastUtils.showShort(R.string.error)
                return@setOnClickListener
            }
            createStaff()
        }


        tv_get_verification_code.setOnClickListener {
            // The countdown does not start here; it starts only after showPhoneCheckResult reports
            // true.
            if (et_staff_phone.text.length == 11) {
                sendVerificationCode()
            } else {
                ToastUtils.showShort(R.string.error_message)
            }
        }
    }

    override fun setPresenter(presenter: AdminPresenter) {
        this.presenter = presenter
    }

    override fun showRequestError(msg: String) {
        ToastUtils.showShort(msg)
    }

    override fun showError(message: String) = showRequestError(message)

    override fun showPhoneCheckResult(result: Boolean) {
        if (result) {
            // The countdown is started only after the server accepts the phone, so a failed check
            // leaves the button clickable.
            countDownTimer.start()
        } else {
            ToastUtils.showShort("获取验证码失败")
        }
    }


    override fun showAddDepAdminResult(info: String) {
        // RESULT_OK tells the screen that opened this one that a staff member was added; the info
        // text is not used.
        setResult(RESULT_OK)
        finish()
    }

    override fun onDestroy() {
        // The timer is cancelled so that onTick and onFinish do not update views after the
        // activity is destroyed.
        countDownTimer.cancel()
        super.onDestroy()
    }

}
