/*
 * Shows an alert asking whether to cancel the order. It passes this listener to the confirm
 * callback so the callback can reach both the adapter and the row's order data.
 */
package com.pelnetro.operation.adapter

import android.view.View
import com.pelnetro.operation.entity.result.OrderManagementDTO
import com.cyretor.dialogutil.DialogHelper

internal class CancelOrderClickListener(
        val adapter: OrderManageAdapter,
        val data: OrderManagementDTO
) : View.OnClickListener {
    override fun onClick(view: View) {
        DialogHelper.buildAlert("", "是否取消订单？", CancelOrderConfirmListener(this)).show()
    }
}
