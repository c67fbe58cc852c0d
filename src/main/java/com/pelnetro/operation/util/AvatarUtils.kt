package com.pelnetro.operation.util

/** Full address of a picture kept in object storage under [key]. */
object AvatarUtils {
    fun generateImgUrl(key: String?): String = AppSessionUtils.getInstance().ossUrl + key
}
