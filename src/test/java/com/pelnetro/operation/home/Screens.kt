package com.pelnetro.operation.home

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.pelnetro.operation.R
import com.pelnetro.operation.activity.HomeActivity
import com.pelnetro.standin.StandInServer
import com.pelnetro.standin.filings
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Small helpers for the home area's tests. */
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

/** A standard filing this account made today. */
fun StandInServer.fileToday() = filings.add(com.google.gson.JsonObject().apply {
    addProperty("id", "t1"); addProperty("plateNo", "泉州A20001"); addProperty("serviceType", 3)
    addProperty("createTime", System.currentTimeMillis().toString())
})
