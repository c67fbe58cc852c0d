/*
 * Handles a Baidu OCR access-token answer in the same way: errors are logged, printed and toasted,
 * and success is only logged. WithBrandCarInfoScanResultActivity.initOcr passes an instance of
 * this class when it requests the token.
 */
package com.pelnetro.operation.activity.withbrand

import com.baidu.ocr.sdk.exception.OCRError
import com.baidu.ocr.sdk.model.AccessToken
import com.pelnetro.common_library.LogUtils
import com.pelnetro.common_library.ToastUtils

class ScanAccessTokenCallback internal constructor() : com.baidu.ocr.sdk.OnResultListener<AccessToken> {

    override fun onError(error: OCRError) {
        LogUtils.e("initAccessToken:$error")
        error.printStackTrace()
        ToastUtils.showShort(error.message)
    }

    override fun onResult(result: AccessToken) {
        LogUtils.i("initAccessToken: success")
    }
}
