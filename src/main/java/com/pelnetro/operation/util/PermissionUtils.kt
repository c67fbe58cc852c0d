/*
 * Checks whether single runtime permissions are granted and asks for one. Each is* check reads the
 * current grant state, and requestPermission shows the system prompt. The user's answer comes back
 * to the activity's onRequestPermissionsResult with the same requestCode.
 */
package com.pelnetro.operation.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object PermissionUtils {

    /**
     * Exposed so callers can pass the storage permission to requestPermission without importing
     * Manifest.
     */
    const val WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE

    /**
     * True only when the permission is granted at the time of the call. A denied permission, or
     * one not yet asked for, gives false.
     */
    private fun granted(context: Context, permission: String) =
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    @JvmStatic fun isACCESS_COARSE_LOCATION(context: Context) = granted(context, Manifest.permission.ACCESS_COARSE_LOCATION)
    @JvmStatic fun isREAD_CAMERA(context: Context) = granted(context, Manifest.permission.CAMERA)
    @JvmStatic fun isREAD_EXTERNAL_STORAGE(context: Context) = granted(context, Manifest.permission.READ_EXTERNAL_STORAGE)
    @JvmStatic fun isREAD_PHONE_STATE(context: Context) = granted(context, Manifest.permission.READ_PHONE_STATE)
    @JvmStatic fun isWRITE_EXTERNAL_STORAGE(context: Context) = granted(context, WRITE_EXTERNAL_STORAGE)

    /**
     * Asks for one permission at a time, and requestCode lets the activity tell this request's
     * result apart from others.
     */
    @JvmStatic
    fun requestPermission(activity: Activity, permission: String, requestCode: Int) {
        ActivityCompat.requestPermissions(activity, arrayOf(permission), requestCode)
    }
}
