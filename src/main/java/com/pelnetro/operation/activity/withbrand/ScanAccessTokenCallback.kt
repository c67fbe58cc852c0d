package com.pelnetro.operation.activity.withbrand

import com.baidu.ocr.sdk.exception.OCRError
import com.baidu.ocr.sdk.model.AccessToken
import com.pelnetro.common_library.LogUtils
import com.pelnetro.common_library.ToastUtils

/**
 * Logs and toasts an OCR token failure; a success is only logged.
 */
class ScanAccessTokenCallback internal constructor() : b.b.b.a.b<AccessToken> {

    override fun a(error: OCRError) {
        LogUtils.e("initAccessToken:$error")
        error.printStackTrace()
        ToastUtils.showShort(error.message)
    }

    override fun a(result: AccessToken) {
        LogUtils.i("initAccessToken: success")
    }
}
