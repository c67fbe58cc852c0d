package com.pelnetro.operation.util

import android.content.Context
import com.iflytek.cloud.InitListener
import com.iflytek.cloud.ui.RecognizerDialog
import com.iflytek.cloud.ui.RecognizerDialogListener
import com.pelnetro.common_library.ToastUtils

/** iFlytek dictation through its recogniser dialog: one dialog per screen, set up in initSpeech. */
object SpeechHelper {

    private var dialog: RecognizerDialog? = null

    fun initSpeech(context: Context) {
        dialog = RecognizerDialog(context, InitListener { code ->
            if (code != 0) ToastUtils.showShort("语音初始化失败，错误码：$code")
        }).apply {
            setParameter("language", "zh_cn")
            setParameter("accent", "mandarin")
            // JsonParser reads the recogniser's JSON results.
            setParameter("result_type", "json")
        }
    }

    fun startSpeech(listener: RecognizerDialogListener) {
        dialog?.apply {
            setListener(listener)
            show()
        }
    }

    fun closeSpeech() {
        dialog?.destroy()
        dialog = null
    }
}
