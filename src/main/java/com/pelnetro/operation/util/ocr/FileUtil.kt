package com.pelnetro.operation.util.ocr

import android.content.Context
import java.io.File

/** Where the OCR camera saves its photo and where it is read back for recognition. */
object FileUtil {
    fun getSaveFile(context: Context): File = File(context.filesDir, "pic.jpg")
}
