/*
 * Shows the car inventory as one pull-to-refresh list loaded through
 * InventoryApi.getInspectionList. onCreate sets up the toolbar and calls initView, which wires the
 * batch-inspection button, the refresh header and footer, and the search button. onResume then
 * reloads the list, so it is fetched again each time the screen returns to the foreground. Every
 * fetch, whether from resume, pull-to-refresh or search, goes through fetchCarList, which replaces
 * the list's adapter on success and ends the refresh spinner on both success and error.
 */
package com.pelnetro.operation.activity.inventory

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.StringUtils
import com.pelnetro.common_library.ToastUtils
import com.pelnetro.operation.R
import com.pelnetro.operation.activity.BaseActivity
import com.pelnetro.operation.api.InventoryApi
import com.pelnetro.operation.entity.CarInventoryListParams
import com.pelnetro.operation.entity.result.CarInventoryListDTO
import com.pelnetro.operation.entity.result.ListResult
import com.pelnetro.operation.http.BaseObservable
import com.pelnetro.operation.http.BaseObserver
import com.pelnetro.operation.http.HttpHelper
import com.cyretor.dialogutil.DialogContextHolder
import com.scwang.smartrefresh.header.MaterialHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.SpinnerStyle
import com.scwang.smartrefresh.layout.footer.BallPulseFooter
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.activity_car_inventory.*

/**
 * 车辆库存
 */
class CarInventoryActivity : BaseActivity(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_car_inventory)
        setupToolbarWithRightText(this, "车辆库存", true, "批量验车")
        initView()
    }

    override fun onResume() {
        super.onResume()
        fetchCarList("")
    }

    // Pull-to-refresh and onResume both pass an empty key, so a list narrowed by a keyword search
    // is replaced by one fetched without that keyword.
    private fun fetchCarList(key: String?) {
        val params = CarInventoryListParams().apply {
            authParams = this@CarInventoryActivity.authParams
            clientParams = this@CarInventoryActivity.clientParams
            keyword = key
            //默认不传
            status = null
            // One page of up to 999 rows is requested and no later page is ever fetched, which is
            // why onLoadMore below only reports that there is no more data.
            pageSize = 999
        }
        HttpHelper.create(InventoryApi::class.java)
            .getInspectionList(params)
            .compose(BaseObservable())
            .subscribe(object :
                BaseObserver<ListResult<CarInventoryListDTO>>(DialogContextHolder.context!!) {
                override fun onHandleSuccess(data: ListResult<CarInventoryListDTO>) {
                            // A new layout manager and adapter are installed on every successful
                            // fetch, so the list shows only the rows of the latest response.
                            rl_car_inventory_list.layoutManager =
                                LinearLayoutManager(this@CarInventoryActivity)
                            rl_car_inventory_list.adapter = CarInventoryAdapter(this@CarInventoryActivity, 1, data.rows)
                            // The refresh is ended here and again in onHandleError, so the spinner
                            // stops whether the request succeeds or fails.
                            refresh_car_inventory.finishRefresh()
                }
                override fun onHandleError(code: Int, message: String) {
                    ToastUtils.showShort(message)
                    refresh_car_inventory.finishRefresh()
                }
            })
    }

    private fun initView() {
        getRightTextView(this).setOnClickListener{
            jumpToActivity(BatchValidateCarActivity::class.java)
        }

        refresh_car_inventory.setRefreshHeader(MaterialHeader(this))
        refresh_car_inventory.setRefreshFooter(BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale))
        refresh_car_inventory.autoRefresh()
        refresh_car_inventory.setOnRefreshListener(object: OnRefreshListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                fetchCarList("")
            }
        })
        refresh_car_inventory.setOnLoadMoreListener(object: OnLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Load-more never requests data; it marks the footer as having no more data and
                // shows a "no more data" toast.
                refresh_car_inventory.finishLoadMoreWithNoMoreData()
                ToastUtils.showLong("没有更多数据")
            }
        })
        search_car.setOnClickListener {
            // A blank field shows a "please enter a keyword" toast and sends no request; otherwise
            // the typed text becomes the keyword.
            if(StringUtils.isEmpty(et_base_station_search.text.toString())){
                ToastUtils.showLong("请输入关键字")
                return@setOnClickListener
            }
            fetchCarList(et_base_station_search.text.toString())
        }
    }
}
