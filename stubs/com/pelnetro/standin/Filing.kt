// Stand-in server: e-bike filing (record-service, admin-package-service, SMS codes, ebike-service record detail/update).
package com.pelnetro.standin

import com.google.gson.JsonObject
import java.util.WeakHashMap

private class FilingState(server: StandInServer) {
    val filings = ArrayList<JsonObject>()
    val codes = HashMap<String, String>()
    val owners = HashMap<String, Int>()
    val packages = server.gson.fromJson("""[
        {"id":"sp3","name":"备案登记服务","price":30,"insuranceId":"ins1","serviceType":3,"status":1},
        {"id":"sp3f","name":"仅备案","price":0,"insuranceId":"","serviceType":3,"status":1},
        {"id":"sp4","name":"GPS升级服务","price":120,"insuranceId":"ins2","serviceType":4,"status":1},
        {"id":"sp6","name":"GPS备案服务","price":150,"insuranceId":"ins3","serviceType":6,"status":1}]""",
            Array<JsonObject>::class.java).toMutableList()
}

private val states = WeakHashMap<StandInServer, FilingState>()
private val StandInServer.state get() = synchronized(states) { states.getOrPut(this) { FilingState(this) } }

/** Every filing received (record-service and ebike-service), newest last; status 1 已备案 2 已取消 3 待审核 4 备案不通过 5 待激活. */
val StandInServer.filings: MutableList<JsonObject> get() = state.filings
/** The last SMS code sent to each phone. */
val StandInServer.smsCodes: Map<String, String> get() = state.codes
/** The institution's service packages (AppServicePackageListDTO). */
val StandInServer.servicePackages: MutableList<JsonObject> get() = state.packages
/** Owner phone -> auth status (1 未认证 2 待审核 3 认证通过 4 认证失败). */
val StandInServer.ownerAuth: MutableMap<String, Int> get() = state.owners

private fun StandInServer.checkCode(call: StandInServer.Call) {
    if (call.str("verifyCode") != state.codes[call.str("phone")]) throw StandInServer.Failure("验证码错误")
}

/** The name held for the owner of [phone] (the form sends none for an owner the server knows): their last filing's, else their registration's. */
private fun StandInServer.knownName(phone: String?): String = filings.filter { it.text("phone") == phone }.map { it.text("ownerName") }.lastOrNull { it != "" }
        ?: registrations.lastOrNull { it.text("phone") == phone }?.text("realName").orEmpty()

private fun StandInServer.file(call: StandInServer.Call): String {
    val record = call.body.deepCopy()
    listOf("authParams", "clientParams", "verifyCode").forEach { record.remove(it) }
    val id = newId()
    record.addProperty("id", id)
    record.addProperty("recordId", id)
    record.addProperty("picIds", listOf(call.str("ebikeFrontPic"), "#", call.str("compositePic") ?: call.str("drivingLicPic")).joinToString("^_^") { it ?: "#" })
    record.addProperty("packageId", call.str("servicePackageId") ?: "")
    record.addProperty("status", 3)
    record.addProperty("statusCN", "待审核")
    record.addProperty("recordType", 1)
    record.addProperty("createTime", System.currentTimeMillis().toString())
    record.addProperty("depName", call.user!!.get("depName").asString)
    record.addProperty("authRegister", call.user.get("name").asString)
    record.addProperty("ownerName", call.str("strName").orEmpty().ifEmpty { knownName(call.str("phone")) })
    record.addProperty("orderId", "o" + id)
    if (call.str("cardFrontPic").isNullOrEmpty().not()) state.owners.putIfAbsent(call.str("phone")!!, 2)
    filings += record
    return "o$id"
}

internal fun StandInServer.filing() {
    route("user-service/sendVerifyCode") { call ->
        state.codes[call.str("phone") ?: throw StandInServer.Failure("请输入手机号")] = (100000..999999).random().toString()
        true
    }
    route("record-service/validatePhoneForApp") { call ->
        val status = state.owners[call.str("phone")] ?: 1
        JsonObject().apply {
            addProperty("authStatus", status)
            addProperty("isAuth", status == 3)
            addProperty("isRegister", filings.any { it.get("phone")?.asString == call.str("phone") })
        }
    }
    route("admin-package-service/getServicePackageList") { call ->
        JsonObject().apply {
            add("rows", gson.toJsonTree(state.packages.filter {
                it.get("serviceType").asInt == call.int("serviceType") && it.get("status").asInt == call.int("status", 1)
            }))
        }
    }
    route("record-service/outlineUploadRecordV3") { call -> checkCode(call); file(call) }
    route("record-service/dealEnregister") { call -> file(call) }
    route("ebike-service/getEbikeRecordDetail") { call ->
        val record = filings.firstOrNull { it.get("id").asString == call.str("id") } ?: throw StandInServer.Failure("记录不存在")
        record.deepCopy().apply { addProperty("createTime", format(record.time())) }
    }
    route("ebike-service/updateImgUpload") { call ->
        val record = filings.firstOrNull { it.get("id").asString == call.str("id") } ?: throw StandInServer.Failure("记录不存在")
        if (call.str("verifyCode") != null) checkCode(call)
        call.body.entrySet().filter { it.key !in setOf("authParams", "clientParams", "verifyCode", "id") && !it.value.isJsonNull && !(it.key == "strName" && it.value.asString == "") }
                .forEach { record.add(it.key, it.value) }
        record.addProperty("status", 3)
        record.addProperty("statusCN", "待审核")
        ""
    }
}
