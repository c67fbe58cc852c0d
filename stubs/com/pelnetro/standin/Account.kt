// Stand-in server: sign-in, session and the institution's settings (operater-service, ebikeDept-service).
package com.pelnetro.standin

import com.google.gson.JsonObject

/** The institution's settings (SetupParamsDTO); a test may change them before signing in. */
val StandInServer.depConfig: JsonObject
    get() = accounts.first().getAsJsonObject("depConfig")

internal fun StandInServer.account() {
    accounts += gson.fromJson("""{"name":"王店长","phone":"13800000001","password":"${md5("abc123")}",
        "depId":"d1","depName":"泉州鼎盛车行","operateId":"o1","siteId":"s1","city":"泉州市","areaCode":"350500",
        "userType":3,"isAppoint":1,"enableChildren":1,"isBig":0,"countRecord":0,
        "appConfigList":[{"paramName":"ASSOC_SWITCH","paramValue":1}],
        "depConfig":{"depId":"d1","isGaregister":1,"isStock":1,"isEnregister":1,"isSenior":1,"isFree":0,"isOnpay":1,
          "isOfflinePay":1,"isGps":1,"isNoplate":1,"isRfid":1,"isScan":1,"isSoc":0,"isBugsell":0,"isDepManage":1}}""",
            JsonObject::class.java)

    route("operater-service/orgLogin", public = true) { call ->
        val user = accounts.firstOrNull { it.get("phone").asString == call.str("phone") }
        if (user == null || user.get("password").asString != call.str("password")) throw StandInServer.Failure("账号或密码错误")
        signIn(user)
        user
    }
    route("operater-service/autoLoginOrg") { call -> call.user!!.also { signIn(it) } }
    route("ebikeDept-service/getDepConfig") { call -> call.user!!.getAsJsonObject("depConfig") }
    route("ebike-service/getUploadToken") {
        JsonObject().apply {
            addProperty("accessKeyId", "standin-key")
            addProperty("accessKeySecret", "standin-secret")
            addProperty("securityToken", "standin-sts")
            addProperty("bucketName", "minielectric")
            addProperty("dir", "upload")
            addProperty("url", baseUrl().trimEnd('/'))
            addProperty("endpoint", baseUrl().trimEnd('/'))
        }
    }
}
