package com.pelnetro.operation.util

/** Masks personal data for display. */
object NSStringUtils {

    /** Keeps the first and last character: "张三丰" -> "张*丰", "张三" -> "张*". */
    @JvmStatic
    fun stringAccountShowCenter(text: String?): String {
        if (text == null || text.length < 2) return text ?: ""
        if (text.length == 2) return text.first() + "*"
        return text.first() + "*".repeat(text.length - 2) + text.last()
    }

    /** Keeps the last [length] characters: ("13800001234", 4) -> "*******1234". */
    @JvmStatic
    fun stringAccountShowEndLength(text: String?, length: Int): String {
        if (text == null || text.length <= length) return text ?: ""
        return "*".repeat(text.length - length) + text.takeLast(length)
    }
}
