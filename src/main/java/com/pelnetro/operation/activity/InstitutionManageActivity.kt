/*
 * Lists the departments under the user's own department and refreshes the list when an add or edit
 * screen returns successfully. initData sends the user's depId as parent id through DeptApi and,
 * on success, binds the rows to a RecyclerView. setupAddButton opens AddInstitutionActivity for a
 * result. onActivityResult reruns initData for either request code, rebuilding the layout manager
 * and adapter each time.
 */
package com.pelnetro.operation.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelnetro.common_library.ToastUtils
import com.pelnetro.operation.R
import com.pelnetro.operation.adapter.InstitutionManageAdapter
import com.pelnetro.operation.api.DeptApi
import com.pelnetro.operation.entity.EbikeDepPageParams
import com.pelnetro.operation.entity.result.EbikeDepDTO
import com.pelnetro.operation.entity.result.ListResult
import com.pelnetro.operation.http.BaseObservable
import com.pelnetro.operation.http.BaseObserver
import com.pelnetro.operation.http.HttpHelper

class InstitutionManageActivity : BaseActivity() {

    /**
     * Assigned only when a response carries non-null rows, so reading it before then throws.
     */
    private lateinit var ebikeDepList: List<EbikeDepDTO>

    /**
     * Request codes for result launches; onActivityResult treats 201 (add) and 202 (edit) the same
     * way.
     */
    companion object RequestCodes {
        val addRequestCode = 201
        val editRequestCode = 202
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_institution_manage)
        BaseActivity.setupToolbar(this, resources.getString(R.string.institution_manage), true)
        initData()
        setupAddButton()
    }

    /**
     * 添加按钮
     */
    private fun setupAddButton() {
        val ll_add_institution = findViewById<LinearLayout>(R.id.ll_add_institution)
        ll_add_institution.setOnClickListener { jumpToActivityForResult(AddInstitutionActivity::class.java, addRequestCode) }
    }

    /**
     * 加载部门结构
     */
    private fun initData() {
        val ebikeDepParam = EbikeDepPageParams()
        ebikeDepParam.authParams = authParams
        ebikeDepParam.clientParams = clientParams
        // The user's depId is sent as the parent filter for the list.
        ebikeDepParam.parentId = userInfo.depId
        HttpHelper.create(DeptApi::class.java)
                .getDeptList(ebikeDepParam)
                .compose(BaseObservable<ListResult<EbikeDepDTO>>())
                .subscribe(object : BaseObserver<ListResult<EbikeDepDTO>>(this) {

                    override fun onHandleSuccess(ebikeDepList: ListResult<EbikeDepDTO>) {
                        // 展示列表
                        if (ebikeDepList.rows != null) {
                            this@InstitutionManageActivity.ebikeDepList = ebikeDepList.rows
                            val rv_institution_list = findViewById<RecyclerView>(R.id.rl_institution_list)
                            rv_institution_list.layoutManager = LinearLayoutManager(this@InstitutionManageActivity)
                            rv_institution_list.adapter = InstitutionManageAdapter(this@InstitutionManageActivity, this@InstitutionManageActivity.ebikeDepList)
                        }
                    }

                    // Errors only produce a short toast of the server message.
                    override fun onHandleError(code: Int, msg: String) {
                        ToastUtils.showShort(msg)
                    }
                })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed returns do not trigger a reload.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            addRequestCode, editRequestCode -> // 刷新列表
                initData()
        }
    }
}
