/*
 * Lists either in-storage or out-storage records, chosen by the KEY_POSITION extra. recordType 0
 * sets the in-storage title and calls initData, and 1 sets the out-storage title and calls
 * loadOutStorage; any other value sets no toolbar and loads nothing. Each loader sends the auth
 * and client parameters. On success it fills the same RecyclerView with its own adapter, also
 * passing getRecordType.
 */
package com.pelnetro.operation.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelnetro.common_library.ToastUtils
import com.pelnetro.operation.R
import com.pelnetro.operation.adapter.OutStorageAdapter
import com.pelnetro.operation.adapter.PutInStorageAdapter
import com.pelnetro.operation.api.InventoryApi
import com.pelnetro.operation.entity.BaseParams
import com.pelnetro.operation.entity.PageParams
import com.pelnetro.operation.entity.result.ListResult
import com.pelnetro.operation.entity.result.OutStorageDTO
import com.pelnetro.operation.entity.result.PutInStorageDTO
import com.pelnetro.operation.http.BaseObservable
import com.pelnetro.operation.http.BaseObserver
import com.pelnetro.operation.http.HttpHelper
import kotlinx.android.synthetic.main.activity_put_in_storage.*

/**
 *    desc   : 出入库
 */

class PutInStorageActivity : BaseActivity() {

    private var recordType: Int = 0 //出入库类型 0 表示入库，1表示出库

    // Read when either adapter is built.
    fun getRecordType(): Int {
        return recordType
    }

    // Assigned only in the initData success callback; reading it before a successful response
    // throws.
    private lateinit var putInStorageList: List<PutInStorageDTO>

    // Assigned only in the loadOutStorage success callback.
    private lateinit var outStorageList: List<OutStorageDTO>

    /**
     * 获取出库记录
     */
    private fun loadOutStorage() {
        // Only the auth and client parameters are filled here; the object's other fields keep what
        // PageParams() sets.
        val params = PageParams()
        // 获取认证参数
        params.authParams = authParams
        // 获取客户端参数
        params.clientParams = clientParams
        HttpHelper.create(InventoryApi::class.java).getOutStorageList(params)
                .compose(BaseObservable())
                .subscribe(object : BaseObserver<ListResult<OutStorageDTO>>(this) {
                    override fun onHandleSuccess(data: ListResult<OutStorageDTO>) {
                        // Only a null rows shows the empty layout; a non-null empty list still
                        // shows the RecyclerView, with no items.
                        if (data.rows != null) {
                            layout_empty.visibility = View.GONE
                            rl_storage_list.visibility = View.VISIBLE

                            outStorageList = data.rows!!
                            // The layout manager and adapter are created anew on each successful
                            // response.
                            rl_storage_list.layoutManager = LinearLayoutManager(this@PutInStorageActivity)
                            rl_storage_list.adapter = OutStorageAdapter(this@PutInStorageActivity, outStorageList, getRecordType())
                        } else {
                            layout_empty.visibility = View.VISIBLE
                            rl_storage_list.visibility = View.GONE
                        }
                    }

                    // A failure only toasts the server message; the visibility of the list and
                    // empty layout is left as it was.
                    override fun onHandleError(code: Int, message: String) {
                        ToastUtils.showShort(message)
                    }
                })
    }

    /**
     * 获取入库记录
     */
    private fun initData() {
        // In-storage records are requested with a plain BaseParams from the allocate record
        // endpoint.
        val params = BaseParams()
        params.authParams = authParams
        params.clientParams = clientParams
        HttpHelper.create(InventoryApi::class.java)
                .getAllocateRecordList(params)
                .compose(BaseObservable())
                .subscribe(object : BaseObserver<ListResult<PutInStorageDTO>>(this) {
                    override fun onHandleSuccess(data: ListResult<PutInStorageDTO>) {
                        if (data.rows != null) {
                            layout_empty.visibility = View.GONE
                            rl_storage_list.visibility = View.VISIBLE

                            putInStorageList = data.rows!!
                            rl_storage_list.layoutManager = LinearLayoutManager(this@PutInStorageActivity)
                            rl_storage_list.adapter = PutInStorageAdapter(this@PutInStorageActivity, putInStorageList, getRecordType())
                        } else {
                            layout_empty.visibility = View.VISIBLE
                            rl_storage_list.visibility = View.GONE
                        }

                    }

                    override fun onHandleError(code: Int, message: String) {
                        ToastUtils.showShort(message)
                    }
                })

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_put_in_storage)
        // Extras are required here; a missing bundle throws before any title is set.
        intent.extras!!.apply {
            recordType = this.getInt("KEY_POSITION")
        }
        if (recordType == 0) {
            setupToolbar(this, "入库记录", true)
            initData()
        } else if (recordType == 1) {
            setupToolbar(this, "出库记录", true)
            loadOutStorage()
        }

    }
}
