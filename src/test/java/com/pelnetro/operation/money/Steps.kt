package com.pelnetro.operation.money

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelnetro.operation.Drive
import com.pelnetro.operation.R
import com.pelnetro.operation.activity.HomeActivity
import com.pelnetro.ui_library.autoflowlayout.AutoFlowLayout
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Home's grid item [label] tapped. */
fun <T : Activity> HomeActivity.open(label: String, cls: Class<T>): T = Drive.tapUntil(cls) {
    val grid = findViewById<AutoFlowLayout>(R.id.afl_index)!!
    (0 until grid.childCount).map { grid.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.tv_title)!!.text == label }
}

/** The list's rows once it holds [count] of them, laid out as on a phone screen. */
fun RecyclerView.rows(count: Int): List<View> {
    Drive.waitFor("$count rows") {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 6000)
        adapter?.itemCount == count
    }
    return (0 until count).map { findViewHolderForAdapterPosition(it)!!.itemView }
}

/** A finger tap on [row] of this list (for lists that watch touches rather than clicks). */
fun RecyclerView.touch(row: View) {
    val t = SystemClock.uptimeMillis()
    val x = row.left + row.width / 2f
    val y = row.top + row.height / 2f
    dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
    dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
    Drive.waitFor { true }
}

fun View.text(id: Int): String = findViewById<TextView>(id)!!.text.toString()
