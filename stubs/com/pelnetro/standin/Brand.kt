// Stand-in server: the plate and driving-licence application (ga-register, baiduAip, ebkeInfoInspection/searchEbike, record-service).
package com.pelnetro.standin

import com.google.gson.JsonObject
import java.util.WeakHashMap

private val byServer = WeakHashMap<StandInServer, HashMap<String, MutableList<JsonObject>>>()
private val readings = WeakHashMap<StandInServer, String>()

/** Owner certifications (SubmitCertificationBean) by owner phone. */
val StandInServer.certifications: HashMap<String, MutableList<JsonObject>>
    get() = synchronized(byServer) { byServer.getOrPut(this) { HashMap() } }

/** Plays Baidu's AIP cloud for the next licence or passport picture the app sends: [json] is what it reads ({"words_result":{...}}). */
fun StandInServer.deliverReading(json: String) = synchronized(readings) { readings[this] = json }

private fun StandInServer.gaRecord(call: StandInServer.Call): JsonObject =
        filings.firstOrNull { it.get("id").asString == call.str("id") && it.get("recordType").asInt == 5 }
                ?: throw StandInServer.Failure("记录不存在")

internal fun StandInServer.brand() {
    certifications["13900000002"] = mutableListOf(gson.fromJson("""{"id":"c1","phone":"13900000002","realname":"陈车主",
        "cardType":1,"cardId":"350502199001011234","address":"福建省泉州市鲤城区","liveAddress":"泉州市丰泽区东海街道",
        "cardValidStartYmd":"20200101","cardValidYmd":"20400101","cardFrontPic":"upload/c1-front.jpg",
        "cardBackPic":"upload/c1-back.jpg","cardHandPic":"upload/c1-hand.jpg","status":3,"selected":0}""", JsonObject::class.java))

    // The cloud reader's answer, as the server passes it on: the reading handed by deliverReading, else no words (the user types them); no picture is Baidu's error.
    listOf("baiduAip/businessLicense", "baiduAip/passport").forEach { path ->
        route(path) { call ->
            if (call.str("image").isNullOrEmpty()) """{"error_code":216200,"error_msg":"empty image"}"""
            else synchronized(readings) { readings.remove(this) } ?: """{"words_result_num":0,"words_result":{}}"""
        }
    }
    route("ga-register/checkCertification") { call ->
        if (call.str("verifyCode") != smsCodes[call.str("phone")]) throw StandInServer.Failure("验证码错误")
        JsonObject().apply { add("list", gson.toJsonTree(certifications[call.str("phone")].orEmpty())) }
    }
    route("ga-register/submitCertification") { call ->
        val phone = call.str("phone") ?: throw StandInServer.Failure("请填写联系号码")
        val bean = call.body.deepCopy().apply {
            listOf("authParams", "clientParams").forEach { remove(it) }
            addProperty("id", newId())
            addProperty("status", 2)
            addProperty("selected", 0)
        }
        certifications.getOrPut(phone) { ArrayList() } += bean
        JsonObject().apply { add("list", gson.toJsonTree(listOf(bean))) }
    }
    route("ebkeInfoInspection/searchEbike") { call ->
        val vin = call.str("vinNo").orEmpty()
        val plate = call.str("plateNo").orEmpty()
        val car = vehicles.firstOrNull {
            it.get("depId").asString == call.user!!.get("depId").asString &&
                    (vin.isNotEmpty() && it.get("vinNo").asString == vin || plate.isNotEmpty() && it.get("plateNo")?.asString == plate)
        } ?: throw StandInServer.Failure("未查询到车辆信息")
        if (car.get("isPass")?.asInt != 1) throw StandInServer.Failure("该车辆未通过验车")
        car
    }
    route("ga-register/submitRecord") { call ->
        val owner = certifications[call.str("phone")]?.lastOrNull() ?: throw StandInServer.Failure("车主未认证")
        val car = vehicles.firstOrNull { it.get("id").asString == call.str("id") } ?: throw StandInServer.Failure("车辆不存在")
        val user = call.user!!
        val id = newId()
        val record = car.deepCopy()
        call.body.entrySet().filter { it.key !in setOf("authParams", "clientParams", "id") && !it.value.isJsonNull }
                .forEach { record.add(it.key, it.value) }
        mapOf("id" to id, "recordId" to id, "status" to 3, "statusCN" to "待审核", "recordType" to 5, "serviceType" to 3,
                "createTime" to System.currentTimeMillis().toString(), "depName" to user.get("depName").asString,
                "authRegister" to user.get("name").asString, "acceptDepName" to user.get("city").asString + "交警支队车管所",
                "ownerName" to owner.get("realname")?.asString, "picIds" to listOf("ebikeFrontPic", "ebikeFrontPic45", "ebikeBackPic", "vinNoPic")
                .joinToString("^_^") { call.str(it).orEmpty() }, "certPicUrlId" to call.str("certPicUrl"), "cccCertPicId" to call.str("cccCertPic"))
                .forEach { (k, v) -> record.add(k, gson.toJsonTree(v)) }
        listOf("cardId", "cardType", "cardValidStartYmd", "cardValidYmd", "address", "liveAddress").forEach { owner.get(it)?.let { v -> record.add(it, v) } }
        car.addProperty("plateNo", call.str("plateNo"))
        car.addProperty("recordStatus", 1)
        filings += record
        id
    }
    route("record-service/updateRecordForGaregister") { call ->
        val record = gaRecord(call)
        if (record.get("status").asInt != 4) throw StandInServer.Failure("该备案不可重新提交")
        val pics = record.get("picIds").asString.split("^_^").toMutableList()
        call.str("ebikeFrontPic")?.let { pics[0] = it }
        record.addProperty("picIds", pics.joinToString("^_^"))
        call.str("certPicUrl")?.let { record.addProperty("certPicUrlId", it) }
        call.str("cccCertPic")?.let { record.addProperty("cccCertPicId", it) }
        record.addProperty("status", 3)
        record.addProperty("statusCN", "待审核")
        true
    }
    route("ga-register/cancelGaEbikeRecord") { call ->
        val record = gaRecord(call)
        if (record.get("status").asInt != 3) throw StandInServer.Failure("该备案不可撤回")
        record.addProperty("status", 2)
        record.addProperty("statusCN", "已取消")
        true
    }
}
