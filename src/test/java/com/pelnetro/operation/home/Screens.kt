package com.pelnetro.operation.home

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.pelnetro.operation.Drive
import com.pelnetro.operation.R
import com.pelnetro.operation.activity.HomeActivity
import com.pelnetro.standin.StandInServer
import com.pelnetro.standin.filings
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Small helpers for the home area's tests. */
fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()

fun Activity.text(id: Int): String = window.decorView.text(id)

/** The fragment on page [index] of Home's pager. */
fun HomeActivity.page(index: Int): Fragment =
        (findViewById<ViewPager>(R.id.vp_home).adapter as androidx.fragment.app.FragmentPagerAdapter).getItem(index)

/** The next screen the app asked for (its intent), without creating it. */
fun opened(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

/** Lays out [root] on a phone-sized screen so lists have their rows. */
fun layout(root: View) {
    root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2560, View.MeasureSpec.EXACTLY))
    root.layout(0, 0, 720, 2560)
}

/** Waits until [list] shows [rows] rows (after laying it out). */
fun rows(list: RecyclerView, rows: Int) = Drive.waitFor("$rows rows") {
    layout(list.rootView)
    list.adapter?.itemCount == rows
}

/** A finger's tap on row [position] of [list]. */
fun tapRow(list: RecyclerView, position: Int) {
    layout(list.rootView)
    val row = list.layoutManager!!.findViewByPosition(position)!!
    val x = row.left + row.width / 2f
    val y = row.top + row.height / 2f
    val t = SystemClock.uptimeMillis()
    list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
    list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
    Drive.waitFor { true }
}

/** A standard filing this account made today. */
fun StandInServer.fileToday() = filings.add(com.google.gson.JsonObject().apply {
    addProperty("id", "t1"); addProperty("plateNo", "泉州A20001"); addProperty("serviceType", 3)
    addProperty("createTime", System.currentTimeMillis().toString())
})
