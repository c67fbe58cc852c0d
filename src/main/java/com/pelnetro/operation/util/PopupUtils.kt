/*
 * Builds a bottom list popup but does not show it: a titled ListView bound to the caller's adapter
 * and click listener, plus a close icon that dismisses it. The root view is measured against the
 * screen so the popup's height can be capped at half the screen. On every dismiss the activity
 * window's alpha is reset to 1.0.
 */
package com.pelnetro.operation.util

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView
import com.pelnetro.common_library.ScreenUtils
import com.pelnetro.operation.R

@SuppressLint("StaticFieldLeak")
object PopupUtils {

    fun bottomListPopup(
        activity: Activity,
        title: String, adapter: BaseAdapter, itemClickListener: AdapterView.OnItemClickListener
    ): PopupWindow {
        val rootView = LayoutInflater.from(activity).inflate(R.layout.base_popup_bottom_list, null)
        val mListView = rootView.findViewById<ListView>(R.id.base_listview)
        val mClosePopup = rootView.findViewById<ImageView>(R.id.base_iv_close)
        val mTitle = rootView.findViewById<TextView>(R.id.base_popup_title)
        mTitle.text = title
        // 绑定Adapter
        mListView.adapter = adapter
        mListView.onItemClickListener = itemClickListener
        val window = activity.window
        window.attributes = window.attributes
        // 创建PopupWindow
        val popup = PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        // 设置PopupWindow可获取焦点
        popup.isFocusable = true
        // 设置PopupWindow是否能响应外部点击事件
        popup.isOutsideTouchable = true
        // Measures at exactly the screen width and at most the screen height, so measuredHeight
        // reflects the list's content. On a 2000 px screen, 1300 px of content caps the popup at
        // 1000 px, while 800 px keeps WRAP_CONTENT.
        rootView.measure(
            View.MeasureSpec.makeMeasureSpec(activity.resources.displayMetrics.widthPixels, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(ScreenUtils.getScreenHeight(), View.MeasureSpec.AT_MOST)
        )
        if (rootView.measuredHeight > ScreenUtils.getScreenHeight() / 2) {
            popup.height = ScreenUtils.getScreenHeight() / 2
        }
        // 关闭时恢复透明度
        popup.setOnDismissListener {
            val lp = window.attributes
            lp.alpha = 1.0f

            // 更新窗口的属性
            window.attributes = lp
        }
        mClosePopup.setOnClickListener {
            // 关闭PopupWindow
            popup.dismiss()
        }
        return popup
    }
}
