/*
 * Singleton click listener set on the view-comment button of completed orders.
 */
package com.pelnetro.operation.adapter

import android.view.View

internal object ViewCommentClickListener : View.OnClickListener {
    override fun onClick(view: View) {

    }
}
