/*
 * Shows the transfer records for the user's operateId in a pull-to-refresh list, and opens a
 * detail dialog for a tapped record. onCreate builds the views, wires the refresh and item-click
 * listeners, then loads the records; each refresh repeats the same request. A non-empty result
 * replaces the record list and its adapter. An empty result swaps the list for the empty layout.
 * Every outcome ends the refresh animation.
 */
package com.pelnetro.operation.activity.inventory

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelnetro.common_library.ToastUtils
import com.pelnetro.operation.R
import com.pelnetro.operation.activity.BaseActivity
import com.pelnetro.operation.adapter.DeviceListAdapter
import com.pelnetro.operation.adapter.TransferHistoryAdapter
import com.pelnetro.operation.api.InventoryApi
import com.pelnetro.operation.entity.IdParams
import com.pelnetro.operation.entity.result.ListResult
import com.pelnetro.operation.http.BaseObservable
import com.pelnetro.operation.http.HttpHelper
import com.pelnetro.operation.http.ProgressObserver
import com.pelnetro.operation.model.inventory.TransferHistoryInfo
import com.pelnetro.operation.widget.MyDialog
import com.pelnetro.operation.widget.OnRecyclerItemClickListener
import com.scwang.smartrefresh.header.MaterialHeader
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.SpinnerStyle
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.scwang.smartrefresh.layout.footer.BallPulseFooter

/**
 * @des 调拨记录list
 */
class TransferHistoryActivity : BaseActivity() {
    /**
     * Created in initView with the empty list and replaced on each non-empty load; the item-click
     * handler reads records from whichever instance is current.
     */
    private lateinit var adapter: TransferHistoryAdapter
    /**调拨记录集合*/
    private var historyList: MutableList<TransferHistoryInfo> = mutableListOf()

    /**
     * @des 初始化数据
     */
    private fun initData() {
        // Records are requested by the current user's operateId, and the results arrive on the
        // ProgressObserver callbacks below.
        val params = IdParams()
        params.id = userInfo.operateId
        HttpHelper.create(InventoryApi::class.java).getAllocateRecordByDepId(params)
                .compose(BaseObservable()).subscribe(object : ProgressObserver<ListResult<TransferHistoryInfo>>(this) {
                    override fun onHandleSuccess(data: ListResult<TransferHistoryInfo>) {
                        // Null and empty rows are handled alike: the list is hidden, the empty
                        // layout is shown, and adapter and historyList keep their previous
                        // contents.
                        if (data.rows != null && data.rows.isNotEmpty()) {
                            findViewById<RecyclerView>(R.id.rl_list).visibility = View.VISIBLE
                            findViewById<View>(R.id.layout_empty).visibility = View.GONE
                            // clear() empties the list object the previous adapter holds, then the
                            // field points at a new copy of rows that the new adapter receives.
                            historyList.clear()
                            historyList = data.rows.toMutableList()
                            adapter = TransferHistoryAdapter(applicationContext, historyList)
                            findViewById<RecyclerView>(R.id.rl_list).adapter = adapter

                            findViewById<SmartRefreshLayout>(R.id.refresh_transfer).finishRefresh()
                        } else {
                            findViewById<RecyclerView>(R.id.rl_list).visibility = View.GONE
                            findViewById<View>(R.id.layout_empty).visibility = View.VISIBLE
                            findViewById<SmartRefreshLayout>(R.id.refresh_transfer).finishRefresh()
                        }
                    }

                    override fun onHandleError(code: Int, message: String) {
                        super.onHandleError(code, message)
                        ToastUtils.showShort(message)
                        // On error the views keep their last state: a toast is shown and the
                        // refresh indicator is stopped, as in both success branches.
                        findViewById<SmartRefreshLayout>(R.id.refresh_transfer).finishRefresh()
                    }
                })
    }

    private fun initListener() {
        //刷新加载
        findViewById<SmartRefreshLayout>(R.id.refresh_transfer).setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshlayout: RefreshLayout) {
                // Each pull reloads the whole list with the same request.
                initData()
            }
        })
        //列表点击事件
        findViewById<RecyclerView>(R.id.rl_list).addOnItemTouchListener(
                object : OnRecyclerItemClickListener(findViewById(R.id.rl_list)) {
                    override fun onItemClick(view: View?, position: Int) {
                        // A new dialog is built for each tap, and position indexes the current
                        // adapter, so initView must have set adapter first.
                        val view = View.inflate(this@TransferHistoryActivity, R.layout.dialog_transfer_history, null)
                        val dialog = MyDialog(this@TransferHistoryActivity, 300, 300, view, R.style.MyDialogStyle)
                        dialog.show()
                        view.findViewById<TextView>(R.id.tv_object).text = adapter.getItem(position).depName
                        // Only a deviceType equal to 1 picks the first label; null or any other
                        // value, such as 2, gets the second.
                        if (adapter.getItem(position).deviceType != null && adapter.getItem(position).deviceType == 1) {
                            view.findViewById<TextView>(R.id.tv_type_).text = getString(R.string.devicedose_unborrowd)
                        } else {
                            view.findViewById<TextView>(R.id.tv_type_).text = getString(R.string.devicedose_unborroward)
                        }
                        view.findViewById<RecyclerView>(R.id.rv_list_).layoutManager = LinearLayoutManager(this@TransferHistoryActivity)
                        // The record's tagList fills the dialog's nested list and is also assigned
                        // to mDataList.
                        var adapt = DeviceListAdapter(this@TransferHistoryActivity, adapter.getItem(position).tagList)
                        adapt.mDataList = adapter.getItem(position).tagList
                        view.findViewById<RecyclerView>(R.id.rv_list_).adapter = adapt
                        view.findViewById<TextView>(R.id.tv_time_).text = adapter.getItem(position).createTimeStr
                        // The confirm button only dismisses the dialog.
                        view.findViewById<TextView>(R.id.tvSubmit_).setOnClickListener(DismissDialogListener(dialog))
                    }
                }
        )
    }

    private fun initView() {
        //下拉刷新
        findViewById<SmartRefreshLayout>(R.id.refresh_transfer).setRefreshHeader(MaterialHeader(this))
        //上拉加载
        val footer = BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale)
        findViewById<SmartRefreshLayout>(R.id.refresh_transfer).setRefreshFooter(footer)
        findViewById<SmartRefreshLayout>(R.id.refresh_transfer).autoRefresh()
        findViewById<RecyclerView>(R.id.rl_list).layoutManager = LinearLayoutManager(this)
        // The adapter starts on the empty historyList, so the list has an adapter before any data
        // arrives.
        adapter = TransferHistoryAdapter(this, historyList)
        findViewById<RecyclerView>(R.id.rl_list).adapter = adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transfer_history)
        BaseActivity.setupToolbar(this, getString(R.string.transfer_history), true)

        // initView sets adapter before initListener's click handler can read it, and both run
        // before initData so its callbacks find the views configured.
        initView()
        initListener()
        initData()
    }
}
