/*
 * Scans a certificate QR code with the camera and looks up the scanned text on the server. The
 * result decides which screen opens next. onCreate attaches this activity as the scan delegate and
 * asks for camera permission if it is missing. onStart starts the camera and scanning, and onStop
 * stops them, so scanning runs only while the screen is visible. A successful scan vibrates and
 * sends the text as an id. A server success opens QualifiedCheckResultActivity under the
 * "Qualified_Check" key, and a server error opens QualifiedCheckFailActivity. Either way this
 * screen finishes.
 */
package com.pelnetro.operation.activity.qualified

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.view.View
import android.widget.Toast

import androidx.core.app.ActivityCompat

import cn.bingoogolapple.qrcode.core.QRCodeView

import com.pelnetro.common_library.LogUtils
import com.pelnetro.common_library.R
import com.pelnetro.common_library.ToastUtils
import com.pelnetro.operation.api.EbikeApi
import com.pelnetro.operation.activity.BaseActivity
import com.pelnetro.operation.entity.IdParams
import com.pelnetro.operation.entity.result.QualifiedCheckResult
import com.pelnetro.operation.http.BaseObservable
import com.pelnetro.operation.http.BaseObserver
import com.pelnetro.operation.http.HttpHelper
import com.pelnetro.operation.util.PermissionUtils

import kotlinx.android.synthetic.main.activity_qualified_check.*

/**
 * 合格证二维码扫描
 */
class QualifiedCheckActivity : BaseActivity(), QRCodeView.Delegate {

    private val requestCode = 112

    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {
    }

    // The toast appears only when camera permission is already granted. Without permission, the
    // failure is reported by the denial toast in onRequestPermissionsResult.
    override fun onScanQRCodeOpenCameraError() {
        if (PermissionUtils.isREAD_CAMERA(this)) {
            ToastUtils.showShort("scan error")
        }
    }

    override fun onScanQRCodeSuccess(content: String?) {
        LogUtils.i("扫描内容为：$content")
        vibrate()
        // A null scan result is ignored, so no request is sent and scanning is not restarted here.
        content?.let { queryQualifiedInfo(it) }
    }

    private fun startScanning() {
        LogUtils.i("startScan:开始扫描")
        zbarview_car_info.startCamera()
        zbarview_car_info.startSpotAndShowRect()
    }

    private fun queryQualifiedInfo(code: String) {
        // The scanned string is sent as the id, together with the base activity's auth and client
        // parameters.
        val params = IdParams().apply {
            id = code
            authParams = this@QualifiedCheckActivity.authParams
            clientParams = this@QualifiedCheckActivity.clientParams
        }
        HttpHelper
                .create(EbikeApi::class.java)
                .getInfoByScanCode(params)
                .compose(BaseObservable())
                .subscribe(object : BaseObserver<QualifiedCheckResult>(this) {
                    override fun onHandleSuccess(data: QualifiedCheckResult) {
                        LogUtils.i("getInfoByScanCode：$data")
                        // "Qualified_Check" must match the key that QualifiedCheckResultActivity
                        // reads back with getSerializable.
                        val bundle = Bundle().apply { putSerializable("Qualified_Check", data) }
                        jumpToActivity(QualifiedCheckResultActivity::class.java, bundle)
                        finish()
                    }

                    override fun onHandleError(code: Int, message: String) {
                        // The base handling runs first, then the fail screen opens; finishing
                        // means returning from either screen skips this scanner.
                        super.onHandleError(code, message)
                        jumpToActivity(QualifiedCheckFailActivity::class.java)
                        finish()
                    }

                })
    }

    private fun initView() {
        img_scan.setOnClickListener {
            // Tapping img_scan hides the qualified_check_saoma_img overlay.
            qualified_check_saoma_img.visibility = View.GONE
        }
    }

    /**
     * 识别相关
     */
    private fun scan() {
        zbarview_car_info.setDelegate(this)
    }

    private fun vibrate() {
        val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(200)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.pelnetro.operation.R.layout.activity_qualified_check)
        BaseActivity.setupToolbarWithRightText(this, "合格证扫码", true, "")
        initView()
        scan()
        //检查权限(动态权限)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!PermissionUtils.isREAD_CAMERA(this)) {
                // VIBRATE is requested together with CAMERA, but only the CAMERA result is acted
                // on in onRequestPermissionsResult.
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA, Manifest.permission.VIBRATE), requestCode)
            }
        }
    }

    override fun onDestroy() {
        // The scan view is released before the base class tears the activity down.
        zbarview_car_info.onDestroy()
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == this.requestCode) {
            // If CAMERA is not in the returned list, indexOf gives -1 and getOrNull(-1) gives
            // null, so nothing happens.
            grantResults.getOrNull(permissions.indexOf(Manifest.permission.CAMERA))?.let { result ->
                if (result == PackageManager.PERMISSION_GRANTED) {
                    // Scanning restarts here because onStart already ran before permission was
                    // granted.
                    zbarview_car_info.startCamera()
                    zbarview_car_info.showScanRect()
                    zbarview_car_info.startSpot()
                } else {
                    Toast.makeText(this, R.string.open_camera_permission_error, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        startScanning()
    }

    override fun onStop() {
        zbarview_car_info.stopCamera()
        super.onStop()
    }
}
