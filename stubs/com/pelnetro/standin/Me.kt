// Stand-in server: the account's own paths (log out, password, avatar), the agreement texts and the app update.
package com.pelnetro.standin

import com.google.gson.JsonObject

/** The protocol texts by protocolType: 24 service agreement, 19 privacy policy. */
private val protocols = mapOf(
        "24" to "<h3>服务协议</h3><p>本协议是您与本平台之间关于使用电动车备案服务的约定。</p>",
        "19" to "<h3>隐私政策</h3><p>我们仅为办理备案业务收集您的手机号、姓名和证件信息。</p>")

/**
 * Offers [version] as the app update to every account (upgradeType 1 suggested, 2 forced, 3 silent) and serves its
 * APK for download. Until a test calls this, the app is already the latest version.
 */
fun StandInServer.publishUpdate(version: String, upgradeType: Int, notes: String = "<p>修复已知问题</p>"): String {
    val path = "apk/operation-$version.apk"
    page(path, "application/vnd.android.package-archive", ByteArray(64 * 1024) { (it % 251).toByte() })
    val update = JsonObject().apply {
        addProperty("version", version)
        addProperty("url", baseUrl() + path)
        addProperty("updateContent", notes)
        addProperty("upgradeType", upgradeType)
    }
    accounts.forEach { it.add("appUpgrade", update) }
    return path
}

private fun newer(version: String, current: String?): Boolean {
    val a = version.split('.').map { it.toIntOrNull() ?: 0 }
    val b = (current ?: "").split('.').map { it.toIntOrNull() ?: 0 }
    for (i in 0 until maxOf(a.size, b.size)) {
        val d = a.getOrElse(i) { 0 } - b.getOrElse(i) { 0 }
        if (d != 0) return d > 0
    }
    return false
}

internal fun StandInServer.me() {
    route("operater-service/loginOut") { true }
    route("operater-service/changePasswordForOrg") { call ->
        val user = call.user!!
        if (user.get("password").asString != call.str("oldPassword")) throw StandInServer.Failure("原密码错误")
        user.addProperty("password", call.str("newPassword"))
        true
    }
    route("operater-service/changePhoto") { call ->
        call.user!!.addProperty("photo", call.str("picId"))
        true
    }
    route("ebike-service/selectProtocolByType", public = true) { call ->
        JsonObject().apply { addProperty("content", protocols[call.str("protocolType")] ?: throw StandInServer.Failure("协议不存在")) }
    }
    // No content (code 0) tells the app it is already the latest version.
    route("ebike-service/getUpdateVersion") { call ->
        call.user!!.getAsJsonObject("appUpgrade")?.takeIf { newer(it.get("version").asString, call.str("currentVersion")) }
    }
}
