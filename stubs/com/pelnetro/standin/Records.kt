// Stand-in server: record lists and tag query, group filing, GPS upgrade, owners' pre-registrations, write-off history.
package com.pelnetro.standin

import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.WeakHashMap

private val registrationStores = WeakHashMap<StandInServer, MutableList<JsonObject>>()

/** Owners' online pre-registrations (RegistrationRecordDTO); written off once a filing names one as enregisterRecordId. */
val StandInServer.registrations: MutableList<JsonObject>
    get() = synchronized(registrationStores) { registrationStores.getOrPut(this) { ArrayList() } }

internal fun JsonObject.text(name: String) = get(name)?.takeUnless { it.isJsonNull }?.asString ?: ""

internal fun JsonObject.time() = text("createTime").toLongOrNull() ?: 0L

/** A time as the app shows it (the form of createTimeStr). */
internal fun format(millis: Long) = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(millis))

private fun <T> page(call: StandInServer.Call, list: List<T>): Map<String, List<T>> {
    val size = call.int("pageSize", 10)
    return mapOf("rows" to list.drop((call.int("pageNum", 1) - 1) * size).take(size))
}

private fun StandInServer.filing(id: String?) = filings.firstOrNull { it.text("id") == id } ?: throw StandInServer.Failure("记录不存在")

private fun StandInServer.filingByPlate(plateNo: String?) =
        filings.lastOrNull { it.text("plateNo") == plateNo } ?: throw StandInServer.Failure("该车牌未备案")

/** The registration as the app sees it: status 2 (已核销) once filed. */
private fun StandInServer.registration(r: JsonObject) = r.deepCopy().apply {
    if (filings.any { it.text("enregisterRecordId") == r.text("id") }) addProperty("status", 2)
}

internal fun StandInServer.records() {
    val seed = { json: String -> gson.fromJson(json, JsonObject::class.java) }
    filings += seed("""{"id":"e1","recordId":"e1","status":1,"statusCN":"已备案","recordType":1,"serviceType":3,"createTime":"1709258400000",
        "tagNo":"35050000000001","plateNo":"泉州A12345","phone":"13900000001","ownerName":"张三","strName":"张三","vinNo":"LW1234567890",
        "depName":"泉州鼎盛车行","authRegister":"王店长","bikeType":1,"vehicleType":1,"picIds":"upload/e1.jpg^_^#^_^upload/e1b.jpg",
        "enregisterRecordId":"r0","orderId":"o0001","appointmentNo":"A0001"}""")
    filings += seed("""{"id":"e2","recordId":"e2","status":4,"statusCN":"备案不通过","recordType":2,"serviceType":3,"createTime":"1709343000000",
        "tagNo":"35050000000002","plateNo":"泉州A54321","phone":"13912345678","ownerName":"李四","strName":"李四","remark":"车辆照片不清晰",
        "depName":"泉州鼎盛车行","authRegister":"王店长","bikeType":1,"vehicleType":1,"picIds":"upload/e2.jpg^_^#^_^upload/e2b.jpg",
        "ebikeFrontPic":"upload/e2.jpg","compositePic":"upload/e2b.jpg","appointmentNo":"A0002"}""")
    registrations += seed("""{"id":"r1","registerNumber":"DJ0001","status":1,"phone":"13700000003","realName":"陈五",
        "cardNo":"350500199001011234","plateNo":"泉州B00001","vinNo":"LW0000000003","tagNo":"35050000000003","bikeType":1,"vehicleType":1,
        "cardPic":"upload/5d0e2a7c41b94f3e8a6c1d9b7f2e4a60.jpg","drivingLicPic":"upload/9b3f6e1a2c8d4b7e5f0a1c3e5d7b9f21.jpg","createTimeStr":"2024-03-03 08:00:00"}""")
    /** Enterprise accounts whose real-name check is done. */
    val enterprises = setOf("13912345678")

    route("ebike-service/getImageUploadList") { call ->
        val status = call.int("status", -1)
        val keyword = call.str("keyword") ?: ""
        page(call, filings.filter { r ->
            (status == -1 || r.get("status").asInt == status) &&
                    (keyword == "" || listOf("plateNo", "tagNo", "vinNo", "phone", "ownerName").any { r.text(it).contains(keyword) })
        }.sortedByDescending { it.time() }.map { r ->
            JsonObject().apply {
                listOf("id", "plateNo", "recordType", "serviceType", "status").forEach { k -> r.get(k)?.let { add(k, it) } }
                addProperty("createTimeStr", format(r.time()))
            }
        })
    }
    route("ebike-service/checkTagRecord") { call ->
        val r = filings.lastOrNull { it.text("tagNo") == call.str("tagNo") } ?: throw StandInServer.Failure("查无此备案")
        r.deepCopy().apply { addProperty("realname", r.text("ownerName")); addProperty("createTime", r.time()) }
    }
    route("ebike-service/checkEnterprisePhone") { call ->
        JsonObject().apply { addProperty("isAuth", call.str("phone") in enterprises) }
    }
    route("ebike-service/submitEnterpriseRecord") { call ->
        val record = call.body.deepCopy()
        listOf("authParams", "clientParams").forEach { record.remove(it) }
        val id = newId()
        mapOf("id" to id, "recordId" to id, "status" to 3, "statusCN" to "待审核", "recordType" to 2, "serviceType" to 3,
                "createTime" to System.currentTimeMillis().toString(), "depName" to call.user!!.text("depName"),
                "authRegister" to call.user.text("name"), "ownerName" to call.str("strName"),
                "picIds" to "${call.str("ebikeFrontPic")}^_^#^_^${call.str("compositePic")}")
                .forEach { (k, v) -> record.add(k, gson.toJsonTree(v)) }
        filings += record
        id
    }
    route("record-service/V3checkPlateNo") { call ->
        val r = filingByPlate(call.str("plateNo"))
        JsonObject().apply { addProperty("name", r.text("ownerName")); addProperty("phone", r.text("phone")) }
    }
    route("ebike-service/updateGps") { call ->
        val r = filingByPlate(call.str("plateNo"))
        r.addProperty("gpsDeviceNo", call.str("gpsDeviceNo"))
        r.addProperty("packageId", call.str("serviceId"))
        val price = servicePackages.firstOrNull { it.get("id").asString == call.str("serviceId") }?.get("price")?.asString ?: "0"
        newOrder(call.user!!, "设备升级", call.str("plateNo"), price).get("id").asString
    }
    route("ebike-service/updateGpsOnline") { call ->
        filing(call.str("id")).addProperty("gpsDeviceNo", call.str("gpsDeviceNo"))
        "true"
    }
    route("ebike-service/getRegistrationDetailList") { call ->
        if (call.user!!.getAsJsonObject("depConfig").get("isEnregister").asInt != 1) throw StandInServer.Failure("暂未开通")
        mapOf("rows" to registrations.filter { it.text("phone") == call.str("phone") }.map { registration(it) })
    }
    route("ebike-service/getRegistrationDetail") { call ->
        registration(registrations.firstOrNull { it.text("id") == call.str("id") } ?: throw StandInServer.Failure("查无此数据"))
    }
    route("scanWriteOff-service/listVerifications") { call ->
        page(call, if (call.int("status") != 2) emptyList() else filings.filter { it.text("enregisterRecordId") != "" }
                .sortedByDescending { it.time() }.map { r ->
                    JsonObject().apply {
                        addProperty("id", r.text("id")); addProperty("status", 2); addProperty("orderCode", r.text("orderId"))
                        addProperty("serviceName", "现场登记"); addProperty("plateNo", r.text("plateNo"))
                        addProperty("ownerName", r.text("ownerName")); addProperty("ebikeRecordId", r.text("id"))
                        addProperty("createTimeStr", format(r.time()))
                    }
                })
    }
}
