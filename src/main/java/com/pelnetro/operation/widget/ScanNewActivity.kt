/*
 * Scans barcodes with a ZBar camera view and builds a list of tag numbers that the server has
 * accepted. The caller passes the scan type, device type and the existing list as intent extras;
 * scan() reads them and wires up the scanner before initView builds the list and counter, so
 * onCreate keeps that order. Each read is checked for length and duplicates, sent to validateTags,
 * and added by doResult when the server answers true. Removal requests arrive as IntHolder events,
 * and the Finish button posts the list with its device type as a ListNameHolder before closing.
 */
package com.pelnetro.operation.widget

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Vibrator
import android.text.Html
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

import cn.bingoogolapple.qrcode.core.QRCodeView
import cn.bingoogolapple.qrcode.zbar.ZBarView

import com.pelnetro.common_library.ToastUtils
import com.pelnetro.operation.R
import com.pelnetro.operation.activity.BaseActivity
import com.pelnetro.operation.adapter.DeviceAdapter
import com.pelnetro.operation.api.InventoryApi
import com.pelnetro.operation.entity.DeviceParams
import com.pelnetro.operation.http.BaseObservable
import com.pelnetro.operation.http.HttpHelper
import com.pelnetro.operation.http.ProgressObserver
import com.pelnetro.operation.model.IntHolder
import com.pelnetro.operation.model.ListNameHolder
import com.pelnetro.operation.util.PermissionUtils

import kotlinx.android.synthetic.main.activity_zxing_new.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ScanNewActivity : BaseActivity(), QRCodeView.Delegate {

    /**
     * Intent extra keys read in scan(), plus the default scan type that onKeyDown returns as the
     * result code.
     */
    companion object {
        var SCAN_RESULT = "scan_result"
        private val CAMERA_CODE = 112

        val SCAN_Type_Default = 100
        val KEY_SCAN_TYPE = "KEY_SCAN_TYPE"
        val DEVICE_TYPE = "DEVICE_TYPE"
        val LIST_DEVICE_TYPE = "LIST_DEVICE_TYPE"

    }

    /**
     * Replaced in scan() by the caller's list; the adapter, the counter and the posted
     * ListNameHolder all read this list.
     */
    private var resultList: MutableList<String> = mutableListOf()

    /**
     * Compared in onScanQRCodeSuccess: this default value sends deviceType 0 to the server, and
     * any other value sends 4.
     */
    private var deviceType: String = "设备标签"
    /**
     * Set by the duplicate loop in onScanQRCodeSuccess and read right after it to decide whether
     * to call the server.
     */
    private var isResultExit: Boolean = false


    private var scanType: Int = SCAN_Type_Default

    private lateinit var tvDeviceNumber: TextView
    private lateinit var mQRCodeView: QRCodeView
    private lateinit var mAdapter: DeviceAdapter
    private lateinit var mRvDevice: RecyclerView


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_zxing_new)

        // EventBus throws if a subscriber registers twice, hence the guard; onDestroy undoes this
        // registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Must run before initView, which reads resultList, and before onStart, which uses the
        // mQRCodeView set here.
        scan()
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // If the camera is already granted, onStart alone starts scanning; otherwise
            // onRequestPermissionsResult starts it once CAMERA is granted.
            if (!PermissionUtils.isREAD_CAMERA(this)) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.CAMERA, Manifest.permission.VIBRATE),
                    CAMERA_CODE
                )
            }
        }

        initView()
        initListener()
    }

    private fun initListener() {

        findViewById<View>(R.id.tv_finish).setOnClickListener {
            mQRCodeView.startSpot()
            // Carries this activity's list and device type to subscribers and is posted before
            // finish; pressing Back instead posts nothing.
            var listDevice = ListNameHolder(resultList, deviceType)
            EventBus.getDefault().post(listDevice)

            finish()

        }

    }


    // Removes the entry at the event's index and refreshes the list
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: IntHolder) {
        // Removes by position: with three entries and amount 1, the second entry goes and the
        // counter then shows 2. An empty list, or an amount above the size, leaves the list and
        // views unchanged.
        if (resultList.size > 0) {
            if (resultList.size >= messageEvent.amount) {
                resultList.removeAt(messageEvent.amount)
            } else {
                return
            }
        } else {
            return
        }

        // A new adapter over the same list is attached, rather than only notifying the existing
        // one.
        mAdapter = DeviceAdapter(this, resultList)

        mRvDevice.adapter = mAdapter

        mAdapter.notifyDataSetChanged()

        // API 24 and up use the fromHtml overload that takes flags, and older versions use the
        // one-argument form; the text gives the total count with the number in the highlight
        // color.
        if (Build.VERSION.SDK_INT >= 24) {
            tvDeviceNumber.text = Html.fromHtml(
                "共扫描 <font color='#1B8EE1'>" + mAdapter.mDataList.size +
                        "</font> " + " 个设备号"
                , HtmlCompat.FROM_HTML_MODE_LEGACY
            )

        } else {
            tvDeviceNumber.text = Html.fromHtml(
                "共扫描 <font color='#1B8EE1'>" + mAdapter.mDataList.size +
                        "</font> " + " 个设备号"
            )
        }
    }


    private fun initView() {

        tvDeviceNumber = findViewById<TextView>(R.id.tv_number_device)


        mRvDevice = findViewById<RecyclerView>(R.id.rv_device)
        // Vertical and not reversed, so the first scanned tag stays at the top.
        val mLayoutManager: LinearLayoutManager = LinearLayoutManager(
            this,
            OrientationHelper.VERTICAL,
            false
        )

        mRvDevice.layoutManager = mLayoutManager

        mAdapter = DeviceAdapter(this, resultList)

        mRvDevice.adapter = mAdapter

        if (Build.VERSION.SDK_INT >= 24) {
            tvDeviceNumber.text = Html.fromHtml(
                "共扫描 <font color='#1B8EE1'>" + resultList.size +
                        "</font> " + " 个设备号"
                , HtmlCompat.FROM_HTML_MODE_LEGACY
            )

        } else {
            tvDeviceNumber.text = Html.fromHtml(
                "共扫描 <font color='#1B8EE1'>" + resultList.size +
                        "</font> " + " 个设备号"
            )
        }

    }

    private fun scan() {
        val data: Intent = intent
        val bundle: Bundle? = data.extras
        if (bundle != null) {
            // getInt returns 0 when the key is absent, so scanType then no longer equals the
            // default 100.
            scanType = bundle.getInt(KEY_SCAN_TYPE)
            deviceType = bundle.getString(DEVICE_TYPE)
        }

        // The list comes from the LIST_DEVICE_TYPE extra; the layout holding it is hidden while it
        // is empty.
        resultList = bundle!!.getStringArrayList(LIST_DEVICE_TYPE)
        if (resultList.size == 0) {
            rl_layout.visibility = View.GONE
        } else {
            rl_layout.visibility = View.VISIBLE
        }


        if (scanType == SCAN_Type_Default) {
            BaseActivity.setupToolbar(this, getString(R.string.device_scan), true)
        } else {
            BaseActivity.setupToolbar(this, getString(R.string.device_scan), true)
        }


        mQRCodeView = findViewById<ZBarView>(R.id.zbarview)
        // Read results and camera events come back through the Delegate overrides below.
        mQRCodeView.setDelegate(this)


    }

    override fun onCameraAmbientBrightnessChanged(p0: Boolean) {
        val tipText = mQRCodeView.getScanBoxView().getTipText()
        // True means the library reports a dark scene: the flash hint is appended once, and cut
        // off again when the scene is bright. For the tip "Align code", dark gives "Align code\n"
        // plus the hint, and bright returns "Align code"; any text after the hint is dropped as
        // well.
        if (p0) {
            if (!tipText.contains("\n环境过暗，请打开闪光灯")) {
                mQRCodeView.getScanBoxView().setTipText(tipText + "\n环境过暗，请打开闪光灯")
            }
        } else {
            if (tipText.contains("\n环境过暗，请打开闪光灯")) {
                val idx = tipText.indexOf("\n环境过暗，请打开闪光灯")
                mQRCodeView.getScanBoxView().setTipText(tipText.substring(0, idx))
            }
        }
    }

    private fun vibrate() {
        val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // A 200 ms pulse, using the VIBRATE permission that onCreate also requests.
        vibrator.vibrate(200)
    }

    private fun doDelay() {
        // Detection is started again after 1000 ms through a Handler on the calling thread's
        // looper.
        Handler().postDelayed({
            mQRCodeView.startSpot()
        }, 1000)

    }

    override fun onScanQRCodeSuccess(p0: String?) {
        // Null reads and reads longer than 20 characters show only a toast and skip the vibration
        // and the delayed restart.
        if (p0 != null && p0.length <= 20) {
            val mParams: DeviceParams = DeviceParams()
            if (deviceType == "设备标签") {
                mParams.deviceType = 0
            } else {
                mParams.deviceType = 4
            }
            // Trims spaces and control characters for the request only; the duplicate check and
            // the list use p0 as it was read.
            mParams.tagNo = p0.trim { it <= ' ' }


            // Linear scan: a match sets isResultExit and breaks after a toast, and each earlier
            // non-match resets it to false.
            for (i in 0 until resultList.size) {
                if (resultList[i] == p0) {
                    isResultExit = true
                    ToastUtils.showShort(R.string.toast_information_exists)
                    break
                } else
                    isResultExit = false

            }

            if (!isResultExit) {
                // The server decides whether the tag is valid: success passes its Boolean to
                // doResult, and the error path shows the message and passes false, so nothing is
                // added on failure.
                HttpHelper.create(InventoryApi::class.java)
                    .validateTags(mParams)
                    .compose(BaseObservable())
                    .subscribe(object : ProgressObserver<Boolean>(this) {

                        override fun onHandleSuccess(success: Boolean) {
                            doResult(success, p0)

                        }

                        override fun onHandleError(code: Int, message: String) {
                            super.onHandleError(code, message)
                            ToastUtils.showShort(message)
                            doResult(false, p0)
                        }

                    })
            }

            // These run for every read of accepted length, duplicates included, without waiting
            // for the server reply.
            vibrate()
            doDelay()

        } else {
            ToastUtils.showShort(R.string.scan_no_number)
            return
        }
    }

    /**
     * The first argument holds the validateTags result from the callers and shadows the field of
     * the same name; true appends p0. The counter and adapter are refreshed either way, and this
     * method only ever shows the list layout, never hides it.
     */
    private fun doResult(isResultExit: Boolean, p0: String) {
        if (isResultExit) {
            resultList.add(p0)
        }

        if (resultList.size > 0) {
            rl_layout.visibility = View.VISIBLE
        }

        mAdapter.mDataList = resultList

        if (Build.VERSION.SDK_INT >= 24) {
            tvDeviceNumber.text = Html.fromHtml(
                "共扫描 <font color='#1B8EE1'>" + mAdapter.mDataList.size +
                        "</font>  个设备号"
                , HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        } else {
            tvDeviceNumber.text = Html.fromHtml(
                "共扫描 <font color='#1B8EE1'>" + mAdapter.mDataList.size +
                        "</font>  个设备号"
            )
        }


        mAdapter.notifyDataSetChanged()

        mRvDevice.adapter = mAdapter

    }

    override fun onScanQRCodeOpenCameraError() {
        // The error toast appears only when permission is granted; a denial is reported by
        // onRequestPermissionsResult instead.
        if (PermissionUtils.isREAD_CAMERA(this)) {
            ToastUtils.showShort("scan error")
        }
    }

    override fun onStart() {
        super.onStart()
        // The camera runs only between onStart and onStop, and the scan box, barcode style and
        // spot detection are set up again on each start.
        mQRCodeView.startCamera()
        mQRCodeView.showScanRect()
        mQRCodeView.changeToScanBarcodeStyle()
        mQRCodeView.startSpot()
    }

    override fun onStop() {
        mQRCodeView.stopCamera()
        super.onStop()
    }

    override fun onDestroy() {
        // Releases the scanner before the activity itself is torn down.
        mQRCodeView.onDestroy()
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == CAMERA_CODE) {
            // Only the CAMERA result is acted on, and 0 is PERMISSION_GRANTED.
            for ((i, index) in grantResults.withIndex()) {
                if (permissions[i] != Manifest.permission.CAMERA) continue
                if (index == 0) {
                    // Same start sequence as onStart, needed because onStart ran before the grant
                    // arrived.
                    mQRCodeView.startCamera()
                    mQRCodeView.showScanRect()
                    mQRCodeView.changeToScanBarcodeStyle()
                    mQRCodeView.startSpot()
                } else {
                    Toast.makeText(
                        this,
                        com.pelnetro.common_library.R.string.open_camera_permission_error,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back returns scanType as the result code with an empty intent and finishes on key
            // down; the key-up event goes to the default handling.
            if (event.action == KeyEvent.ACTION_DOWN) {
                val resultIntent = Intent()
                setResult(scanType, resultIntent)
                finish()
                return true
            } else {
                return super.onKeyDown(keyCode, event)
            }
        }
        return super.onKeyDown(keyCode, event)

    }

    /**
     * Empty override; pointer capture changes are ignored.
     */
    override fun onPointerCaptureChanged(hasCapture: Boolean) {}

}
