package com.pelnetro.operation.util

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Environment
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Bitmap helpers: save to the phone's gallery (Pictures) and wrap as a drawable.
 */
object ImgUtils {

    /** Writes the bitmap as a JPEG under Pictures and lets the media scanner pick it up; true when written. */
    @JvmStatic
    fun saveImageToGallery(context: Context, bmp: Bitmap?): Boolean {
        if (bmp == null) return false
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "operation")
        val file = File(dir, "${System.currentTimeMillis()}.jpg")
        return try {
            dir.mkdirs()
            val saved = FileOutputStream(file).use { bmp.compress(Bitmap.CompressFormat.JPEG, 100, it) }
            context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)))
            saved
        } catch (e: IOException) {
            e.printStackTrace()
            false
        }
    }

    @JvmStatic
    fun bitmap2Drawable(bitmap: Bitmap?): Drawable = BitmapDrawable(Resources.getSystem(), bitmap)
}
