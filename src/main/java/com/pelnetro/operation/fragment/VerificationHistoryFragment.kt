/*
 * Shows one tab of verification history as a paged list. The tab position from the arguments picks
 * a status. requestData fetches the first page and installs a new VerificationAdapter, and
 * loadPage appends later pages to it. Both requests go through listVerifications, move between
 * threads via BaseObservable and are unpacked by BaseObserver, which calls onHandleSuccess only
 * for status 1 with content. A broadcast receiver registered in initView and unregistered in
 * onDestroy lets other screens trigger refresh.
 */
package com.pelnetro.operation.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.recyclerview.widget.RecyclerView
import com.pelnetro.common_library.ToastUtils
import com.pelnetro.operation.R
import com.pelnetro.operation.adapter.VerificationAdapter
import com.pelnetro.operation.api.ScanWriteOffApi
import com.pelnetro.operation.entity.VerficationParams
import com.pelnetro.operation.entity.result.ListResult
import com.pelnetro.operation.entity.result.VerficationDTO
import com.pelnetro.operation.http.BaseObservable
import com.pelnetro.operation.http.BaseObserver
import com.pelnetro.operation.http.HttpHelper
import com.pelnetro.operation.http.HttpResult

class VerificationHistoryFragment : ListBaseFragment() {
    /**
     * Tab index, re-read from the "KEY_POSITION" argument on every request; a missing key reads as
     * 0, which maps to status 2.
     */
    private var position: Int = 0
    private var cache: HashMap<*, *>? = null
    private lateinit var adapter: VerificationAdapter
    override fun initView(){
        super.initView()
        val intentFilter = IntentFilter("com.pelnetro.operation.record")
        // Any broadcast with the action "com.pelnetro.operation.record" reloads the first page
        // through refresh().
        context!!.registerReceiver(refreshReceiver, intentFilter)
    }

    /**
     * Although declared after initView, this is initialised with the instance, so it already
     * exists when initView registers it.
     */
    private val refreshReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            refresh()
        }
    }


    override fun requestData() {
        position = arguments!!.getInt("KEY_POSITION")
        // Tab position maps to request status: 0 → 2, 1 → 3, any other → 0. loadPage repeats this
        // mapping, so both must change together.
        val status: Int = if (position == 0) {
            2
        } else if (position == 1) {
            3
        } else {
            0
        }

        // pageNum is left unset here, so the first page uses whatever VerficationParams holds by
        // default.
        val params = VerficationParams()
        params.status = status
        HttpHelper.create(ScanWriteOffApi::class.java).listVerifications(params)
                .compose(BaseObservable<ListResult<VerficationDTO>>())
                .subscribe(object : BaseObserver<ListResult<VerficationDTO>>(context!!) {
                    override fun onHandleSuccess(data: ListResult<VerficationDTO>) {
                        // Null or empty rows end the refresh without creating an adapter, so an
                        // adapter from an earlier load stays set on the RecyclerView.
                        if (data.rows == null || data.rows.size == 0) {
                            resetRefreshState()
                            showEmpty()
                        } else {
                            // Every first-page load builds a new adapter, so a refresh drops pages
                            // appended earlier. loadPage appends to this adapter, so it must only
                            // run after a first page with rows has loaded.
                            adapter = VerificationAdapter(context, data.rows, status)
                            contentView!!.findViewById<RecyclerView>(R.id.rv_fragment_list).adapter = adapter
                            resetRefreshState()
                        }
                    }

                    // Handled like an empty result, after a toast of BaseObserver's message (code
                    // 500 for transport errors, 601 for exceptions in onNext).
                    override fun onHandleError(code: Int, message: String) {
                        ToastUtils.showShort(message)
                        resetRefreshState()
                        showEmpty()
                    }
                }
                )
    }



    override fun loadPage(page:Int) {
        position = arguments!!.getInt("KEY_POSITION")
        val status: Int = if (position == 0) {
            2
        } else if (position == 1) {
            3
        } else {
            0
        }
        val params = VerficationParams()
        params.status = status
        // Differs from requestData's params only by the page number the base class passes in.
        params.pageNum=page
        HttpHelper.create(ScanWriteOffApi::class.java).listVerifications(params)
                .compose(BaseObservable<ListResult<VerficationDTO>>())
                .subscribe(object : BaseObserver<ListResult<VerficationDTO>>(context!!) {
                    override fun onHandleSuccess(data: ListResult<VerficationDTO>) {
                        // An empty page marks the end of the list, so it calls showNoMoreData
                        // instead of finishLoadMore.
                        if (data.rows == null || data.rows.size == 0) {
                            ToastUtils.showShort(R.string.no_more_data)
                            showNoMoreData()
                        } else {
                            adapter.addMoreItem(data.rows)
                            finishLoadMore()
                        }
                    }

                    // A failed page ends loading the same way as an empty one.
                    override fun onHandleError(code: Int, message: String) {
                        ToastUtils.showShort(message)
                        showNoMoreData()
                    }
                }
                )
    }

    fun clearCache() {
        cache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with registerReceiver in initView, and needs the fragment still attached here
        // because of context!!.
        context!!.unregisterReceiver(refreshReceiver)
    }

}
