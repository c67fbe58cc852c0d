package com.pelnetro.operation.config

import com.pelnetro.operation.APP

/** The app's folders: photos taken or picked, downloaded updates, and the disk cache. */
object StoragePaths {

    private val root: String = (APP.getInstance().getExternalFilesDir(null) ?: APP.getInstance().filesDir).absolutePath

    @JvmField
    val imagesDir = "$root/images/"

    @JvmField
    val IMAGES_DIR = imagesDir

    @JvmField
    val UPDATE_DIR = "$root/update/"

    @JvmField
    val diskCacheDir: String = APP.getInstance().cacheDir.absolutePath
}
