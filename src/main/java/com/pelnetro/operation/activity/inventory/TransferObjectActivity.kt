/*
 * Runs the inventory transfer screen, where the user picks a receiving dealer, scans tag and GPS
 * device ids, loads a car list and ticks the cars to move before one stock record is submitted.
 * Cars and checkbox changes arrive as DetailedRecord events: level 2 carries the JSON list and
 * level 3 carries a row index. Scanned ids arrive as ListNameHolder events. carList feeds the
 * adapter while inventoryList holds the selection flags. The commit button stays disabled until
 * onActivityResult gets a dealer, and validateSubmission must rebuild stockParams before the
 * request is built.
 */
package com.pelnetro.operation.activity.inventory

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.pelnetro.common_library.ToastUtils
import com.pelnetro.operation.R
import com.pelnetro.operation.activity.BaseActivity
import com.pelnetro.operation.activity.transfer.TransferObjectCarAdapter
import com.pelnetro.operation.activity.transfer.TransferSelectCarActivity
import com.pelnetro.operation.api.InventoryApi
import com.pelnetro.operation.entity.CreateTransferParams
import com.pelnetro.operation.entity.EbikeStockListParams
import com.pelnetro.operation.entity.result.CarInventoryListDTO
import com.pelnetro.operation.http.BaseObservable
import com.pelnetro.operation.http.BaseObserver
import com.pelnetro.operation.http.HttpHelper
import com.pelnetro.operation.model.DetailedRecord
import com.pelnetro.operation.model.ListNameHolder
import com.pelnetro.operation.widget.OnRecyclerItemClickListener
import com.pelnetro.operation.widget.ScanNewActivity
import com.scwang.smartrefresh.header.MaterialHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.SpinnerStyle
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.scwang.smartrefresh.layout.footer.BallPulseFooter

import kotlinx.android.synthetic.main.activity_transfer_object.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TransferObjectActivity : BaseActivity() {
    private lateinit var transferObjectCarAdapter: TransferObjectCarAdapter
    /**
     * The adapter holds this same list, so it is only ever cleared and refilled in place, never
     * reassigned.
     */
    private val carList = mutableListOf<CarInventoryListDTO>()
    /**
     * Holds the same rows as carList in the same order, so a level-3 event's rank points at the
     * row shown at that position; selection flags are read from here at submit time.
     */
    private val inventoryList = mutableListOf<CarInventoryListDTO>()
    /**
     * Replaced as a whole by each matching ListNameHolder event, not merged, and sent unchanged as
     * tagList.
     */
    private var tagDeviceIds = mutableListOf<String>()
    private var gpsDeviceIds = mutableListOf<String>()
    /**
     * Filled from the dealer picker's RESULT_ID and sent as inDepId; it becomes null when a result
     * lacks that key.
     */
    private var dealerId: String? = ""

    /**
     * Cleared and refilled by every validateSubmission call; its size becomes stockCount.
     */
    private var stockParams = mutableListOf<EbikeStockListParams>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transfer_object)
        // EventBus throws if an object registers twice, so registration is guarded here and
        // mirrored by the guarded unregister in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        //显示title 设置左上角的返回键
        Companion.setupToolbarWithRightText(this, getString(R.string.transfer_object), true, getString(R.string.transfer_history))
        // The toolbar's right text opens the transfer history screen.
        getRightTextView(this).setOnClickListener { jumpToActivity(TransferHistoryActivity::class.java) }
        initView()
        initListener()
        initData()
    }

    private fun initListener() {
        // The item click callback has an empty body, so taps on rows do nothing here.
        rv_device_data.addOnItemTouchListener(object : OnRecyclerItemClickListener(rv_device_data) {
            override fun onItemClick(view: View, position: Int) {
            }
        })
        //下拉刷新
        smart_Refresh.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshlayout: RefreshLayout) {
                initData()
            }
        })

        //选择车商
        tv_choose_car_dealer.setOnClickListener {
            // The picked dealer's id and name come back through onActivityResult as RESULT_ID and
            // RESULT_NAME.
            jumpToActivityForResult(CarDealerListActivity::class.java, 1)
        }
        tv_tag_device.setOnClickListener {
            val intent = Intent(this, ScanNewActivity::class.java)
            val bundle = Bundle()
            bundle.putString(ScanNewActivity.DEVICE_TYPE, getString(R.string.device_type_tag))
            bundle.putInt(ScanNewActivity.KEY_SCAN_TYPE, ScanNewActivity.SCAN_Type_Default)
            // The scanner gets a copy of the tag ids already held, not the field itself.
            val deviceIds = ArrayList<String>()
            deviceIds.clear()
            deviceIds.addAll(tagDeviceIds)
            bundle.putStringArrayList(ScanNewActivity.LIST_DEVICE_TYPE, deviceIds)
            intent.putExtras(bundle)
            startActivityForResult(intent, ScanNewActivity.SCAN_Type_Default)
        }
        tv_gps_device.setOnClickListener {
            val intent = Intent(this, ScanNewActivity::class.java)
            val bundle = Bundle()
            bundle.putString(ScanNewActivity.DEVICE_TYPE, getString(R.string.device_type_gps))
            bundle.putInt(ScanNewActivity.KEY_SCAN_TYPE, ScanNewActivity.SCAN_Type_Default)
            val deviceIds = ArrayList<String>()
            deviceIds.clear()
            // Same flow as the tag button, but it passes the GPS type string and the current GPS
            // ids.
            deviceIds.addAll(gpsDeviceIds)
            bundle.putStringArrayList(ScanNewActivity.LIST_DEVICE_TYPE, deviceIds)
            intent.putExtras(bundle)
            startActivityForResult(intent, ScanNewActivity.SCAN_Type_Default)
        }
        tv_add.setOnClickListener {
            jumpToActivity(TransferSelectCarActivity::class.java)
        }
        //提交
        tv_commit.setOnClickListener {
            // Validation must run first because it rebuilds stockParams from the ticked rows; the
            // param below reads that list.
            if (validateSubmission()) {
                val param = CreateTransferParams()
                // 收车码为车商ID
                param.inDepId = dealerId
                // The sending side is the logged-in user's department, and the receiving side is
                // the chosen dealer.
                param.outDepId = userInfo.depId
                param.stockType = 0
                param.stockCount = stockParams.size
                param.list = stockParams
                param.tagList = tagDeviceIds
                param.gpsList = gpsDeviceIds

                HttpHelper.create(InventoryApi::class.java)
                        .submitStockRecord(param)
                        .compose(BaseObservable())
                        .subscribe(object : BaseObserver<Boolean>(this@TransferObjectActivity) {
                            // After a successful submit the screen closes; error handling is left
                            // to BaseObserver.
                            override fun onHandleSuccess(data: Boolean) {
                                ToastUtils.showShort(R.string.record_submit_success)
                                finish()
                            }

                        })
            }
        }
    }

    private fun initView() {
        smart_Refresh.setRefreshHeader(MaterialHeader(this))
        smart_Refresh.setRefreshFooter(BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale))
        smart_Refresh.autoRefresh()

        val layoutManager = LinearLayoutManager(this)
        rv_device_data.layoutManager = layoutManager
        // The adapter is built over carList, so later in-place changes show after
        // notifyDataSetChanged.
        transferObjectCarAdapter = TransferObjectCarAdapter(this, 1, carList)
        rv_device_data.adapter = transferObjectCarAdapter

        // Submitting is blocked until a dealer result arrives in onActivityResult.
        tv_commit.isEnabled = false
        tv_commit.setBackgroundColor(ContextCompat.getColor(this, R.color.color_blue_bg_disable))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed child activity leaves the dealer, the button state and the device
        // lists untouched.
        if (Activity.RESULT_OK != resultCode) {
            return
        }
        if (data != null && data.extras != null) {
            // The id is stored before the null check. A result with no RESULT_ID leaves dealerId
            // null and returns early, and validateSubmission then rejects it through
            // isNullOrEmpty.
            dealerId = data.extras!!.getString("RESULT_ID")
            val dealerName = data.extras!!.getString("RESULT_NAME")
            dealerId ?: return
            tv_choose_car_dealer.text = dealerName
            tv_commit.isEnabled = true
            tv_commit.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: ListNameHolder) {
        // Any type other than the tag string is treated as GPS, so an event of some third type
        // would overwrite gpsDeviceIds.
        if (messageEvent.type == getString(R.string.device_type_tag)) tagDeviceIds = messageEvent.names else gpsDeviceIds = messageEvent.names
    }

    /**
     * 接收车辆列表及选中状态事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DetailedRecord) {
        // 收到Eventbus信号,不同级别显示不同界面
        when (event.level) {
            2 -> {
                //收到了其他页面传回的结果 获取其结果 并且赋值
                val data = event.description
                // The event's description is parsed as a JSON array of CarInventoryListDTO.
                val carInventoryList = GsonUtils.fromJson<List<CarInventoryListDTO>>(data, object : TypeToken<List<CarInventoryListDTO>>() {}.type)
                carList.clear()
                carList.addAll(carInventoryList)
                inventoryList.clear()
                // Both lists are refilled from one parsed result so that their indexes stay
                // aligned for level-3 events.
                inventoryList.addAll(carInventoryList)
                rv_device_data.adapter = transferObjectCarAdapter
                transferObjectCarAdapter.notifyDataSetChanged()
                // Stops the pull-to-refresh spinner once the car list has been applied.
                smart_Refresh.finishRefresh()
                // The flags overload of fromHtml exists only from API 24, so older devices use the
                // one-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    tv_add_device_number.text = Html.fromHtml("共添加 <font color='#1B8EE1'> " + transferObjectCarAdapter.itemCount + "</font>  条结果", Html.FROM_HTML_MODE_LEGACY)
                } else {
                    tv_add_device_number.text = Html.fromHtml("共添加 <font color='#1B8EE1'> " + transferObjectCarAdapter.itemCount + "</font>  条结果")
                }
            }
            3 -> {
                // 点按checkbox 更新选中状态
                val carInventory = inventoryList[event.rank]
                carInventory.isSelected = event.isActive
                inventoryList[event.rank] = carInventory
            }
        }
    }

    private fun validateSubmission(): Boolean {
        // 首先判断车商是否选择
        if (tv_choose_car_dealer.text.isEmpty() || dealerId.isNullOrEmpty()) {
            ToastUtils.showShort(R.string.toast_no_car_dealer)
            return false
        }
        stockParams.clear()
        // For example, with three loaded cars of which two are ticked, stockParams holds two
        // entries and stockCount becomes 2.
        inventoryList.forEach {
            if (it.isSelected) {
                val stockParam = EbikeStockListParams()
                stockParam.id = it.id
                stockParam.plateNo = it.plateNo
                stockParam.vinNo = it.vinNo
                stockParams.add(stockParam)
            }
        }
        // If nothing is ticked, a toast is shown and the submit request is never sent.
        if (stockParams.isEmpty()) {
            ToastUtils.showShort(R.string.please_input_or_scan_plate_num)
            return false
        }
        return true
    }

    private fun initData() {

    }
}
