/*
 * Callback run once the institution's settings have been stored.
 */
package com.pelnetro.operation.util

interface SetupParamsHandleSuccessListener {
    fun setupParamsOnHandleSuccess()
}
