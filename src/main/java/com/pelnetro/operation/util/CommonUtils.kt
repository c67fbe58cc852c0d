/*
 * Static helpers for Java and Kotlin callers: open the dialer with a number, find the device's
 * IPv4 address, colour the status bar from a colour resource, and load a page in the Tencent SDK
 * WebView with JavaScript on.
 */
package com.pelnetro.operation.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.ContextCompat
import com.tencent.smtt.sdk.WebView
import java.net.Inet4Address
import java.net.NetworkInterface

object CommonUtils {

    @JvmStatic
    fun callPhone(context: Context, phone: String?) {
        // ACTION_DIAL only opens the dialer with the number filled in, so the user still places
        // the call.
        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
    }

    /** The device's first non-loopback IPv4 address, or "" without one. */
    @JvmStatic
    fun getIpAddress(): String {
        // With no network interfaces listed, the result is the empty string.
        for (ni in NetworkInterface.getNetworkInterfaces() ?: return "") {
            for (address in ni.inetAddresses) {
                if (!address.isLoopbackAddress && address is Inet4Address) return address.hostAddress ?: ""
            }
        }
        return ""
    }

    @JvmStatic
    fun setStatusBarColor(activity: Activity, colorRes: Int) {
        activity.window.statusBarColor = ContextCompat.getColor(activity, colorRes)
    }

    @JvmStatic
    fun webViewLoadUrl(webView: WebView, url: String?) {
        // JavaScript is switched on before loading, so the page's scripts run on its first load.
        webView.settings.javaScriptEnabled = true
        webView.loadUrl(url)
    }
}
