package com.pelnetro.operation.config

/**
 * The region chosen on the login screen and the server addresses. The addresses are settings:
 * [server] is where the app's server answers (the API, its pages and downloads).
 */
object RegionConfig {

    private val areaNames = arrayOf("泉州市", "福州市", "龙岩市", "琼海市")

    @JvmStatic
    var server = "http://localhost:8080/"

    @JvmStatic
    var areaChoose = 0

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
