package com.pelnetro.operation.widget

import android.app.Activity
import android.app.AlertDialog
import com.pelnetro.operation.model.AddCarScanEvent
import org.greenrobot.eventbus.EventBus

/** 添加车辆: the ways to add a vehicle to stock; 扫码添加 asks the stock screen to open the certificate scanner. */
object AddCarDialog {
    @JvmStatic
    fun showDialog(activity: Activity) {
        AlertDialog.Builder(activity).setTitle("添加车辆")
                .setItems(arrayOf("扫码添加")) { _, _ -> EventBus.getDefault().post(AddCarScanEvent()) }
                .setNegativeButton("取消", null)
                .show()
    }
}
