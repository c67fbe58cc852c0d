/*
 * Reads a code from the camera view zbarview_car_info and, on a successful read, vibrates, opens
 * AddCarCheckResultActivity with the scanned text under "Qualified_Scan", and closes itself. The
 * activity registers as the view's delegate in onCreate, so callbacks arrive here before the
 * camera is started. The camera is started in onStart and stopped in onStop, and the view is
 * released in onDestroy. On Android M and later, a missing camera permission is requested at
 * creation, and a grant restarts the camera and scan box from the permission callback.
 */
package com.pelnetro.operation.activity.inventory

import android.Manifest
import android.app.Service
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.view.View
import android.widget.Toast

import androidx.core.app.ActivityCompat

import cn.bingoogolapple.qrcode.core.QRCodeView

import com.pelnetro.common_library.ToastUtils
import com.pelnetro.operation.R
import com.pelnetro.operation.activity.BaseActivity
import com.pelnetro.operation.util.PermissionUtils

import kotlinx.android.synthetic.main.activity_add_car_scan.*

class AddCarScanActivity : BaseActivity(), QRCodeView.Delegate{
    // Ties the permission request made in onCreate to the check in onRequestPermissionsResult.
    private val requestCode = 112
    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_car_scan)

        setupToolbarWithRightText(this, "添加车辆", true, "")
        initView()

        // Sets the delegate here because onCreate runs before onStart, so the delegate is in place
        // before startScanning opens the camera.
        scan()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!PermissionUtils.isREAD_CAMERA(this)) {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA, Manifest.permission.VIBRATE), requestCode)
            }
        }

    }

    override fun onDestroy() {
        zbarview_car_info.onDestroy()
        super.onDestroy()
    }

    // Only the CAMERA result entry is acted on: a grant starts the scanner, and a denial shows a
    // toast.
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == this.requestCode) {
            for ((i, grantResult) in grantResults.withIndex()) {
                // The index pairs permissions[i] with grantResults[i], so the VIBRATE entry
                // requested alongside CAMERA is skipped.
                if (permissions[i] != Manifest.permission.CAMERA) continue
                if (grantResult == PackageManager.PERMISSION_GRANTED) {
                    zbarview_car_info.startCamera()
                    zbarview_car_info.showScanRect()
                    zbarview_car_info.startSpot()
                } else {
                    Toast.makeText(this, com.pelnetro.common_library.R.string.open_camera_permission_error, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun onScanQRCodeOpenCameraError() {
        // Toasts only when the permission is held, so an open failure caused by a missing
        // permission stays silent here and the denial message comes from
        // onRequestPermissionsResult.
        if (PermissionUtils.isREAD_CAMERA(this)) {
            ToastUtils.showShort("scan error")
        }
    }

    override fun onScanQRCodeSuccess(vot: String?) {
        // Vibrates even for a null result, but only a non-null text navigates; finishing keeps the
        // scanner off the back stack.
        vibrate()
        vot?.let {
            val bundle = Bundle()
            bundle.putString("Qualified_Scan", it)
            jumpToActivity(AddCarCheckResultActivity::class.java, bundle)
            finish()
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so returning from the background reopens the camera that onStop
        // closed.
        startScanning()
    }

    private fun startScanning() {
        zbarview_car_info.startCamera()
        zbarview_car_info.startSpotAndShowRect()
    }

    override fun onStop() {
        zbarview_car_info.stopCamera()
        super.onStop()
    }
    private fun initView() {
        img_scan.setOnClickListener(ClickListener)
    }

    private fun scan() {
        zbarview_car_info.setDelegate(this)
    }


    private object ClickListener : View.OnClickListener {
        override fun onClick(v: View?) {

        }
    }
    private fun vibrate() {
        val vibrator = getSystemService(Service.VIBRATOR_SERVICE) as Vibrator
        // A single 200 ms pulse.
        vibrator.vibrate(200)
    }
}
