/*
 * Shows inventory cars for batch verification, lets the user filter them by a VIN substring and
 * select rows, then submits the selected ids. The auto refresh set up in onCreate triggers
 * loadCarList, which fills dataList and filteredList, creates the adapter over filteredList on the
 * first non-empty load, and only then wires the view listeners through initView. Selection lives
 * in each DTO's isSelected flag. Both lists hold the same objects, so a flag set through one is
 * seen through the other. Submitting reads the flags from dataList, posts the ids, and on success
 * opens the result screen and finishes.
 */
package com.pelnetro.operation.activity.inventory

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.pelnetro.common_library.ToastUtils
import com.pelnetro.operation.R
import com.pelnetro.operation.activity.BaseActivity
import com.pelnetro.operation.activity.withbrand.BatchValidateCarResultActivity
import com.pelnetro.operation.api.InventoryApi
import com.pelnetro.operation.entity.CarInventoryListParams
import com.pelnetro.operation.entity.EbikeBatchInspectionParams
import com.pelnetro.operation.entity.result.BrandCarManageDetailDTO
import com.pelnetro.operation.entity.result.CarInventoryListDTO
import com.pelnetro.operation.entity.result.ListResult
import com.pelnetro.operation.http.BaseObservable
import com.pelnetro.operation.http.BaseObserver
import com.pelnetro.operation.http.HttpHelper
import com.pelnetro.operation.model.FlaggedValue
import com.scwang.smartrefresh.header.MaterialHeader
import com.scwang.smartrefresh.layout.constant.SpinnerStyle
import com.scwang.smartrefresh.layout.footer.BallPulseFooter

import kotlinx.android.synthetic.main.activity_batch_vaildate_car.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @Description    车辆库存
 */
class BatchValidateCarActivity : BaseActivity() {

    /**
     * Holds every row from the last non-empty load; submit reads selections from here, not from
     * the filtered view.
     */
    private val dataList = ArrayList<CarInventoryListDTO>()
    /**
     * The list the adapter shows; after a search it holds only the matching entries of dataList.
     */
    private val filteredList = ArrayList<CarInventoryListDTO>() //  暂存搜索数据列表
    private var adapter: BatchValidateCarAdapter? = null
    private var keyword = ""
    /**
     * Cleared and rebuilt on each submit click.
     */
    private val selectedIds = ArrayList<String>()
    /**
     * Looked up on every access; its text, "全选" or "全不选", also serves as the select-all state.
     */
    private val rightTv: TextView get() = getRightTextView(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_batch_vaildate_car)
        setupToolbarWithRightText(this, "车辆库存", true, "全选")
        setupRefreshLayout()
        // Paired with unregister in onDestroy so FlaggedValue events stop reaching a destroyed
        // activity.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: FlaggedValue) {
        // Only value 1 is acted on; event.code is a position in filteredList, so it must fall
        // within the list currently shown, not the full dataList.
        if (event.value == 1){
            val dto = filteredList[event.code]
            dto.isSelected = event.enabled
            filteredList[event.code] = dto
        }
    }

    /**
     * Runs after each successful load; setOnClickListener and setOnEditorActionListener replace
     * earlier listeners rather than stacking them.
     */
    private fun initView(){
        /*全选与否*/
        setupSelectAllToggle()

        visitor_channel_et_search.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏键盘
                    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                        .hideSoftInputFromWindow(
                            currentFocus!!.windowToken,
                            InputMethodManager.HIDE_NOT_ALWAYS
                        )
                    keyword = visitor_channel_et_search.text.toString()
                    filterByKeyword()
                    return true
                }
                return false
            }
        })
        visitor_channel_sb_sure.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                selectedIds.clear()
                val stringBuilder = StringBuilder()
                // Reads dataList, so rows hidden by a search still count: select car A, search so
                // only B shows, then confirm, and A's id is still sent.
                for (dto in dataList) {
                    if (dto.isSelected) {
                        val id = dto.id  //获取id
                        selectedIds.add(id) //添加id
                    }
                }
                if (stringBuilder.isNotEmpty()) {
                    com.blankj.utilcode.util.LogUtils.d(
                        "选择的id列表：" + stringBuilder.substring(
                            0,
                            stringBuilder.length - 1
                        )
                    )
                }
                // With nothing selected, no request is made.
                if (selectedIds.isEmpty()) {
                    ToastUtils.showShort("请选择数据！")
                    return
                }else{
                    submitBatchInspection()
                }
            }
        })

        sbt_batch_validate_all.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                rightTv.text = "全不选"
                // Selects every loaded row and immediately submits, so the ids cover the whole
                // dataList; the empty check can only trigger if dataList is empty.
                selectAll(true)
                selectedIds.clear()
                val stringBuilder = StringBuilder()
                for (dto in dataList) {
                    if (dto.isSelected) {
                        val id = dto.id  //获取id
                        selectedIds.add(id) //添加id
                    }
                }
                if (stringBuilder.isNotEmpty()) {
                    com.blankj.utilcode.util.LogUtils.d(
                        "选择的id列表：" + stringBuilder.substring(
                            0,
                            stringBuilder.length - 1
                        )
                    )
                }
                if (selectedIds.isEmpty()) {
                    ToastUtils.showShort("请选择数据！")
                    return
                }else{
                    submitBatchInspection()
                }
            }
        })
    }

    /**
     * 全选
     */
    private fun selectAll(isCheck: Boolean){
        // Rebuilding from dataList means both select-all and deselect-all also drop any active
        // search filter. adapter!! relies on a prior non-empty load, which initView's timing
        // guarantees.
        filteredList.clear()
        for (dto in dataList) {
            dto.isSelected = isCheck
            filteredList.add(dto)
        }
        adapter!!.notifyDataSetChanged()

    }

    /**
     * 全选与否
     */
    private fun setupSelectAllToggle() {
        rightTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Compares the label text, so the label must stay exactly "全选" for the select
                // branch to run.
                if (rightTv.text == "全选") {
                    rightTv.text = "全不选"
                    selectAll(true)
                } else {
                    rightTv.text = "全选"
                    selectAll(false)
                }
            }
        })
    }

    /**
     * 刷新控件
     */
    private fun setupRefreshLayout() {
        batch_validate_car_list_srl_refresh.setRefreshHeader(MaterialHeader(this))
        batch_validate_car_list_srl_refresh.setRefreshFooter(
            BallPulseFooter(this).setSpinnerStyle(
                SpinnerStyle.Scale
            )
        )
        // This refresh starts the first load; there is no other initial call to loadCarList.
        batch_validate_car_list_srl_refresh.autoRefresh()
        batch_validate_car_list_srl_refresh.setOnRefreshListener(object : com.scwang.smartrefresh.layout.listener.OnRefreshListener {
            override fun onRefresh(refreshLayout: com.scwang.smartrefresh.layout.api.RefreshLayout) {
                //下拉加载
                loadCarList("")
            }
        })

        batch_validate_car_list_srl_refresh.setOnLoadMoreListener(object : com.scwang.smartrefresh.layout.listener.OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: com.scwang.smartrefresh.layout.api.RefreshLayout) {
                //加载更多
                batch_validate_car_list_srl_refresh.finishLoadMoreWithNoMoreData()
                ToastUtils.showLong("没有更多数据")

            }
        })
    }  //刷新控件


    /**
     * 过滤数据 关键字"key"
     */
    private fun filterByKeyword() {
        filteredList.clear()
        for (dto in dataList) {
            // A case-sensitive substring test; an empty keyword matches every VIN because
            // contains("") is true, which restores the full list.
            if (dto.getVinNo().contains(
                    keyword
                )
            ) {
                filteredList.add(dto)
            }
        }
        adapter!!.notifyDataSetChanged()
    }

    /**
     * 数据获取
     */
    private fun loadCarList(keyword: String){
        val params = CarInventoryListParams()
        params.setAuthParams(authParams)
        params.setClientParams(clientParams)
        params.setKeyword(keyword)
        // Matches the missing paging: rows beyond 999 are never fetched.
        params.setPageSize(999)
        params.setStatus(0)

        HttpHelper.create(
            InventoryApi::class.java
        ).getInspectionList(params) // 批量核实列表拉取
            .compose(BaseObservable())
            .subscribe(object : BaseObserver<ListResult<CarInventoryListDTO>>(this) {
                override fun onHandleSuccess(data: ListResult<CarInventoryListDTO>) {
                    // An empty result leaves the earlier lists and adapter untouched, so rows from
                    // a previous load stay on screen.
                    if (data.rows.isEmpty()) {
                        ToastUtils.showShort("暂无数据")
                        batch_validate_car_list_srl_refresh.finishRefresh()
                        return
                    }
                    // Clearing and refilling keeps the same filteredList instance the adapter was
                    // built with, so notifyDataSetChanged is enough on later loads.
                    dataList.clear()
                    filteredList.clear()
                    dataList.addAll(data.getRows())
                    filteredList.addAll(data.getRows())
                    if (adapter == null) {
                        adapter = BatchValidateCarAdapter(
                            this@BatchValidateCarActivity,
                            1,
                            filteredList
                        )
                        batch_validate_car_list_rv.setLayoutManager(LinearLayoutManager(this@BatchValidateCarActivity))
                        batch_validate_car_list_rv.setAdapter(adapter)
                    } else {
                        adapter!!.notifyDataSetChanged()
                    }
                    // Called only after the adapter exists, because selectAll and filterByKeyword
                    // dereference adapter!!.
                    initView()
                    batch_validate_car_list_srl_refresh.finishRefresh()


                }
                override fun onHandleError(code: Int, msg: String) {
                    ToastUtils.showShort(msg)
                    batch_validate_car_list_srl_refresh.finishRefresh()
                }
            })
    } //数据获取

    /**
     * 提交选择的车id给后台
     */
    private fun submitBatchInspection() {
        val params = EbikeBatchInspectionParams()
        params.idList = selectedIds // 车辆id

        HttpHelper.create(
            InventoryApi::class.java
        ).batchInspection(params) // 批量核实提交
            .compose(BaseObservable())
            .subscribe(object : BaseObserver<BrandCarManageDetailDTO>(this) {
                override fun onHandleSuccess(data: BrandCarManageDetailDTO) {
                    ToastUtils.showShort("提交成功！")
                    val bundle = Bundle()
                    // The result DTO travels as a Serializable under "KEY_DATA" for
                    // BatchValidateCarResultActivity to read.
                    bundle.putSerializable("KEY_DATA", data)
                    jumpToActivity(BatchValidateCarResultActivity::class.java, bundle)
                    finish()

                }
                // On failure the screen and its selections stay as they are, so the user can
                // submit again.
                override fun onHandleError(code: Int, msg: String) {
                    super.onHandleError(code, msg)
                    ToastUtils.showShort(msg)

                }
            })
    }

}
