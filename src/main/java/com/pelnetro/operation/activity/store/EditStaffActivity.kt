/*
 * Edits one staff account passed in through the staff_name_key, staff_phone_key and staff_id_key
 * extras. The toolbar's right text saves a new name, and other controls reset the password, unbind
 * the staff member or promote them to store manager. Each action builds a request from those
 * extras plus the inherited authParams and clientParams, and hands it to an AdminManagePresenter,
 * which answers through the show*Result callbacks. Unbinding and promotion are confirmed in an
 * action sheet first. Successful results set an activity result and close the screen, and
 * promotion also stores userType 4 and posts ManagerUpgradedEvent.
 */
package com.pelnetro.operation.activity.store

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.bigkoo.alertview.AlertView
import com.pelnetro.common_library.SPUtils
import com.pelnetro.common_library.ToastUtils
import com.pelnetro.operation.R
import com.pelnetro.operation.activity.BaseActivity
import com.pelnetro.operation.entity.DepAdminParams
import com.pelnetro.operation.entity.IdParams
import com.pelnetro.operation.entity.UpgradeIdParams
import com.pelnetro.operation.entity.result.UserInfo
import com.pelnetro.operation.model.ManagerUpgradedEvent
import com.pelnetro.operation.presenter2.AdminManagePresenter
import com.pelnetro.operation.presenter2.AdminManageView
import com.pelnetro.operation.presenter2.AdminPresenterImpl2
import org.greenrobot.eventbus.EventBus

class EditStaffActivity : BaseActivity(), AdminManageView {

    /**
     * Created in onCreate as AdminPresenterImpl2, and setPresenter can replace it later.
     */
    private lateinit var presenter: AdminManagePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account_edit)
        presenter = AdminPresenterImpl2(this, this)
        var str:String = resources.getString(R.string.edit_account)
        var str2:String = resources.getString(R.string.save)
        setupToolbarWithRightText(this, str, true,str2)
        initView()
        initListener()
    }

    private fun initListener() {
        findViewById<TextView>(R.id.tv_reset_password).setOnClickListener {
            resetPassword()
        }
        findViewById<Button>(R.id.btn_unbind).setOnClickListener {
            // Unbinding runs only for position 0, the single entry in the others array; any other
            // position leaves the staff member bound.
            AlertView("确定解除绑定？", null, "取消", null, arrayOf("确定"),
                this@EditStaffActivity, AlertView.Style.ActionSheet) { _, position ->
                if (position == 0) {
                    unbindStaff()
                }
            }.show()
        }
        findViewById<TextView>(R.id.tv_account_transfer).setOnClickListener {
            AlertView("确定提升为店长？", null, "取消", null, arrayOf("确定"),
                this@EditStaffActivity, AlertView.Style.ActionSheet) { _, position ->
                if (position == 0) {
                    upgradeToManager()
                }
            }.show()
        }
    }

    private fun initView() {
        // Reloads the signed-in user from the operation_user preferences into the inherited
        // userInfo; the non-null cast throws if nothing is stored under user_key.
        userInfo = SPUtils.getInstance("operation_user").getObjFromSP("user_key") as UserInfo
        // Promotion is hidden when a type-3 user's own phone contains the edited phone. This is a
        // substring test, so phone 13812345678 and staff phone 12345 also hide it; every other
        // case shows the controls.
        if (userInfo.userType==3&&userInfo.phone!!.contains(intent.extras!!.getString("staff_phone_key"))) {
            findViewById<TextView>(R.id.tv_account_transfer_tag).visibility = View.GONE
            findViewById<TextView>(R.id.tv_account_transfer).visibility = View.GONE
            findViewById<View>(R.id.view4).visibility = View.GONE
        }else{
            findViewById<TextView>(R.id.tv_account_transfer_tag).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_account_transfer).visibility = View.VISIBLE
            findViewById<View>(R.id.view4).visibility = View.VISIBLE
        }

        findViewById<EditText>(R.id.et_staff_name).setText(intent.extras!!.getString("staff_name_key"))
        findViewById<TextView>(R.id.tv_staff_phone).text = intent.extras!!.getString("staff_phone_key")
        getRightTextView(this).setOnClickListener {
            // Only an exactly empty name is rejected, so a name made of spaces still reaches
            // saveStaffInfo.
            if ("" == findViewById<EditText>(R.id.et_staff_name).text.toString()) {
                ToastUtils.showShort(R.string.toast_name_null)
            } else {
                saveStaffInfo()
            }
        }
    }

    private fun resetPassword() {
        val params = IdParams()
        params.authParams = authParams
        params.clientParams = clientParams
        // A password reset uses the presenter's loadDepAdmin with only the staff id from the
        // extras.
        params.id = intent.extras!!.getString("staff_id_key")
        presenter.loadDepAdmin(params)
    }

    private fun saveStaffInfo() {
        val params = DepAdminParams()
        params.authParams = authParams
        params.clientParams = clientParams
        params.adminId = intent.extras!!.getString("staff_id_key")
        // The name is read from the field at click time, so the edited text is what gets sent.
        params.name = findViewById<EditText>(R.id.et_staff_name).text.toString()
        presenter.updateDepAdmin(params)
    }

    private fun unbindStaff() {
        val params = IdParams()
        params.authParams = authParams
        params.clientParams = clientParams
        params.id = intent.extras!!.getString("staff_id_key")
        presenter.deleteDepAdmin(params)
    }

    /**
     * On success, RESULT_OK makes StaffManageActivity (request 102) reload its list after this
     * screen closes; on failure the screen stays open.
     */
    override fun showDeleteResult(success: Boolean) {
        if (success) {
            ToastUtils.showShort("修改用户信息成功")
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            ToastUtils.showShort("修改用户信息失败")
        }
    }

    override fun showUpdateResult(success: Boolean) {
        if (success) {
            ToastUtils.showShort("解除绑定")
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            ToastUtils.showShort("解除绑定失败")
        }
    }

    override fun showLoadResult(success: Boolean) {
        if (success) {
            ToastUtils.showShort("提升为店长成功")
            // The custom result code 1111 is not RESULT_OK, so StaffManageActivity does not
            // reload. It closes itself instead when it receives the ManagerUpgradedEvent posted
            // here, and the stored userType is changed to 4 before that event is sent.
            setResult(1111)
            SPUtils.getInstance("operation_user").put("userType", 4)
            EventBus.getDefault().post(ManagerUpgradedEvent())
            finish()
        } else {
            ToastUtils.showShort("提升为店长失败")
        }
    }

    override fun showUpgradeResult(success: Boolean) {
        // The same toast is shown whatever the success flag is.
        ToastUtils.showShort("重置密码成功")
    }

    private fun upgradeToManager() {
        val params = UpgradeIdParams()
        // Only operatorId is filled in here, taken from the staff id extra.
        params.operatorId=intent.extras!!.getString("staff_id_key")
        presenter.upgradeDepAdmin(params)
    }

    override fun showError(msg: String) {
        ToastUtils.showShort(msg)
    }

    override fun setPresenter(presenter: AdminManagePresenter) {
        this.presenter = presenter
    }
}
