/*
 * Shows one tab's transfer records. The tab index is mapped to a type filter, the stock record
 * list is fetched through InventoryApi, and the rows go into the RecyclerView. requestData loads
 * from scratch on every resume and builds a fresh adapter. loadPage fetches a numbered page and
 * appends it to that same mAdapter, so the two calls share the adapter. A broadcast receiver,
 * registered in initView and unregistered in onDestroy, calls the base refresh() whenever the
 * record action arrives.
 */
package com.pelnetro.operation.activity.transfer

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.recyclerview.widget.RecyclerView
import com.pelnetro.common_library.ToastUtils
import com.pelnetro.operation.R
import com.pelnetro.operation.api.InventoryApi
import com.pelnetro.operation.entity.StockRecordListParams
import com.pelnetro.operation.entity.result.ListResultRecords
import com.pelnetro.operation.entity.result.StockRecordListDTO
import com.pelnetro.operation.fragment.ListBaseFragment
import com.pelnetro.operation.http.BaseObservable
import com.pelnetro.operation.http.BaseObserver
import com.pelnetro.operation.http.HttpHelper

class TransferRecordFragment : ListBaseFragment() {

    /**
     * Holds the tab index, which is reread from the arguments on each load.
     */
    private var position: Int = 0

    /**
     * Assigned only when a load returns rows, which is why loadPage checks isInitialized before
     * appending.
     */
    private lateinit var mAdapter: TransferRecordListAdapter

    /**
     * A broadcast with action "com.pelnetro.operation.record" triggers reloadData.
     */
    private val refreshReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            this@TransferRecordFragment.refresh()
        }
    }

    override fun initView() {
        super.initView()
        // This registration pairs with the unregister in onDestroy; any sender must use exactly
        // this action string.
        context!!.registerReceiver(refreshReceiver, IntentFilter("com.pelnetro.operation.record"))
    }

    override fun onDestroy() {
        super.onDestroy()
        context!!.unregisterReceiver(refreshReceiver)
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so returning from a detail screen shows current data.
        requestData()
    }

    override fun requestData() {
        // "KEY_POSITION" is put in by TransferRecordAdapter; without arguments the !! throws here.
        position = arguments!!.getInt("KEY_POSITION")
        //1:出库 2入库 0-全部
        val type =
            when (position) {
                0 -> {
                    -1
                }

                1 -> {
                    0
                }

                2 -> {
                    1
                }

                else -> {
                    0
                }
            }

        val params = StockRecordListParams()
        params.type = type
        // No pageNum is set here, so this request relies on the default page held by
        // StockRecordListParams.
        HttpHelper.create(InventoryApi::class.java).getStockRecordList(params)
            .compose(BaseObservable())
            .subscribe(object : BaseObserver<ListResultRecords<StockRecordListDTO>>(context!!) {
                override fun onHandleSuccess(data: ListResultRecords<StockRecordListDTO>) {
                    // A null or empty result shows the empty view and leaves any existing mAdapter
                    // in place.
                    if (data.records == null || data.records.size == 0) {
                        resetRefreshState()
                        showEmpty()
                        return
                    }
                    // Each successful load builds a new adapter that replaces the old rows rather
                    // than merging with them.
                    mAdapter = TransferRecordListAdapter(context, data.records, type)
                    contentView!!.findViewById<RecyclerView>(R.id.rv_fragment_list).adapter = mAdapter
                    resetRefreshState()

                }
                // On failure the user sees the server message and the empty view.
                override fun onHandleError(code: Int, message: String) {
                    ToastUtils.showShort(message)
                    resetRefreshState()
                    showEmpty()
                }
            })
    }

    /**
     * This mapping must stay identical to the one in requestData, or later pages would be filtered
     * differently from the first.
     */
    override fun loadPage(page: Int) {
        position = arguments!!.getInt("KEY_POSITION")
        //1:出库 2入库 0-全部
        val type =
            when (position) {
                0 -> {
                    -1
                }
                1 -> {
                    0
                }
                2 -> {
                    1
                }
                else -> {
                    0
                }
            }

        val params = StockRecordListParams()
        params.type = type
        // The page number comes from the list base class, which decrements pageNo again when a
        // request fails.
        params.pageNum = page
        HttpHelper.create(InventoryApi::class.java).getStockRecordList(params)
            .compose(BaseObservable())
            .subscribe(object : BaseObserver<ListResultRecords<StockRecordListDTO>>(context!!) {
                override fun onHandleSuccess(data: ListResultRecords<StockRecordListDTO>) {
                    // No rows means the list has ended: a hint is shown, load-more stops, and the
                    // adapter is left unchanged.
                    if (data.records == null || data.records.size == 0) {
                        ToastUtils.showShort(R.string.there_is_nomore)
                        finishLoadMore()
                        return
                    }
                    // New rows are appended to the adapter made by the last first-page load, or
                    // start a new adapter when that load created none.
                    if (!this@TransferRecordFragment::mAdapter.isInitialized) {
                        mAdapter = TransferRecordListAdapter(context, data.records, type)
                        contentView!!.findViewById<RecyclerView>(R.id.rv_fragment_list).adapter = mAdapter
                    } else {
                        mAdapter.addMoreItem(data.records)
                    }
                    finishLoadMore()
                }

                override fun onHandleError(code: Int, message: String) {
                    ToastUtils.showShort(message)
                    // The failed page is asked for again by the next load-more.
                    pageNo--
                    finishLoadMore()
                }
            })
    }

    /**
     * Only calls super, so the receiver stays registered after the view is destroyed, until
     * onDestroy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
