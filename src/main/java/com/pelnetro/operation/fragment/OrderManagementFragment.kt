/*
 * Shows a paged list of orders for one order state and reloads it when the record broadcast
 * arrives. The state comes from the "KEY_POSITION" argument, which both loaders map to an
 * orderState value. requestData builds a new adapter from the first page, passing it that state.
 * loadPage appends later pages to that adapter, so it needs a successful non-empty first page. The
 * receiver lives from initView to onDestroy.
 */
package com.pelnetro.operation.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.recyclerview.widget.RecyclerView
import com.pelnetro.common_library.ToastUtils
import com.pelnetro.operation.R
import com.pelnetro.operation.adapter.OrderManageAdapter
import com.pelnetro.operation.api.OrderApi
import com.pelnetro.operation.entity.OrderManagementParams
import com.pelnetro.operation.entity.result.ListResult
import com.pelnetro.operation.entity.result.OrderManagementDTO
import com.pelnetro.operation.http.BaseObservable
import com.pelnetro.operation.http.BaseObserver
import com.pelnetro.operation.http.HttpHelper

/**
 * @description 订单管理界面
 */
class OrderManagementFragment : ListBaseFragment() {

    /**
     * Created only on a non-empty first page and replaced on every refresh.
     */
    private lateinit var mAdapter: OrderManageAdapter
    /**
     * Read again from the arguments on each load, so it always matches "KEY_POSITION".
     */
    private var position: Int = 0

    override fun initView() {
        super.initView()
        // Registered once when the view is built and removed in onDestroy. MyRecordFragment shares
        // the action, so one broadcast refreshes both.
        context!!.registerReceiver(refreshReceiver, IntentFilter("com.pelnetro.operation.record"))
    }

    /**
     * Created at construction, before initView registers it, so the same instance can later be
     * unregistered.
     */
    private val refreshReceiver = object :BroadcastReceiver(){
        override fun onReceive(context: Context, intent: Intent) {
            refresh()
        }
    }

    override fun requestData() {
        position = arguments!!.getInt("KEY_POSITION")
        // Example: position 2 gives orderState 3, and position 5 gives 0. A missing key reads as
        // 0, which gives state 1.
        val orderState = when (position) {
            0 -> 1
            1 -> 2
            2 -> 3
            else -> 0
        }
        val params = OrderManagementParams()
        params.orderState = orderState
        HttpHelper.create(OrderApi::class.java).getOrderList(params).compose(
            BaseObservable()).subscribe(object :
            BaseObserver<ListResult<OrderManagementDTO>>(context!!){

            override fun onHandleSuccess(data: ListResult<OrderManagementDTO>) {
                // A null or empty first page shows the empty state.
                if (data.rows == null || data.rows!!.size == 0) {
                    resetRefreshState()
                    showEmpty()
                } else {
                    // The adapter also gets orderState, so the rows are shown for the state they
                    // were fetched with.
                    mAdapter = OrderManageAdapter(this@OrderManagementFragment.context, data.rows!!,orderState)
                    this@OrderManagementFragment.contentView!!.findViewById<RecyclerView>(R.id.rv_fragment_list).adapter = mAdapter
                    resetRefreshState()
                }
            }

            // On failure the list is replaced by the empty state, and the pull-to-refresh state is
            // reset.
            override fun onHandleError(code: Int, message: String) {
                ToastUtils.showShort(message)
                resetRefreshState()
                showEmpty()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initView.
        context!!.unregisterReceiver(refreshReceiver)
    }

    override fun loadPage(page: Int) {
        // This mapping repeats the one in requestData. Both must stay identical or later pages
        // will come from another state.
        position = arguments!!.getInt("KEY_POSITION")
        val orderState = when (position) {
            0 -> 1
            1 -> 2
            2 -> 3
            else -> 0
        }

        val params = OrderManagementParams()
        params.orderState = orderState
        // Only this path sets pageNum. requestData keeps the default from OrderManagementParams.
        params.pageNum = page
        HttpHelper.create(OrderApi::class.java).getOrderList(params).compose(
            BaseObservable()).subscribe(object :
            BaseObserver<ListResult<OrderManagementDTO>>(context!!){

            override fun onHandleSuccess(data: ListResult<OrderManagementDTO>) {
                // An empty later page stops paging and keeps the rows already loaded.
                if (data.rows == null || data.rows!!.size == 0) {
                    ToastUtils.showShort(R.string.no_more_data)
                    showNoMoreData()
                } else {
                    // This throws if requestData never built mAdapter, for example after an empty
                    // first page.
                    mAdapter.addMoreItem(data.rows!!)
                    finishLoadMore()
                }
            }

            // A failed later page ends paging without clearing the list.
            override fun onHandleError(code: Int, message: String) {
                ToastUtils.showShort(message)
                showNoMoreData()
            }
        })
    }
}
