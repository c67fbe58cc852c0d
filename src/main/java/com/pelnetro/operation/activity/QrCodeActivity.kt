/*
 * Shows the current user's name and department, and a QR code encoding an invitation link built
 * from userInfo's fields.
 */
package com.pelnetro.operation.activity

import android.os.Bundle
import com.pelnetro.common_library.QRCodeUtil
import com.pelnetro.operation.R
import com.pelnetro.operation.config.RegionConfig
import kotlinx.android.synthetic.main.activity_qr_code.*

/**
 *    desc   : 二维码页面
 */
class QrCodeActivity : BaseActivity() {

    //二维码内容的URL
    private var qrCodeUrl = ""

    private fun showUserQrCode() {
        tv_manager.text = userInfo.name
        tv_staff_affiliation.text = userInfo.depName
        // Joins the RegionConfig API base URL, the my/tobeHelper.html path and the query
        // parameters depId, pOperateId (taken from operateId), name, depName and siteId, with
        // their values inserted as they are.
        qrCodeUrl = "${RegionConfig.getApiBaseUrl()}my/tobeHelper.html?depId=${userInfo.depId}&pOperateId=${userInfo.operateId}&name=${userInfo.name}&depName=${userInfo.depName}&siteId=${userInfo.siteId}"
        iv_qr_code.setImageBitmap(QRCodeUtil.createQRCodeBitmap(qrCodeUrl, 600))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qr_code)
        val title = resources.getString(R.string.invitation_qr_code)
        setupToolbar(this, title, true)
        showUserQrCode()
    }
}
