package com.pelnetro.operation.widget

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/** A grid that shows all its rows inside a scrolling page: it measures every item and never scrolls itself. */
class FullyGridLayoutManager(context: Context, spanCount: Int, orientation: Int, reverseLayout: Boolean) :
        GridLayoutManager(context, spanCount, orientation, reverseLayout) {

    override fun canScrollVertically() = false
}
