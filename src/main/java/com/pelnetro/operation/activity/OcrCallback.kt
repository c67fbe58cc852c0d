package com.pelnetro.operation.activity

import b.b.b.a.b_2
import com.baidu.ocr.sdk.exception.OCRError
import com.baidu.ocr.sdk.model.a_2
import com.pelnetro.common_library.ToastUtils

internal class OcrCallback : b_2<a_2> {
    override fun a(result: a_2) {
    }

    override fun a(error: OCRError) {
        error.printStackTrace()
        ToastUtils.showShort(error.message)
    }

}
