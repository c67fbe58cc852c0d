package com.pelnetro.operation.money

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelnetro.operation.Drive
import com.pelnetro.operation.R
import com.pelnetro.operation.activity.HomeActivity
import com.pelnetro.ui_library.autoflowlayout.AutoFlowLayout
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Taps Home's grid item [label] (the grid answers once the statistics have come) and returns the [cls] screen it opened. */
fun <T : Activity> HomeActivity.open(label: String, cls: Class<T>): T {
    val grid = findViewById<AutoFlowLayout>(R.id.afl_index)
    val app = shadowOf(RuntimeEnvironment.getApplication())
    Drive.waitFor("$label to answer") {
        (0 until grid.childCount).map { grid.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.tv_title).text == label }?.performClick()
        app.peekNextStartedActivity()?.component?.className == cls.name
    }
    return Drive.next(cls)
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

fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()
