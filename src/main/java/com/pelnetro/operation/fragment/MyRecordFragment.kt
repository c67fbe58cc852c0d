/*
 * Shows a paged list of image upload records filtered by the "status" argument and reloads it
 * whenever a broadcast with the record action arrives. requestData fetches the first page and
 * builds a new adapter. loadPage fetches a numbered page and appends it to that adapter, so it
 * depends on a non-empty first page having loaded. The receiver is registered in initView and
 * removed in onDestroy.
 */
package com.pelnetro.operation.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.recyclerview.widget.RecyclerView
import com.pelnetro.common_library.ToastUtils
import com.pelnetro.operation.R
import com.pelnetro.operation.adapter.MyRecordAdapter
import com.pelnetro.operation.api.EbikeApi
import com.pelnetro.operation.entity.MyRecordParams
import com.pelnetro.operation.entity.result.EbikeImageUploadDTO
import com.pelnetro.operation.entity.result.ListResult
import com.pelnetro.operation.http.BaseObservable
import com.pelnetro.operation.http.BaseObserver
import com.pelnetro.operation.http.HttpHelper

/**
 * @description 我的记录界面
 */
class MyRecordFragment : ListBaseFragment() {

    /**
     * Set only when requestData gets a non-empty first page. An append before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: MyRecordAdapter

    override fun initView() {
        super.initView()
        // A broadcast with this action calls refresh, which reloads the list through the base
        // class.
        context!!.registerReceiver(refreshReceiver, IntentFilter("com.pelnetro.operation.record"))
    }

    override fun onDestroy() {
        super.onDestroy()
        context!!.unregisterReceiver(refreshReceiver)
    }

    /**
     * Built as a property initializer, so it exists before initView registers it.
     */
    private val refreshReceiver = object :BroadcastReceiver(){
        override fun onReceive(context: Context, intent: Intent) {
            refresh()
        }
    }

    override fun requestData() {
        val params = MyRecordParams()
        // arguments!! throws if the fragment has no arguments. A missing "status" key reads as 0.
        params.status = arguments!!.getInt("status")
        HttpHelper.create(EbikeApi::class.java).getImageUploadList(params).compose(
            BaseObservable()).subscribe(object :
            BaseObserver<ListResult<EbikeImageUploadDTO>>(context!!){

            override fun onHandleSuccess(data: ListResult<EbikeImageUploadDTO>) {
                // A null or empty first page shows the empty state instead of a list.
                if (data.rows == null || data.rows!!.size == 0) {
                    resetRefreshState()
                    showEmpty()
                } else {
                    // The rows are copied into a new ArrayList, so the adapter holds its own list
                    // instance.
                    data.rows = ArrayList(data.rows!!)
                    // Each first-page load replaces the adapter, which drops any rows that
                    // loadPage appended earlier.
                    this@MyRecordFragment.mAdapter = MyRecordAdapter(this@MyRecordFragment.context, data.rows!!)
                    this@MyRecordFragment.contentView!!.findViewById<RecyclerView>(R.id.rv_fragment_list).adapter = mAdapter
                    resetRefreshState()
                }
            }

            override fun onHandleError(code: Int, message: String) {
                ToastUtils.showShort(message)
                resetRefreshState()
                showEmpty()
            }
        })
    }

    override fun loadPage(page: Int) {
        val params = MyRecordParams()
        params.status = arguments!!.getInt("status")
        // Only this path sets pageNum. requestData keeps the default from MyRecordParams.
        params.pageNum = page
        HttpHelper.create(EbikeApi::class.java).getImageUploadList(params).compose(
            BaseObservable()).subscribe(object :
            BaseObserver<ListResult<EbikeImageUploadDTO>>(context!!){

            override fun onHandleSuccess(data: ListResult<EbikeImageUploadDTO>) {
                // An empty later page ends paging with a toast but keeps the rows already shown.
                if (data.rows == null || data.rows!!.size == 0) {
                    ToastUtils.showShort(R.string.no_more_data)
                    showNoMoreData()
                } else {
                    data.rows = ArrayList(data.rows!!)
                    mAdapter.addMoreItem(data.rows!!)
                    finishLoadMore()
                }
            }

            // A failed later page also stops paging. The empty state is not shown here, so earlier
            // rows stay visible.
            override fun onHandleError(code: Int, message: String) {
                ToastUtils.showShort(message)
                showNoMoreData()
            }
        })
    }
}
