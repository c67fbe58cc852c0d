package com.pelnetro.operation.widget

import android.content.Context
import android.text.InputFilter
import android.text.Spanned
import com.pelnetro.common_library.ToastUtils

/** Lets a field hold only a money amount: digits, at most one point, two decimals, up to [MAX_VALUE]. */
class CashierInputFilter(context: Context) : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val result = dest.substring(0, dstart) + source.substring(start, end) + dest.substring(dend)
        if (!AMOUNT.matches(result)) return dest.subSequence(dstart, dend)
        if (result.trimStart('.').isNotEmpty() && result.toDouble() > MAX_VALUE) {
            ToastUtils.showShort("金额不能超过$MAX_VALUE")
            return dest.subSequence(dstart, dend)
        }
        return null
    }

    companion object {
        private val AMOUNT = Regex("\\d*(\\.\\d{0,2})?")
        const val MAX_VALUE = 999999
    }
}
