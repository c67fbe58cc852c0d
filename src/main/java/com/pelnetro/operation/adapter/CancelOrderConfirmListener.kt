/*
 * Handles the cancel-order alert. The first button cancels the clicked row's order through the
 * adapter, and the second button takes no action.
 */
package com.pelnetro.operation.adapter

import com.cyretor.dialogutil.listener.DialogButtonListener

internal class CancelOrderConfirmListener(
        private val listener: CancelOrderClickListener
) : DialogButtonListener() {
    override fun onSecond() {}

    override fun onFirst(){
        val id = listener.data.getId()
        listener.adapter.requestCloseOrder(id);
    }
}
