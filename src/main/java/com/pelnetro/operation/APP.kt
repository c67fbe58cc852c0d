package com.pelnetro.operation

import android.app.Activity
import android.app.Application
import com.pelnetro.common_library.Utils

/**
 * The Application (named in the manifest): keeps the open activities so that a forced logout or a
 * forced update can finish them all, and sets up the helpers that read a global context.
 */
class APP : Application() {

    private val activities = ArrayList<Activity>()

    companion object {
        @JvmField
        var instance: APP? = null

        @JvmStatic
        fun getInstance(): APP = instance!!
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        Utils.init(this)
    }

    fun addActivity(activity: Activity) {
        activities.add(activity)
    }

    fun removeActivity(activity: Activity) {
        activities.remove(activity)
    }

    fun finishAllActivities() {
        for (activity in ArrayList(activities)) {
            if (!activity.isFinishing) activity.finish()
        }
        activities.clear()
    }
}
