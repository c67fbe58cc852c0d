/*
 * Closes the given MyDialog when the view it is attached to is clicked, and does nothing else.
 */
package com.pelnetro.operation.activity.inventory

import android.view.View
import com.pelnetro.operation.widget.MyDialog

/**
 *@des 关闭dialog
 */
internal class DismissDialogListener(dialog: MyDialog) : View.OnClickListener {
    private val dialog = dialog

    override fun onClick(v: View?) {
        dialog.dismiss()
    }

}
