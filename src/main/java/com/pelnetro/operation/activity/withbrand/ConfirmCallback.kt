/*
 * Confirm listener for XPopup dialogs that does nothing when a dialog is confirmed.
 */
package com.pelnetro.operation.activity.withbrand

internal object ConfirmCallback : com.lxj.xpopup.interfaces.OnConfirmListener {
    override fun onConfirm() {

    }
}
