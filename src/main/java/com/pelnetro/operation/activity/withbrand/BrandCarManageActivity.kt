/*
 * Shows the list of vehicle-inspection records and offers a button to add a new one. onCreate sets
 * the layout and toolbar, then initRefresh wires the pull-to-refresh layout so that each refresh
 * calls loadRecords. loadRecords fetches one page of up to 999 records and refills the records
 * list shown through BrandCarManageAdapter. Taps on a row are handled by the adapter, which opens
 * the detail screen for that record.
 */
package com.pelnetro.operation.activity.withbrand

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.allen.library.SuperButton
import com.pelnetro.common_library.ToastUtils
import com.pelnetro.operation.R
import com.pelnetro.operation.activity.BaseActivity
import com.pelnetro.operation.api.InventoryApi
import com.pelnetro.operation.entity.PageParams
import com.pelnetro.operation.entity.result.InspectionRecordListDTO
import com.pelnetro.operation.entity.result.ListResult
import com.pelnetro.operation.http.BaseObservable
import com.pelnetro.operation.http.BaseObserver
import com.pelnetro.operation.http.HttpHelper
import com.scwang.smartrefresh.header.MaterialHeader
import com.scwang.smartrefresh.layout.constant.SpinnerStyle
import com.scwang.smartrefresh.layout.footer.BallPulseFooter
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.activity_withbrand_car_manage.*

/**
 * 验车管理：验车记录列表
 */
class BrandCarManageActivity : BaseActivity() {

    // Created only on the first non-empty result. It stays null while every response so far has
    // been empty, so the RecyclerView has no adapter until then.
    private var adapter: BrandCarManageAdapter? = null
    // Passed to the adapter when the adapter is built. Each successful load clears it before
    // refilling, so rows never pile up across refreshes.
    private val records: MutableList<InspectionRecordListDTO> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_withbrand_car_manage)
        setupToolbarWithRightText(this, "验车管理", true, "")
        initRefresh()
        initView()
    }

    private fun initView() {

        findViewById<SuperButton>(R.id.sbt_add_brand).setOnClickListener(View.OnClickListener {
            jumpToActivity(AddBrandCarActivity::class.java)
        })

    }

    private fun initRefresh() {
        batch_validate_car_list_srl_refresh.setRefreshHeader(MaterialHeader(this))
        batch_validate_car_list_srl_refresh.setRefreshFooter(BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale))
        batch_validate_car_list_srl_refresh.autoRefresh()

        batch_validate_car_list_srl_refresh.setOnRefreshListener(OnRefreshListener { refreshlayout ->
            loadRecords("")
        })
        // No paging is done, because a single request already asks for up to 999 rows. A load-more
        // gesture therefore always ends at once in the no-more-data state and shows a toast.
        batch_validate_car_list_srl_refresh.setOnLoadMoreListener(com.scwang.smartrefresh.layout.listener.OnLoadMoreListener { refreshlayout ->
            batch_validate_car_list_srl_refresh.finishLoadMoreWithNoMoreData()
            ToastUtils.showLong("没有更多数据")
        })
    }

    private fun loadRecords(query: String) {
        val pageParams: PageParams = PageParams()
        // One large page stands in for the whole list, and no later page is ever requested.
        pageParams.pageSize = 999
        // The auth and client parameter fields are inherited from BaseActivity and sent with the
        // request.
        pageParams.authParams = authParams
        pageParams.clientParams = clientParams
        HttpHelper.create(InventoryApi::class.java)
                .inspectionRecordList(pageParams)
                .compose(BaseObservable<ListResult<InspectionRecordListDTO>>())
                .subscribe(object : BaseObserver<ListResult<InspectionRecordListDTO>>(this) {
                    override fun onHandleSuccess(data: ListResult<InspectionRecordListDTO>) {
                        // rows must be non-null or this throws. An empty result clears the
                        // previous records from the list.
                        if (data.rows!!.isEmpty()) {
                            records.clear()
                            adapter?.notifyDataSetChanged()
                            ToastUtils.showShort("暂无数据")
                            // Every outcome ends the refresh animation: the empty branch, the
                            // filled branch and the error handler all call finishRefresh.
                            batch_validate_car_list_srl_refresh.finishRefresh()
                        } else {
                            records.clear()
                            records.addAll(data.rows)
                            // On the first non-empty result, the layout manager and adapter are
                            // attached once. Later results only refill records and notify the
                            // existing adapter.
                            if (adapter == null) {
                                adapter = BrandCarManageAdapter(this@BrandCarManageActivity, 1, records)
                                batch_validate_car_list_rv.layoutManager = LinearLayoutManager(this@BrandCarManageActivity)
                                batch_validate_car_list_rv.adapter = adapter
                            } else {
                                adapter!!.notifyDataSetChanged()
                            }
                            batch_validate_car_list_srl_refresh.finishRefresh()
                        }
                    }

                    // On failure the message is toasted and the spinner stopped. The records
                    // already on screen are left as they were.
                    override fun onHandleError(code: Int, msg: String) {
                        ToastUtils.showShort(msg)
                        batch_validate_car_list_srl_refresh.finishRefresh()
                    }
                })
    }
}
