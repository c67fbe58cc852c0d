/*
 * The Application singleton. onCreate publishes itself through instance, initialises Utils,
 * registers itself with the picture-selector library, and installs lifecycle callbacks that point
 * DialogUtil.context at the most recently created or resumed activity. Only explicit addActivity
 * and removeActivity calls fill the activity list; those callbacks do not touch it.
 * finishAllActivities finishes whatever is registered.
 */
package com.pelnetro.operation

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.content.Context
import com.cyretor.dialogutil.DialogUtil
import com.luck.picture.lib.app.IApp
import com.luck.picture.lib.app.PictureAppMaster
import com.luck.picture.lib.engine.PictureSelectorEngine
import com.pelnetro.common_library.Utils
import com.pelnetro.operation.util.GlideEngine

/**
 * The Application (named in the manifest): keeps the open activities so that a forced logout or a
 * forced update can finish them all, and keeps the dialog helpers' global context on the current activity.
 */
class APP : Application(), IApp {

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
        PictureAppMaster.getInstance().app = this
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { DialogUtil.context = activity }
            override fun onActivityResumed(activity: Activity) { DialogUtil.context = activity }
            // The identity check keeps a later activity's context: if B resumed after A,
            // destroying A leaves B in place.
            override fun onActivityDestroyed(activity: Activity) { if (DialogUtil.context === activity) DialogUtil.context = null }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }

    override fun getAppContext(): Context = this

    /**
     * A new holder object is built on each call; its engine is the GlideEngine object.
     */
    override fun getPictureSelectorEngine() = object : PictureSelectorEngine {
        override fun createEngine() = GlideEngine
        override fun getResultCallbackListener() = null
    }

    fun addActivity(activity: Activity) {
        activities.add(activity)
    }

    fun removeActivity(activity: Activity) {
        activities.remove(activity)
    }

    fun finishAllActivities() {
        // Looping over a copy keeps a removeActivity call made during the loop from changing the
        // list being walked; the list is then cleared.
        for (activity in ArrayList(activities)) {
            if (!activity.isFinishing) activity.finish()
        }
        activities.clear()
    }
}
