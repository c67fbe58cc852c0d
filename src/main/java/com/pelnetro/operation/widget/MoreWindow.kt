/*
 * A full-width popup at the bottom of the activity that opens one of several screens. init
 * inflates the layout and wires every entry to onClick, so it must run before showMoreWindow.
 * onClick picks the target screen from the tapped view's id, closes the popup, and then starts
 * that screen.
 */
package com.pelnetro.operation.widget

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.pelnetro.operation.R
import com.pelnetro.operation.activity.GroupRecordActivity
import com.pelnetro.operation.activity.MainActivity
import com.pelnetro.operation.activity.MyRecordActivity
import com.pelnetro.operation.activity.NoPlateNoActivity

/**
 * The bottom bar's "more" popup: ordinary, GPS, group and plate-less filing, and the filed records.
 */
class MoreWindow(private val activity: Activity) : PopupWindow(activity), View.OnClickListener {

    /**
     * The clicks are wired only here, so a popup shown without init has no content to tap.
     */
    fun init() {
        contentView = LayoutInflater.from(activity).inflate(R.layout.pop_more_window, null)
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Being focusable, touchable outside and having a background together let a tap outside or
        // the back key close the popup.
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        for (id in intArrayOf(R.id.tv_pop_record, R.id.tv_pop_record_gps, R.id.tv_pop_record_jituan,
                R.id.tv_no_plateno_record, R.id.tv_look_record)) {
            contentView.findViewById<View>(id).setOnClickListener(this)
        }
    }

    fun showMoreWindow(anchor: View?) {
        // With no anchor, the window's decor view is used, so the popup still shows at the bottom
        // of the screen.
        showAtLocation(anchor ?: activity.window.decorView, Gravity.BOTTOM, 0, 0)
    }

    /**
     * Opens the main screen in create mode for a new filing.
     */
    private fun filing() = Intent(activity, MainActivity::class.java).putExtra(MainActivity.extraTypeKey, MainActivity.modeCreate)

    override fun onClick(v: View) {
        val intent = when (v.id) {
            // Both the ordinary and the GPS entries open the same create-mode main screen.
            R.id.tv_pop_record, R.id.tv_pop_record_gps -> filing()
            R.id.tv_pop_record_jituan -> Intent(activity, GroupRecordActivity::class.java)
            R.id.tv_no_plateno_record -> Intent(activity, NoPlateNoActivity::class.java)
            else -> Intent(activity, MyRecordActivity::class.java)
        }
        // The popup is closed before the next screen starts, so it is not left showing when the
        // user comes back.
        dismiss()
        activity.startActivity(intent)
    }
}
