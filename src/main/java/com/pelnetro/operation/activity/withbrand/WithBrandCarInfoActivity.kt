/*
 * Scans a code with the camera and carries the result into the licence flow: the scanned text
 * becomes the record's frame number and is sent, with the record, to WithBrandCheckCarActivity.
 * The scanner view follows the lifecycle: the delegate is set in onCreate, the camera starts in
 * onStart, stops in onStop and is released in onDestroy. On Android M and up the camera permission
 * is requested if missing, and onRequestPermissionsResult starts scanning once it is granted.
 */
package com.pelnetro.operation.activity.withbrand

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.widget.Toast
import androidx.core.app.ActivityCompat
import cn.bingoogolapple.qrcode.core.QRCodeView
import com.pelnetro.common_library.ToastUtils
import com.pelnetro.operation.R
import com.pelnetro.operation.activity.BaseActivity
import com.pelnetro.operation.entity.WithBrandSubmitRecordDTO
import com.pelnetro.operation.util.PermissionUtils
import kotlinx.android.synthetic.main.activity_with_brand_car_info.*

class WithBrandCarInfoActivity : BaseActivity(), QRCodeView.Delegate {
    private var submitRecord: WithBrandSubmitRecordDTO = WithBrandSubmitRecordDTO()

    // Request code matched in onRequestPermissionsResult to pick out this activity's own
    // permission request.
    private val cameraRequestCode = 112

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_with_brand_car_info)
        setupToolbarWithRightText(this, "新车带牌销售行驶证申领", true, "")
        val extra = intent.extras
        if(extra!=null){
            // Unlike the as? cast in WithBrandApplyResultActivity, this hard cast throws if extras
            // exist but hold no record.
            submitRecord = extra.getSerializable("WithBrandSubmitRecordDTO") as WithBrandSubmitRecordDTO
        }
        initView()
        scan()
        // startScanning in onStart runs before any answer to this request, so on a first launch
        // the camera may fail to open; the grant branch in onRequestPermissionsResult starts it
        // again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !PermissionUtils.isREAD_CAMERA(this)) {
            //没有相机权限，请求相机权限
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.VIBRATE
                ),
                cameraRequestCode
            )
        }
    }

    private fun initView() {
        img_scan.setOnClickListener{}
    }

    private fun scan() {
        zbarview_car_info.setDelegate(this)
    }

    private fun startScanning() {
        zbarview_car_info.startCamera()
        zbarview_car_info.startSpotAndShowRect()
    }

    // 振动
    private fun vibrate() {
        var vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // Vibrates for 200 milliseconds as feedback on a scan.
        vibrator.vibrate(200)
    }

    override fun onStart() {
        super.onStart()
        startScanning()
    }

    override fun onStop() {
        // Stopping the camera here frees it while the screen is hidden; onStart opens it again on
        // return.
        zbarview_car_info.stopCamera()
        super.onStop()
    }

    override fun onDestroy() {
        zbarview_car_info.onDestroy()
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == cameraRequestCode) {
            // Runs once per requested permission (CAMERA and VIBRATE). Only the CAMERA result
            // starts the scanner or shows the denial toast.
            for ((i, result) in grantResults.withIndex()) {
                if (permissions[i] != Manifest.permission.CAMERA) continue
                if (result == PackageManager.PERMISSION_GRANTED) {
                    zbarview_car_info.startCamera()
                    // Together with startSpot this has the same effect as startSpotAndShowRect in
                    // startScanning, split into two calls.
                    zbarview_car_info.showScanRect()
                    zbarview_car_info.startSpot()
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

    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {
    }

    override fun onScanQRCodeOpenCameraError() {
        // Only warns when permission is held, so an open failure caused by a still-missing
        // permission stays silent while the request is pending.
        if (PermissionUtils.isREAD_CAMERA(this)) {
            ToastUtils.showShort("scan error")
        }
    }

    override fun onScanQRCodeSuccess(result: String?) {
        vibrate()
        if (result != null) {
            var extra = Bundle()
            extra.putString("Qualified_Check", result)
            // The scanned frame number is looked up as WithBrandCheckCarActivity does with a passed VinNo.
            submitRecord.isHasVinNO = true
            submitRecord.fromVinNo = result
            extra.putSerializable("WithBrandSubmitRecordDTO",submitRecord)
            jumpToActivity(WithBrandCheckCarActivity::class.java, extra)
            // Finishing drops the scanner from the back stack, so going back from the next screen
            // does not reopen it.
            finish()
        }
    }
}
