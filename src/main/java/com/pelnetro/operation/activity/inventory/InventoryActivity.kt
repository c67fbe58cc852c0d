/*
 * Shows the stock overview for chips, GPS units, cars and plates, and sends the user on to the
 * stock, transfer and scan screens. onCreate registers the activity on the default EventBus, sets
 * the toolbar, hooks every button to onClick and requests the overview once. Each count is fetched
 * only when the activity is created, so it does not update while the screen stays open. Two bus
 * events can also act on the screen: one opens the car scan screen and the other closes this one.
 * onDestroy unregisters from the bus, matching the registration in onCreate.
 */
package com.pelnetro.operation.activity.inventory

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.pelnetro.common_library.ToastUtils
import com.pelnetro.operation.R
import com.pelnetro.operation.activity.BaseActivity
import com.pelnetro.operation.activity.PutInStorageActivity
import com.pelnetro.operation.activity.transfer.TransferRecordActivity
import com.pelnetro.operation.api.InventoryApi
import com.pelnetro.operation.entity.BaseParams
import com.pelnetro.operation.entity.result.InventoryDTO
import com.pelnetro.operation.http.BaseObservable
import com.pelnetro.operation.http.BaseObserver
import com.pelnetro.operation.http.HttpHelper
import com.pelnetro.operation.model.AddCarScanEvent
import com.pelnetro.operation.model.FinishEvent
import com.pelnetro.operation.widget.AddCarDialog
import com.cyretor.dialogutil.DialogUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the single click listener for its own buttons, so onClick tells them apart by view id.
 */
class InventoryActivity : BaseActivity(), View.OnClickListener {
    /**
     * setContentView must run before initView and initData, because both look up views in this
     * layout. The isRegistered check is needed because EventBus throws when the same subscriber is
     * registered twice.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_inventory)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        setupToolbar(this, getString(R.string.inventory_manager), true)
        initView()
        initData()
    }

    /**
     * All seven views share one listener, this activity, and onClick is the only place that
     * decides what each tap does.
     */
    private fun initView() {
        findViewById<TextView>(R.id.tv_inv_ru).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_inv_chu).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_inv_creat_transfer).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_inv_transfer).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_inv_elecar).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_car_inventory).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_plate_inventory).setOnClickListener(this)
    }

    /**
     * The request carries the auth and client params inherited from BaseActivity and goes through
     * the BaseObservable transformer. A successful result fills twelve text views.
     */
    private fun initData() {
        val baseParams = BaseParams()
        baseParams.setAuthParams(authParams)
        baseParams.setClientParams(clientParams)
        HttpHelper.create(InventoryApi::class.java).getOverview(baseParams).compose(BaseObservable()).subscribe(
            object : BaseObserver<InventoryDTO>(DialogUtil.context!!) {
                // Each of the four item kinds fills three views: the stock count, the today label
                // plus today's count plus three spaces, and the sum label plus the total. Only the
                // stock count is passed through toInt() before it becomes text; the other two are
                // appended as they arrive. For example, todayTagCount 3 shows as the today label
                // followed by "3   ".
                override fun onHandleSuccess(data: InventoryDTO) {
                    findViewById<TextView>(R.id.tv_inv_chip_num).text = data.tagInventoryCount.toInt().toString()
                    findViewById<TextView>(R.id.tv_inv_chip_use).text = getString(R.string.today) + data.todayTagCount + "   "
                    findViewById<TextView>(R.id.tv_inv_chip_use_all).text = getString(R.string.sum) + data.allTagCount
                    findViewById<TextView>(R.id.tv_inv_gps_num).text = data.gpsInventoryCount.toInt().toString()
                    findViewById<TextView>(R.id.tv_inv_gps_use).text = getString(R.string.today) + data.todayGPSCount + "   "
                    findViewById<TextView>(R.id.tv_inv_gps_use_all).text = getString(R.string.sum) + data.allGPSCount
                    findViewById<TextView>(R.id.tv_inv_car_num).text = data.ebikeInventoryCount.toInt().toString()
                    findViewById<TextView>(R.id.tv_inv_car_use).text = getString(R.string.today) + data.todayEbikeCount + "   "
                    findViewById<TextView>(R.id.tv_inv_car_use_all).text = getString(R.string.sum) + data.allEbikeCount
                    findViewById<TextView>(R.id.tv_inv_plate_num).text = data.plateInventoryCount.toInt().toString()
                    findViewById<TextView>(R.id.tv_inv_plate_use).text = getString(R.string.today) + data.todayPlateCount + "   "
                    findViewById<TextView>(R.id.tv_inv_plate_use_all).text = getString(R.string.sum) + data.allPlateCount
                }

                // On failure the user only sees a toast, and the count views keep whatever the
                // layout gave them.
                override fun onHandleError(code: Int, message: String) {
                    ToastUtils.showShort(message)
                }
            })
    }

    /**
     * Runs on the main thread because it starts an activity. The event's contents are not used.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: AddCarScanEvent) {
        jumpToActivity(AddCarScanActivity::class.java)
    }

    /**
     * Closes this screen whenever a FinishEvent is posted, delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: FinishEvent) {
        finish()
    }

    /**
     * A new Bundle is built on every click. The stock-in and stock-out buttons open the same
     * PutInStorageActivity and differ only in KEY_POSITION: 0 for tv_inv_ru and 1 for tv_inv_chu.
     * Ids not listed in the when do nothing.
     */
    override fun onClick(view: View) {
        val bundle = Bundle()
        when (view.id) {
            R.id.tv_inv_chu -> jumpToActivity(PutInStorageActivity::class.java, bundle.apply {
                putInt(
                    "KEY_POSITION",
                    1
                )
            })
            R.id.tv_inv_creat_transfer -> jumpToActivity(CheckInActivity::class.java)
            R.id.tv_inv_ru -> jumpToActivity(PutInStorageActivity::class.java, bundle.apply {
                putInt(
                    "KEY_POSITION",
                    0
                )
            })
            // This button opens a dialog rather than navigating straight to another screen.
            R.id.tv_inv_elecar -> AddCarDialog.showDialog(this)
            R.id.tv_inv_transfer -> jumpToActivity(TransferRecordActivity::class.java)
            R.id.ll_car_inventory -> jumpToActivity(CarInventoryActivity::class.java)
            R.id.ll_plate_inventory -> jumpToActivity(PlateInventoryActivity::class.java)
        }
    }

    /**
     * Unregistering here stops the bus from holding and calling into a destroyed activity. The
     * guard keeps this harmless if registration never happened.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

}
