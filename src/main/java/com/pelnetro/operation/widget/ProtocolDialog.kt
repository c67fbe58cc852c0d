package com.pelnetro.operation.widget

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/** The first-start notice of the service agreement and privacy policy: agree, or leave (the login screen links to both texts). */
object ProtocolDialog {

    @JvmStatic
    fun showDialog(activity: Activity) {
        AlertDialog.Builder(activity)
                .setTitle("服务协议和隐私政策")
                .setMessage("请您务必阅读《服务协议》和《隐私政策》，同意后开始使用。")
                .setCancelable(false)
                .setPositiveButton("同意", null)
                .setNegativeButton("不同意") { _, _ -> activity.finish() }
                .show()
    }
}
