package com.pelnetro.operation.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Formats server times for display. */
object NSDateUtils {

    /** A millisecond time stamp as "yyyy-MM-dd HH:mm:ss"; text that is not a number comes back as is. */
    @JvmStatic
    fun stampToDate(stamp: String): String {
        val millis = stamp.toLongOrNull() ?: return stamp
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date(millis))
    }
}
