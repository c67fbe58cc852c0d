package com.pelnetro.operation.config

import com.pelnetro.common_library.SPUtils

/**
 * The region chosen on the login screen (its saved "area_choose", so a new choice applies at once) and
 * the server addresses. The addresses are settings: [server] is where the app's server answers (the
 * API, its pages and downloads).
 */
object RegionConfig {

    private val areaNames = arrayOf("泉州市", "福州市", "龙岩市", "琼海市")

    @JvmStatic
    var server = "http://localhost:8080/"

    @JvmStatic
    var areaChoose: Int
        get() = SPUtils.getInstance("operation_user").getInt("area_choose", 0)
        set(value) = SPUtils.getInstance("operation_user").put("area_choose", value)

    @JvmStatic
    val areaType: Int
        get() = areaChoose

    @JvmStatic
    fun getAreaName(): String = areaNames[areaChoose]

    @JvmStatic
    fun getRestBaseUrl(): String = server

    @JvmStatic
    fun getApiBaseUrl(): String = server

    @JvmStatic
    fun getMobileBaseUrl(): String = server
}
