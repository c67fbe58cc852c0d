package com.pelnetro.operation.util

import org.json.JSONObject

/** Reads the text out of the iFlytek recogniser's JSON results. */
object JsonParser {

    /** Joins the best candidate word of each segment: {"ws":[{"cw":[{"w":"你好"}]},...]}. */
    fun parseIatResult(json: String): String {
        val text = StringBuilder()
        val segments = JSONObject(json).optJSONArray("ws") ?: return ""
        for (i in 0 until segments.length()) {
            val words = segments.getJSONObject(i).optJSONArray("cw") ?: continue
            if (words.length() > 0) text.append(words.getJSONObject(0).optString("w"))
        }
        return text.toString()
    }
}
