/*
 * Runs a camera QR scan and turns one scanned code into a vehicle lookup through two chained
 * requests. The scanned text goes to getInfoByScanCode as the id, and the QualifiedCheckResult
 * that comes back supplies the vinNo for searchEbikeForInspection. When both succeed, the
 * certificate result goes to ScanValidateCarResultActivity under "Qualified_Check" and this screen
 * closes. A failed code lookup opens QualifiedCheckFailActivity, while a failed VIN search shows a
 * confirm dialog. The camera starts in onStart, stops in onStop and is released in onDestroy.
 */
package com.pelnetro.operation.activity.withbrand

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import cn.bingoogolapple.qrcode.core.QRCodeView
import com.pelnetro.common_library.LogUtils
import com.pelnetro.common_library.ToastUtils
import com.pelnetro.operation.R
import com.pelnetro.operation.activity.qualified.QualifiedCheckFailActivity
import com.pelnetro.operation.api.EbikeApi
import com.pelnetro.operation.api.GaRegisterService
import com.pelnetro.operation.entity.IdParams
import com.pelnetro.operation.entity.SearchEbikeParams
import com.pelnetro.operation.entity.result.CarInventoryListDTO
import com.pelnetro.operation.entity.result.QualifiedCheckResult
import com.pelnetro.operation.http.BaseObservable
import com.pelnetro.operation.http.BaseObserver
import com.pelnetro.operation.http.HttpHelper
import com.pelnetro.operation.util.PermissionUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnConfirmListener
import kotlinx.android.synthetic.main.activity_scan_validate_car.*

/**
 * 扫码获取合格证信息，再按车架号查询车辆，查到后跳转扫描结果页面
 */
class ScanValidateCarActivity : com.pelnetro.operation.activity.BaseActivity(), QRCodeView.Delegate {

    // Links the permission request made in onCreate with the result delivered to
    // onRequestPermissionsResult.
    private val cameraRequestCode = 112
    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {}

    // Opens the camera and begins recognition with the scan frame shown; decoded text reaches
    // onScanQRCodeSuccess through the delegate set in onCreate.
    private fun startScanning() {
        LogUtils.i("startScan:开始扫描")
        zbarview_car_info.startCamera()
        zbarview_car_info.startSpotAndShowRect()
    }

    override fun onStart() {
        super.onStart()
        startScanning()
    }

    // The camera is stopped before the superclass call whenever the screen leaves view, and
    // onStart restarts it on return.
    override fun onStop() {
        zbarview_car_info.stopCamera()
        super.onStop()
    }

    override fun onDestroy() {
        zbarview_car_info.onDestroy()
        super.onDestroy()
    }

    // scan() sets the delegate here, before onStart first calls startScanning, so the first
    // decoded code already reaches this activity. On API 23 and up, missing camera permission
    // triggers a request for CAMERA and VIBRATE.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan_validate_car)
        setupToolbarWithRightText(this, "添加车辆", true, "")
        initView()
        scan()

        if (Build.VERSION.SDK_INT >= 23 && !PermissionUtils.isREAD_CAMERA(this)) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA, Manifest.permission.VIBRATE), cameraRequestCode)
        }

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == cameraRequestCode) {
            // Only the camera entry is handled. 0 (granted) restarts the scanner and any other
            // value shows a toast.
            val cameraResult = grantResults.getOrNull(permissions.indexOf(Manifest.permission.CAMERA))
            // cameraResult is null when CAMERA is not among the returned permissions or the grant
            // array is empty, and then neither branch runs.
            if (cameraResult == 0) {
                zbarview_car_info.startCamera()
                zbarview_car_info.showScanRect()
                zbarview_car_info.startSpot()
            } else if (cameraResult != null) {
                Toast.makeText(this, com.pelnetro.common_library.R.string.open_camera_permission_error, Toast.LENGTH_SHORT).show()
            }
        }
    }

    // The toast appears only while camera permission is held; without it nothing is shown from
    // this callback.
    override fun onScanQRCodeOpenCameraError() {
        if (PermissionUtils.isREAD_CAMERA(this)) {
            ToastUtils.showShort("scan error")
        }
    }

    // Vibration comes before the null check, so a callback with null text still vibrates but
    // starts no request.
    override fun onScanQRCodeSuccess(result: String?) {
        LogUtils.i("扫描内容为：$result")
        vibrate()
        if (result != null) {
            fetchInfoByScanCode(result)
        }

    }

    private fun fetchInfoByScanCode(result: String) {
        val params = IdParams()
        params.id = result
        params.authParams = authParams
        params.clientParams = clientParams
        HttpHelper.create(EbikeApi::class.java).getInfoByScanCode(params)
                .compose(BaseObservable()).subscribe(object : BaseObserver<QualifiedCheckResult>(this) {
                    override fun onHandleSuccess(r: QualifiedCheckResult) {
                        LogUtils.i("getInfoByScanCode：$r")
                        //查询车辆清单
                        searchByVin(r)
                    }

                    // The default error handling runs first, and then the failure page replaces
                    // this screen, so a rejected code ends the scan session.
                    override fun onHandleError(code: Int, msg: String) {
                        super.onHandleError(code, msg)
                        jumpToActivity(QualifiedCheckFailActivity::class.java)
                        finish()
                    }
                })
    }

    private fun initView() {
        // Hides qualified_check_saoma_img on tap; nothing in this activity shows it again.
        img_scan.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                findViewById<ImageView>(R.id.qualified_check_saoma_img).visibility = View.GONE
            }

        })
    }

    private fun scan() {
        zbarview_car_info.setDelegate(this)
    }

    private fun vibrate() {
        val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        // Vibrates for 200 milliseconds as feedback for a decoded code.
        vibrator.vibrate(200)
    }

    private fun searchByVin(b: QualifiedCheckResult) {
        val params = SearchEbikeParams()
        params.vinNo = b.vinNo
        params.authParams = authParams
        params.clientParams = clientParams
        HttpHelper.create(GaRegisterService::class.java).searchEbikeForInspection(params)
                .compose(BaseObservable()).subscribe(object : BaseObserver<CarInventoryListDTO>(this) {
                    override fun onHandleSuccess(r: CarInventoryListDTO) {
                        LogUtils.i("searchEbike：$r")
                        val bundle = Bundle()
                        // The certificate result b is passed on, not the inventory response r; the
                        // result screen repeats the VIN search itself.
                        bundle.putSerializable("Qualified_Check", b)
                        jumpToActivity(ScanValidateCarResultActivity::class.java, bundle)
                        finish()
                    }

                    override fun onHandleError(code: Int, msg: String) {
                        super.onHandleError(code, msg)
                        // Shows the server message in a dialog; only the confirm button closes the
                        // screen, while cancel keeps it open.
                        XPopup.Builder(this@ScanValidateCarActivity).asConfirm("提示",
                                msg, "取消", "确定", object : OnConfirmListener {
                            override fun onConfirm() {
                                finish()
                            }
                        }, null, true).show()
                    }
                })
    }
}
