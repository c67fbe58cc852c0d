/*
 * Callback contract reporting either an uploaded photo's type and URL, or an error message.
 */
package com.pelnetro.operation.listener

import com.pelnetro.operation.http.OSSUpload

/**
 * <p>类描述：上传成功的回调 </p>
 */
interface UploadCallback {
    fun onUploaded(type: OSSUpload.PhotoType?, url: String)
    fun onUploadError(message: String)
}
