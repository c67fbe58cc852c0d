package com.pelnetro.operation.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * An EditText whose cursor stays after the last character, so text set or typed always
 * continues at the end.
 */
class LastInputEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        val length = text?.length ?: return
        if (selStart == selEnd && selStart != length) setSelection(length)
    }
}
