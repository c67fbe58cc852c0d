/*
 * Shows the inspection list for one record inside a pull-to-refresh layout. onCreate sets up the
 * toolbar, the refresh layout and the bottom button. The refresh listener calls fetchRecords,
 * which sends the record ID from the launching intent to InventoryApi and, on success, copies the
 * rows into records for BrandCarResultAdapter. The adapter is created on the first non-empty
 * result, and later results reuse it through notifyDataSetChanged because it holds the same
 * records list. Loading more is not paged and always ends in a no-more-data state.
 */
package com.pelnetro.operation.activity.withbrand

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.pelnetro.common_library.ToastUtils
import com.pelnetro.operation.R
import com.pelnetro.operation.activity.BaseActivity
import com.pelnetro.operation.api.InventoryApi
import com.pelnetro.operation.entity.IdParams
import com.pelnetro.operation.entity.result.InspectionRecordListByRecordDTO
import com.pelnetro.operation.http.BaseObservable
import com.pelnetro.operation.http.BaseObserver
import com.pelnetro.operation.http.HttpHelper
import com.scwang.smartrefresh.header.MaterialHeader
import com.scwang.smartrefresh.layout.constant.SpinnerStyle
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.scwang.smartrefresh.layout.footer.BallPulseFooter
import kotlinx.android.synthetic.main.activity_batch_validate_car_list.*

class BrandCarResultActivity : BaseActivity() {

    // The adapter holds this list by reference, so it is cleared and refilled in place rather than
    // replaced.
    private val records = mutableListOf<InspectionRecordListByRecordDTO>()
    private var adapter: BrandCarResultAdapter? = null

    /**
     * 按记录 ID 获取验车名单
     */
    private fun fetchRecords(name: String) {
        val idParams = IdParams()
        idParams.authParams = authParams
        idParams.clientParams = clientParams
        // The record ID comes from the KEY_ID extra of the intent that opened this screen.
        idParams.id = intent.getStringExtra("KEY_ID")
        HttpHelper.create(InventoryApi::class.java).getInspectionListByRecordId(idParams)
                .compose(BaseObservable()).subscribe(object : BaseObserver<List<InspectionRecordListByRecordDTO>>(this) {
                    override fun onHandleSuccess(inspectionRecordListByRecord: List<InspectionRecordListByRecordDTO>) {
                        // An empty result only shows a toast, so rows from an earlier load stay on
                        // screen.
                        if (inspectionRecordListByRecord.isNullOrEmpty()) {
                            ToastUtils.showShort("暂无数据")
                        } else {
                            records.clear()
                            records.addAll(inspectionRecordListByRecord)
                            if (adapter == null) {
                                adapter = BrandCarResultAdapter(this@BrandCarResultActivity, 1, records)
                                batch_validate_car_list_rv.layoutManager = LinearLayoutManager(this@BrandCarResultActivity)
                                batch_validate_car_list_rv.adapter = adapter
                            } else {
                                adapter?.notifyDataSetChanged()
                            }
                        }
                        // Both the success and the error callback end the refresh, so the header
                        // stops spinning whatever the outcome.
                        batch_validate_car_list_srl_refresh.finishRefresh()
                    }

                    override fun onHandleError(code: Int, msg: String) {
                        ToastUtils.showShort(msg)
                        batch_validate_car_list_srl_refresh.finishRefresh()
                    }
                })
    }

    private fun initView() {
        // The bottom button only closes this screen.
        sbt_add_brand.setOnClickListener {
            finish()
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_batch_validate_car_list)
        setupToolbarWithRightText(this@BrandCarResultActivity, "验车名单", true, "")
        setupRefresh()
        initView()
    }

    /**
     * 设置下拉刷新
     */
    private fun setupRefresh() {
        // 设置下拉头
        batch_validate_car_list_srl_refresh.setRefreshHeader(MaterialHeader(this))
        batch_validate_car_list_srl_refresh.setRefreshFooter(BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale))
        // autoRefresh starts a refresh, and every refresh handled by the listener below reloads
        // the whole list through fetchRecords.
        batch_validate_car_list_srl_refresh.autoRefresh()
        batch_validate_car_list_srl_refresh.setOnRefreshListener(OnRefreshListener {
            // 刷新数据
            fetchRecords("")
        })
        // There is no paging: a pull-up at once marks the footer as having no more data.
        batch_validate_car_list_srl_refresh.setOnLoadMoreListener(OnLoadMoreListener {
            batch_validate_car_list_srl_refresh.finishLoadMoreWithNoMoreData()
            ToastUtils.showLong("没有更多数据")
        })
    }
}
