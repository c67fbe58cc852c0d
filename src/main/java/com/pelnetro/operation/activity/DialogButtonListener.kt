/*
 * Supplies a dialog listener whose first and second button callbacks do nothing.
 */
package com.pelnetro.operation.activity

import com.cyretor.dialogutil.listener.DialogListener

internal class DialogButtonListener : DialogListener() {
    override fun onFirst() {
    }

    override fun onSecond() {
    }
}
