/*
 * Shows one stock transfer record from the intent extras and lists the ebikes in it, which are
 * fetched from the inventory API on pull-to-refresh. onCreate reads the record before initView
 * runs, because bindViews and loadDeviceList both depend on it. bindViews fills the header fields
 * and the status badge, and chooses which action buttons appear from the record type. Those
 * buttons call submitDealResult, which posts a deal result for the record id and closes the screen
 * on success. Load-more is switched off, because the whole list comes back in one response.
 */
package com.pelnetro.operation.activity.transfer

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.allen.library.SuperTextView
import com.blankj.utilcode.util.TimeUtils
import com.pelnetro.common_library.ToastUtils
import com.pelnetro.operation.R
import com.pelnetro.operation.activity.BaseActivity
import com.pelnetro.operation.api.InventoryApi
import com.pelnetro.operation.entity.EbikeStockRecordDTO
import com.pelnetro.operation.entity.IdParams
import com.pelnetro.operation.entity.result.StockRecordDetailEbikeListDTO
import com.pelnetro.operation.entity.result.StockRecordListDTO
import com.pelnetro.operation.http.BaseObservable
import com.pelnetro.operation.http.BaseObserver
import com.pelnetro.operation.http.HttpHelper
import com.cyretor.dialogutil.ContextHolder
import com.scwang.smartrefresh.header.MaterialHeader
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.constant.SpinnerStyle
import com.scwang.smartrefresh.layout.footer.BallPulseFooter

class TransferRecordListDetailActivity : BaseActivity() {

    /**
     * Starts as an empty DTO and is replaced in onCreate by the KEY_DATA extra. Its id, type,
     * status and display fields drive everything else on this screen.
     */
    private var record = StockRecordListDTO()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transfer_record_detail)
        BaseActivity.setupToolbarWithRightText(this, "调拨详情", true, "")

        val bundle = intent.extras
        if (bundle != null) {
            record = bundle.getSerializable("KEY_DATA") as StockRecordListDTO
        }

        // Runs only after the record has been read, since view binding and the refresh request
        // both use it.
        initView()

    }


    private fun initView() {
        bindViews()

        // The header and the footer are both set on the same smart_Refresh layout. The second
        // lookup returns the same view.
        val refreshLayout = findViewById<SmartRefreshLayout>(R.id.smart_Refresh)
        refreshLayout.setRefreshHeader(MaterialHeader(this))
        val refreshLayoutRefresh = findViewById<SmartRefreshLayout>(R.id.smart_Refresh)
        refreshLayoutRefresh.setRefreshFooter(BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale))
        // Triggers a refresh on open, so the ebike list loads without the user having to pull. The
        // refresh listener below performs the actual load.
        findViewById<SmartRefreshLayout>(R.id.smart_Refresh).autoRefresh()
        // Each pull reloads the complete ebike list for record.id.
        findViewById<SmartRefreshLayout>(R.id.smart_Refresh).setOnRefreshListener { refreshLayout1 ->
            loadDeviceList("")
        }

        // The detail request returns every ebike at once, so any load-more attempt ends straight
        // away in the no-more-data state and shows a toast.
        findViewById<SmartRefreshLayout>(R.id.smart_Refresh).setOnLoadMoreListener { refreshLayout12 ->
            findViewById<SmartRefreshLayout>(R.id.smart_Refresh).finishLoadMoreWithNoMoreData()
            ToastUtils.showLong("没有更多数据")
        }

    }


    private fun bindViews() {

        // Type 0 shows only the cancel-transfer button and hides the stock-in row. Type 1 hides
        // that button and shows the stock-in row, whose buttons send 5 (cancel) or 6 (confirm).
        // Any other type leaves the layout's default visibility.
        when (record.type) {
            0 -> {
                findViewById<Button>(R.id.btn_quxiaodiaobo).visibility = View.VISIBLE

                findViewById<LinearLayout>(R.id.ll_in).visibility = View.GONE
                findViewById<Button>(R.id.btn_quxiaodiaobo).setOnClickListener { _ -> submitDealResult(5) }
            }
            1 -> {

                findViewById<Button>(R.id.btn_quxiaodiaobo).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_in).visibility = View.VISIBLE

                findViewById<Button>(R.id.btn_quxiaoruku).setOnClickListener { _ -> submitDealResult(5) }

                findViewById<Button>(R.id.btn_querenruku).setOnClickListener { _ -> submitDealResult(6) }


            }
            else -> {
            }
        }

        findViewById<SuperTextView>(R.id.stv_transfer_detail_no).setRightString(record.stockNo)
        findViewById<SuperTextView>(R.id.stv_transfer_detail_out).setRightString(record.outDepName)
        findViewById<SuperTextView>(R.id.stv_transfer_detail_in).setRightString(record.inDepName)
        findViewById<SuperTextView>(R.id.stv_transfer_detail_number).setRightString(record.stockCount.toString() + "")
        // createTime is treated as epoch milliseconds and formatted with the default TimeUtils
        // pattern.
        findViewById<SuperTextView>(R.id.stv_transfer_detail_time).setRightString(TimeUtils.millis2String(record.createTime!!))

        // Status 0 (cancelled) and 2 (stocked in) hide the rl_total row, and only status 1
        // (awaiting stock-in) shows it. Each status also sets its own coloured dot before the
        // status text. Unknown values leave both the text and the row unchanged.
        when (record.status) {
            0 -> {
                findViewById<LinearLayout>(R.id.rl_total).visibility = View.GONE
                findViewById<TextView>(R.id.tv_transfer_detail_status).text = "已取消"
                findViewById<TextView>(R.id.tv_transfer_detail_status).setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.circle_red), null, null, null)
            }
            1 -> {
                findViewById<LinearLayout>(R.id.rl_total).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_transfer_detail_status).text = "待入库"
                findViewById<TextView>(R.id.tv_transfer_detail_status).setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.circle_green_bright), null, null, null)
            }
            2 -> {
                findViewById<LinearLayout>(R.id.rl_total).visibility = View.GONE
                findViewById<TextView>(R.id.tv_transfer_detail_status).text = "已入库"
                findViewById<TextView>(R.id.tv_transfer_detail_status).setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.circle_green), null, null, null)
            }
            else -> {
            }
        }
    }

    /**
     * Builds an IdParams from the auth and client params held by BaseActivity plus record.id, then
     * requests the ebike list for this record.
     */
    private fun loadDeviceList(keyword: String) {

        val idParams = IdParams()
        idParams.authParams = authParams
        idParams.clientParams = clientParams
        idParams.id = record.id


        HttpHelper.create<InventoryApi>(InventoryApi::class.java).getStockRecordDetailEbikeList(idParams)
                .compose(BaseObservable<List<StockRecordDetailEbikeListDTO>>())
                .subscribe(object : BaseObserver<List<StockRecordDetailEbikeListDTO>>(ContextHolder.context!!) {
                    override fun onHandleSuccess(data: List<StockRecordDetailEbikeListDTO>) {

                        val recyclerView = findViewById<RecyclerView>(R.id.rv_device_data)
                        recyclerView.layoutManager = (LinearLayoutManager(this@TransferRecordListDetailActivity))
                        // A new layout manager and adapter are installed on every successful
                        // refresh, so the list always shows the latest response in full.
                        val adapter = TransferRecordListDetailAdapter(this@TransferRecordListDetailActivity, 1, data)
                        recyclerView.adapter = adapter
                        // The refresh is finished on success and on error alike, so the spinner
                        // never stays visible after a response.
                        findViewById<SmartRefreshLayout>(R.id.smart_Refresh).finishRefresh()

                    }

                    override fun onHandleError(code: Int, msg: String) {
                        ToastUtils.showShort(msg)
                        findViewById<SmartRefreshLayout>(R.id.smart_Refresh).finishRefresh()
                    }
                })
    }


    // 5: cancel, 6: confirm stock-in
    private fun submitDealResult(buttonType: Int) {
        // Maps the button code to the server's deal result: 5 becomes dealResult 2 and 6 becomes
        // 1. Any other code leaves dealResult unset.
        val dto = EbikeStockRecordDTO()
        when (buttonType) {
            5 -> {
                dto.setDealResult(2)
            }
            6 -> {
                dto.setDealResult(1)
            }
            else -> {
            }
        }
        dto.id = record.id
        // Only the success path is overridden here. After the toast, finish() closes the screen,
        // so the user leaves the detail view once the record has been handled.
        HttpHelper.create<InventoryApi>(InventoryApi::class.java).dealStockRecord(dto)
                .compose(BaseObservable<Boolean>())
                .subscribe(object : BaseObserver<Boolean>(this@TransferRecordListDetailActivity) {
                    override fun onHandleSuccess(t: Boolean) {
                        ToastUtils.showShort("成功!")
                        finish()
                    }
                })

    }


}
