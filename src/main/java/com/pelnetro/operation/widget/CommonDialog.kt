package com.pelnetro.operation.widget

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.View

/** A dialog in the given style showing one view, built and shown through [Builder]. */
class CommonDialog(context: Context, style: Int) : Dialog(context, style) {

    class Builder(context: Context, style: Int) {
        private val dialog = CommonDialog(context, style)

        fun setView(view: View) = apply { dialog.setContentView(view) }

        /** [listener] hears of the dialog being cancelled (back key or a touch outside). */
        fun setOnCancelListener(listener: DialogInterface.OnDismissListener?) = apply {
            dialog.setOnCancelListener { listener?.onDismiss(it) }
        }

        fun show(): CommonDialog {
            dialog.show()
            return dialog
        }
    }
}
