package com.pelnetro.operation.widget

import android.app.Dialog
import android.content.Context
import android.view.View

/** A dialog in the given style showing the given view, width by height dp. */
class MyDialog(context: Context, width: Int, height: Int, layout: View, style: Int) : Dialog(context, style) {
    init {
        setContentView(layout)
        val density = context.resources.displayMetrics.density
        window!!.setLayout((width * density).toInt(), (height * density).toInt())
    }
}
