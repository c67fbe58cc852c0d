/*
 * Handles OCR SDK callbacks: successful results are ignored, while errors print their stack trace
 * and show their message as a short toast.
 */
package com.pelnetro.operation.activity

import com.baidu.ocr.sdk.OnResultListener
import com.baidu.ocr.sdk.exception.OCRError
import com.baidu.ocr.sdk.model.OcrResponseResult
import com.pelnetro.common_library.ToastUtils

internal class OcrCallback : OnResultListener<OcrResponseResult> {
    override fun onResult(result: OcrResponseResult) {
    }

    override fun onError(error: OCRError) {
        error.printStackTrace()
        ToastUtils.showShort(error.message)
    }

}
