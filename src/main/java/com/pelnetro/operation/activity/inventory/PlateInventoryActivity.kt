/*
 * Lists plates from the server in a pull-to-refresh list, with keyword search. Both
 * pull-to-refresh and the search button go through loadPlates. loadPlates asks for up to 999 rows
 * in one request and replaces the adapter on each result. Load-more never sends a request; it just
 * closes the footer and shows a toast. The first load starts from autoRefresh when the view is set
 * up.
 */
package com.pelnetro.operation.activity.inventory

import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.StringUtils
import com.pelnetro.common_library.ToastUtils
import com.pelnetro.operation.R
import com.pelnetro.operation.activity.BaseActivity
import com.pelnetro.operation.api.InventoryApi
import com.pelnetro.operation.entity.CarInventoryListParams
import com.pelnetro.operation.entity.result.ListResult
import com.pelnetro.operation.entity.result.PlateInventoryListDTO
import com.pelnetro.operation.http.BaseObservable
import com.pelnetro.operation.http.BaseObserver
import com.pelnetro.operation.http.HttpHelper
import com.cyretor.dialogutil.DialogUtil
import com.scwang.smartrefresh.header.MaterialHeader
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.constant.SpinnerStyle
import com.scwang.smartrefresh.layout.footer.BallPulseFooter

class PlateInventoryActivity : BaseActivity() {
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_inventory_plate_list)
        // The toolbar title is fixed and the right-hand text is left empty.
        setupToolbarWithRightText(this, "车牌库存", true, "")
        initView()
    }

    private fun initView(){
        findViewById<SmartRefreshLayout>(R.id.refresh_plate_inventory).run {
            setRefreshHeader(MaterialHeader(this@PlateInventoryActivity))
            setRefreshFooter(BallPulseFooter(this@PlateInventoryActivity).setSpinnerStyle(SpinnerStyle.Scale))
            autoRefresh()
            // A pull always reloads with an empty keyword, so it drops whatever the search box
            // holds.
            setOnRefreshListener {
                loadPlates("")
            }
            // All rows arrive in a single page of up to 999, so load-more only stops the footer
            // animation and tells the user there is nothing more.
            setOnLoadMoreListener {
                findViewById<SmartRefreshLayout>(R.id.refresh_plate_inventory).finishLoadMore()
                ToastUtils.showLong("没有更多数据")
            }
        }
        findViewById<TextView>(R.id.search_plate).setOnClickListener{
            // If the search box is empty, no request is sent. Otherwise the typed text is sent
            // unchanged as the keyword.
            if(StringUtils.isEmpty( findViewById<EditText>(R.id.et_base_station_search).text.toString())){
                ToastUtils.showLong("请输入关键字")
            }else{
                loadPlates(findViewById<EditText>(R.id.et_base_station_search).text.toString())
            }
        }
    }


    /**
     * Each call builds fresh params with auth and client data, a page size of 999 and the given
     * keyword.
     */
    private fun loadPlates(key:String) {
        val params = CarInventoryListParams()
        params.setAuthParams(authParams)
        params.setClientParams(clientParams)
        params.pageSize = 999
        params.keyword = key

        HttpHelper.create(InventoryApi::class.java).getPlateNoList(params).compose(BaseObservable()).subscribe(object : BaseObserver<ListResult<PlateInventoryListDTO>>(DialogUtil.context!!) {
            // Each success sets a new layout manager and a new PlateInventoryAdapter (type 1)
            // built from data.rows, replacing the old list entirely.
            override fun onHandleSuccess(data: ListResult<PlateInventoryListDTO>) {
                findViewById<RecyclerView>(R.id.rl_plate_inventory_list).layoutManager = LinearLayoutManager(this@PlateInventoryActivity)
                findViewById<RecyclerView>(R.id.rl_plate_inventory_list).adapter =PlateInventoryAdapter(this@PlateInventoryActivity, 1, data.rows)
                findViewById<SmartRefreshLayout>(R.id.refresh_plate_inventory).finishRefresh()
            }

            override fun onHandleError(code: Int, message: String) {
                ToastUtils.showShort(message)
                // finishRefresh is called on both success and failure, so the refresh spinner
                // stops either way.
                findViewById<SmartRefreshLayout>(R.id.refresh_plate_inventory).finishRefresh()
            }


        })
    }
}
