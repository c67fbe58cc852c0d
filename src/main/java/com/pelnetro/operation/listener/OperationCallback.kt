package com.pelnetro.operation.listener

/**
 * Reports a download: started (onReset), progress in percent, finished, or failed.
 */
interface OperationCallback {
    fun onReset()
    fun onProgress(progress: Int)
    fun onFinish()
    fun onError(message: String)
}
