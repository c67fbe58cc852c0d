/*
 * Lets the user pick cars from a list fetched in one request and hands the chosen cars back over
 * EventBus. Creating the screen starts a refresh whose listener calls fetchCarList. Its success
 * callback fills allCars and matchedCars, builds the adapter on the first load, and then binds the
 * search, select-all and confirm controls through initView. allCars and matchedCars hold the same
 * car objects, so a selection flag set through one list shows in the other. Checkbox changes
 * arrive as level-1 DetailedRecord events, and confirming posts a level-2 record with the
 * selection as JSON before closing the screen.
 */
package com.pelnetro.operation.activity.transfer

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.allen.library.SuperButton
import com.blankj.utilcode.util.GsonUtils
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
import com.pelnetro.operation.model.DetailedRecord
import com.scwang.smartrefresh.header.MaterialHeader
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.SpinnerStyle
import com.scwang.smartrefresh.layout.footer.BallPulseFooter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TransferSelectCarActivity : BaseActivity() {

    /**
     * Stays null until the first load returns rows; filterByKeyword and setAllSelected dereference
     * it with !!, and they are only reached through listeners that initView binds after the
     * adapter exists.
     */
    private var adapter: TransferSelectCarAdapter? = null
    /**
     * Every car from the last non-empty response, in server order.
     */
    private val allCars = mutableListOf<CarInventoryListDTO>()
    /**
     * The adapter's backing list, a subset of allCars; it is the same list instance passed to the
     * adapter, so it is changed in place and then notified, never replaced.
     */
    private val matchedCars = mutableListOf<CarInventoryListDTO>()
    /**
     * Scratch list that the confirm button refills with the selected cars before serialising them.
     */
    private val adapterCars = mutableListOf<CarInventoryListDTO>()
    /**
     * Last text submitted from the search box; it filters locally and is not sent to the server.
     */
    private var keyword = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_visitor_channel_batch_validate_link_car)
        setupToolbarWithRightText(this, "选择车辆", true, "全选")
        initRefreshLayout()
        // Paired with the unregister in onDestroy, so this screen receives events only while it
        // exists.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(detailedRecord: DetailedRecord) {
        // Only level-1 records from the adapter's checkboxes are handled; the level-2 record this
        // screen posts on confirm also reaches this subscriber and is ignored.
        if (detailedRecord.level == 1) {
            // the position comes from the adapter, which shows matchedCars
            val dto = matchedCars[detailedRecord.rank]
            // The object is shared with allCars, so the confirm button sees the new flag even
            // though it reads allCars.
            dto.isSelected = detailedRecord.active
            matchedCars[detailedRecord.rank] = dto
        }
    }

    private fun initView() {
        bindSelectAllButton()
        findViewById<EditText>(R.id.visitor_channel_et_search).setOnEditorActionListener(object :
            TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                        currentFocus!!.windowToken,
                        InputMethodManager.HIDE_NOT_ALWAYS
                    )
                    // The keyword is read only when the IME search action fires, not on each
                    // keystroke.
                    keyword = findViewById<EditText>(R.id.visitor_channel_et_search).text.toString()
                    filterByKeyword()
                    return true
                }
                return false
            }
        })

        findViewById<SuperButton>(R.id.visitor_channel_sb_sure).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                // Cleared first so that repeated taps do not add the same cars twice.
                adapterCars.clear()
                for (k in allCars.indices) {
                    if (allCars[k].isSelected) {
                        adapterCars.add(allCars[k])
                    }
                }
                // With nothing selected no event is posted, but the screen still closes.
                if (!adapterCars.isNullOrEmpty()){
                    val record = DetailedRecord()
                    record.description = GsonUtils.toJson(adapterCars)
                    record.level = 2
                    EventBus.getDefault().post(record)
                }
                finish()
            }
        })
    }

    private fun filterByKeyword() {
        matchedCars.clear()
        for (k in allCars.indices) {
            // Case-sensitive substring match on vinNo; an empty keyword keeps every car, since
            // contains("") is true. For example, "A12" keeps a car with vinNo "LA12X" and drops
            // one with "la12x".
            if (allCars[k].vinNo.contains(keyword)) {
                matchedCars.add(allCars[k])
            }
        }
        adapter!!.notifyDataSetChanged()
    }

    private fun bindSelectAllButton() {
        getRightTextView(this)
            .setOnClickListener(View.OnClickListener {
                // The label shown decides the direction: while it reads 全选 a tap selects all and
                // switches the label, otherwise it deselects all and switches back.
                if (getRightTextView(this).text == "全选") {
                    getRightTextView(this).text = "全不选"
                    setAllSelected(selected = true)
                } else {
                    getRightTextView(this).text = "全选"
                    setAllSelected(selected = false)
                }

            })
    }

    /**
     * The parameter shadows the keyword field; the refresh listener passes an empty string.
     */
    private fun fetchCarList(keyword: String) {
        val invInDTO = CarInventoryListParams()
        invInDTO.authParams = authParams
        invInDTO.clientParams = clientParams
        invInDTO.keyword = keyword
        // Asks for up to 999 rows in one page, which is why load-more never requests a further
        // page.
        invInDTO.pageSize = 999
        invInDTO.status = 3
        HttpHelper.create(InventoryApi::class.java).getInspectionList(invInDTO)
            .compose(BaseObservable<ListResult<CarInventoryListDTO>>())
            .subscribe(object : BaseObserver<ListResult<CarInventoryListDTO>>(this) {
                override fun onHandleSuccess(query: ListResult<CarInventoryListDTO>) {
                    // An empty response leaves the previous lists and adapter unchanged and only
                    // stops the refresh animation.
                    if (query.rows.isEmpty()) {
                        ToastUtils.showShort("暂无数据")
                        findViewById<SmartRefreshLayout>(R.id.batch_validate_car_list_srl_refresh).finishRefresh()
                    } else {
                        allCars.clear()
                        matchedCars.clear()
                        allCars.addAll(query.rows)
                        matchedCars.addAll(query.rows)
                        // The adapter is built once over matchedCars; later loads refill that same
                        // list and notify the adapter.
                        if (adapter == null) {
                            adapter = TransferSelectCarAdapter(
                                this@TransferSelectCarActivity,
                                1,
                                matchedCars
                            )
                            findViewById<RecyclerView>(R.id.batch_validate_car_list_rv)
                                .layoutManager = LinearLayoutManager(this@TransferSelectCarActivity)
                            findViewById<RecyclerView>(R.id.batch_validate_car_list_rv).adapter =
                                adapter
                        } else {
                            adapter!!.notifyDataSetChanged()
                        }
                        // Runs after every successful load, so each listener is set again and
                        // replaces the one set by the previous load.
                        initView()
                        findViewById<SmartRefreshLayout>(R.id.batch_validate_car_list_srl_refresh).finishRefresh()
                    }
                }

                override fun onHandleError(errCode: Int, message: String) {
                    ToastUtils.showShort(message)
                    findViewById<SmartRefreshLayout>(R.id.batch_validate_car_list_srl_refresh).finishRefresh()
                }
            })
    }

    /**
     * 设置全选
     * @param selected 是否是全选
     */
    private fun setAllSelected(selected: Boolean) {
        // Rebuilds matchedCars from all of allCars, so any keyword filter in effect is dropped and
        // every car is shown.
        matchedCars.clear()
        for (k in allCars.indices) {
            allCars[k].isSelected = selected
            matchedCars.add(allCars[k])
        }
        adapter!!.notifyDataSetChanged()
    }

    private fun initRefreshLayout() {
        findViewById<SmartRefreshLayout>(R.id.batch_validate_car_list_srl_refresh).setRefreshHeader(
            MaterialHeader(this)
        )
        findViewById<SmartRefreshLayout>(R.id.batch_validate_car_list_srl_refresh).setRefreshFooter(
            BallPulseFooter(this).setSpinnerStyle(
                SpinnerStyle.Scale
            )
        )
        findViewById<SmartRefreshLayout>(R.id.batch_validate_car_list_srl_refresh).autoRefresh()
        findViewById<SmartRefreshLayout>(R.id.batch_validate_car_list_srl_refresh).setOnRefreshListener(object :
            com.scwang.smartrefresh.layout.listener.OnRefreshListener {
            override fun onRefresh(refreshlayout: RefreshLayout) {
                fetchCarList("")
            }
        })
        findViewById<SmartRefreshLayout>(R.id.batch_validate_car_list_srl_refresh).setOnLoadMoreListener(object :
            com.scwang.smartrefresh.layout.listener.OnLoadMoreListener {
            // The whole list comes in one page, so load-more always reports that there is no more
            // data.
            override fun onLoadMore(refreshlayout: RefreshLayout) {
                findViewById<SmartRefreshLayout>(R.id.batch_validate_car_list_srl_refresh).finishLoadMoreWithNoMoreData()
                ToastUtils.showLong("没有更多数据")
            }
        })
    }

}
