/*
 * Supplies the data for the paged record list through ListBaseFragment's requestData and loadPage.
 * requestData sends no page number and installs a new MyRecordAdapter; loadPage asks for a given
 * page and appends its rows to that adapter. Both send the "status" argument and drop rows whose
 * status is 2. Both report back through resetRefreshState, showEmpty, finishLoadMore or
 * showNoMoreData. The refresh receiver is registered in initView and released in onDestroy.
 */
package com.pelnetro.operation.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import com.pelnetro.common_library.ToastUtils
import com.pelnetro.operation.R
import com.pelnetro.operation.api.EbikeApi
import com.pelnetro.operation.adapter.MyRecordAdapter
import com.pelnetro.operation.entity.MyRecordParams
import com.pelnetro.operation.entity.result.EbikeImageUploadDTO
import com.pelnetro.operation.entity.result.ListResult
import com.pelnetro.operation.http.BaseObservable
import com.pelnetro.operation.http.BaseObserver
import com.pelnetro.operation.http.HttpHelper

import androidx.recyclerview.widget.RecyclerView

/**
 * Paged list of image-upload records for the "status" argument. Any broadcast with action
 * "com.pelnetro.operation.record" triggers a full refresh.
 */
class MyRecordAllFragment : ListBaseFragment() {
    /**
     * Created only by a non-empty requestData result. loadPage appends to it, so loadPage must not
     * run before such a result, or the lateinit access throws.
     */
    private lateinit var mAdapter: MyRecordAdapter

    private val refreshReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            refresh()
        }
    }

    override fun initView() {
        super.initView()
        // Must stay paired with the unregister in onDestroy; unregistering a receiver that was
        // never registered throws IllegalArgumentException.
        context!!.registerReceiver(
            refreshReceiver,
            IntentFilter("com.pelnetro.operation.record")
        )

    }

    override fun onDestroy() {
        super.onDestroy()
        context!!.unregisterReceiver(refreshReceiver)
    }

    override fun requestData() {
        val baseParams = MyRecordParams()
        baseParams.status = arguments!!.getInt("status")
        HttpHelper.create(EbikeApi::class.java)
            .getImageUploadList(baseParams)
            .compose(BaseObservable())
            .subscribe(object :
                BaseObserver<ListResult<EbikeImageUploadDTO>>(context!!) {
                override fun onHandleSuccess(t: ListResult<EbikeImageUploadDTO>) {
                    // Emptiness is checked before filtering. Rows with statuses [2, 2] pass this
                    // test, filter down to nothing and give an empty adapter instead of the empty
                    // view.
                    if (t.rows == null || t.rows.size == 0) {
                        resetRefreshState()
                        showEmpty()
                    } else {
                        // Records with status 2 are not shown
                        val result: MutableList<EbikeImageUploadDTO> = mutableListOf()
                        // Example: statuses [1, 2, null, 3] keep [1, null, 3]; a null status is
                        // always kept.
                        t.rows.forEach {
                            if (it.status == null || it.status != 2) {
                                result.add(it)
                            }
                        }
                        // The filtered rows replace the response's own list before the adapter is
                        // built from it.
                        t.rows = result
                        mAdapter =
                            MyRecordAdapter(this@MyRecordAllFragment.context, t.rows)
                        contentView!!.findViewById<RecyclerView>(R.id.rv_fragment_list).adapter =
                            mAdapter
                        resetRefreshState()
                    }
                }

                override fun onHandleError(code: Int, msg: String) {
                    ToastUtils.showShort(msg)
                    resetRefreshState()
                    showEmpty()
                }
            })
    }

    override fun loadPage(page: Int) {
        val baseParams = MyRecordParams()
        baseParams.status = arguments!!.getInt("status")
        baseParams.pageNum = page
        HttpHelper.create(EbikeApi::class.java)
            .getImageUploadList(baseParams)
            .compose(BaseObservable())
            .subscribe(object :
                BaseObserver<ListResult<EbikeImageUploadDTO>>(context!!) {
                override fun onHandleSuccess(t: ListResult<EbikeImageUploadDTO>) {
                    // An empty page ends paging. As in requestData, a page whose rows all have
                    // status 2 still counts as loaded and calls finishLoadMore.
                    if (t.rows == null || t.rows.size == 0) {
                        ToastUtils.showShort(R.string.no_more_record)
                        showNoMoreData()
                    } else {
                        // Records with status 2 are not shown
                        val result: MutableList<EbikeImageUploadDTO> = mutableListOf()
                        t.rows.forEach {
                            if (it.status == null || it.status != 2) {
                                result.add(it)
                            }
                        }
                        t.rows = result
                        mAdapter.addMoreItem(t.rows)
                        finishLoadMore()
                    }
                }

                override fun onHandleError(code: Int, msg: String) {
                    // A failed page ends paging the same way an empty one does, but the server's
                    // message is shown instead of the no-more-records text.
                    ToastUtils.showShort(msg)
                    showNoMoreData()
                }
            })
    }

}
