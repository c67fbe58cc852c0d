// Stand-in server: e-bike filings and their lists, group filing, GPS upgrade, on-site registration, write-offs.
package com.pelnetro.standin

import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.WeakHashMap

/** Filings (EbikeRecordDTO fields, `id` = `recordId`), owners' pre-registrations and write-offs, newest first. */
class RecordStore {
    val filings = ArrayList<JsonObject>()
    val registrations = ArrayList<JsonObject>()
    val verifications = ArrayList<JsonObject>()
}

private val recordStores = WeakHashMap<StandInServer, RecordStore>()

val StandInServer.recordStore: RecordStore
    get() = synchronized(recordStores) { recordStores.getOrPut(this) { RecordStore() } }

private fun now() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())

/** Files what [call] sent (UploadParams) as a new record of the signed-in dealer, pending review (status 3). */
fun StandInServer.addFiling(call: StandInServer.Call, recordType: Int, serviceType: Int = call.int("serviceType", 3)): JsonObject {
    val record = call.body.deepCopy()
    record.remove("authParams"); record.remove("clientParams")
    val id = newId()
    val user = call.user!!
    mapOf("id" to id, "recordId" to id, "status" to 3, "statusCN" to "待审核", "recordType" to recordType, "serviceType" to serviceType,
            "createTime" to now(), "createTimeStr" to now(), "depId" to user.get("depId").asString, "depName" to user.get("depName").asString,
            "authRegister" to user.get("name").asString, "ownerName" to (call.str("strName") ?: call.str("ownerName")),
            "picIds" to listOfNotNull(call.str("ebikeFrontPic"), call.str("compositePic")).joinToString("^_^#^_^"))
            .forEach { (k, v) -> record.add(k, gson.toJsonTree(v)) }
    recordStore.filings.add(0, record)
    return record
}

private fun StandInServer.filing(id: String?) =
        recordStore.filings.firstOrNull { it.get("id").asString == id } ?: throw StandInServer.Failure("查无此备案")

private fun <T> page(call: StandInServer.Call, list: List<T>): Map<String, List<T>> {
    val size = call.int("pageSize", 10)
    return mapOf("rows" to list.drop((call.int("pageNum", 1) - 1) * size).take(size))
}

private fun JsonObject.text(name: String) = get(name)?.takeUnless { it.isJsonNull }?.asString ?: ""

internal fun StandInServer.records() {
    val seed = { json: String -> gson.fromJson(json, JsonObject::class.java) }
    recordStore.filings += seed("""{"id":"e1","recordId":"e1","status":1,"statusCN":"已备案","recordType":1,"serviceType":3,
        "tagNo":"35050000000001","plateNo":"泉州A12345","phone":"13900000001","ownerName":"张三","strName":"张三","vinNo":"LW1234567890",
        "depId":"d1","depName":"泉州鼎盛车行","authRegister":"王店长","createTime":"2024-03-01 10:00:00","createTimeStr":"2024-03-01 10:00:00",
        "bikeType":1,"vehicleType":1,"picIds":"upload/e1.jpg^_^#^_^upload/e1b.jpg","appointmentNo":"A0001"}""")
    recordStore.filings += seed("""{"id":"e2","recordId":"e2","status":4,"statusCN":"备案不通过","recordType":2,"serviceType":3,
        "tagNo":"35050000000002","plateNo":"泉州A54321","phone":"13912345678","ownerName":"李四","strName":"李四","remark":"车辆照片不清晰",
        "depId":"d1","depName":"泉州鼎盛车行","authRegister":"王店长","createTime":"2024-03-02 09:30:00","createTimeStr":"2024-03-02 09:30:00",
        "bikeType":1,"vehicleType":1,"picIds":"upload/e2.jpg^_^#^_^upload/e2b.jpg","appointmentNo":"A0002"}""")
    recordStore.registrations += seed("""{"id":"r1","registerNumber":"DJ0001","status":1,"phone":"13700000003","realName":"陈五",
        "cardNo":"350500199001011234","plateNo":"泉州B00001","vinNo":"LW0000000003","tagNo":"35050000000003","bikeType":1,"vehicleType":1,
        "cardPic":"upload/r1card.jpg","drivingLicPic":"upload/r1lic.jpg","depId":"d1","createTimeStr":"2024-03-03 08:00:00"}""")
    recordStore.verifications += seed("""{"id":"v1","status":2,"orderCode":"O0001","serviceName":"上牌服务","packageName":"基础服务包",
        "plateNo":"泉州A12345","ownerName":"张三","depId":"d1","depName":"泉州鼎盛车行","createTimeStr":"2024-03-01 10:00:00"}""")
    /** Enterprise accounts whose real-name check is done. */
    val enterprises = setOf("13912345678")

    route("ebike-service/getImageUploadList") { call ->
        val status = call.int("status", -1)
        val keyword = call.str("keyword") ?: ""
        page(call, recordStore.filings.filter { r ->
            r.text("depId") == call.user!!.text("depId") && (status == -1 || r.get("status").asInt == status) &&
                    (keyword == "" || listOf("plateNo", "tagNo", "vinNo", "phone", "ownerName").any { r.text(it).contains(keyword) })
        })
    }
    route("ebike-service/checkTagRecord") { call ->
        val r = recordStore.filings.firstOrNull { it.text("tagNo") == call.str("tagNo") } ?: throw StandInServer.Failure("查无此备案")
        r.deepCopy().apply {
            addProperty("realname", r.text("ownerName"))
            addProperty("createTime", SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(r.text("createTime")).time)
        }
    }
    route("ebike-service/getEbikeRecordDetail") { call -> filing(call.str("id")) }
    route("ebike-service/updateImgUpload") { call ->
        val r = filing(call.str("id"))
        call.body.entrySet().filter { it.key !in setOf("id", "authParams", "clientParams") }.forEach { r.add(it.key, it.value) }
        r.addProperty("picIds", listOf(r.text("ebikeFrontPic"), r.text("compositePic")).joinToString("^_^#^_^"))
        r.addProperty("status", 3); r.addProperty("statusCN", "待审核"); r.remove("remark")
        "true"
    }
    route("ebike-service/checkEnterprisePhone") { call ->
        JsonObject().apply { addProperty("isAuth", call.str("phone") in enterprises) }
    }
    route("ebike-service/submitEnterpriseRecord") { call -> addFiling(call, 2).text("id") }
    route("record-service/V3checkPlateNo") { call ->
        val r = recordStore.filings.firstOrNull { it.text("plateNo") == call.str("plateNo") } ?: throw StandInServer.Failure("该车牌未备案")
        JsonObject().apply { addProperty("name", r.text("ownerName")); addProperty("phone", r.text("phone")) }
    }
    route("ebike-service/updateGps") { call ->
        val r = recordStore.filings.firstOrNull { it.text("plateNo") == call.str("plateNo") } ?: throw StandInServer.Failure("该车牌未备案")
        r.addProperty("gpsDeviceNo", call.str("gpsDeviceNo"))
        r.addProperty("packageId", call.str("serviceId"))
        newId()
    }
    route("ebike-service/updateGpsOnline") { call ->
        filing(call.str("id")).addProperty("gpsDeviceNo", call.str("gpsDeviceNo"))
        "true"
    }
    route("ebike-service/getRegistrationDetailList") { call ->
        if (call.user!!.getAsJsonObject("depConfig").get("isEnregister").asInt != 1) throw StandInServer.Failure("暂未开通")
        mapOf("rows" to recordStore.registrations.filter { it.text("phone") == call.str("phone") })
    }
    route("ebike-service/getRegistrationDetail") { call ->
        recordStore.registrations.firstOrNull { it.text("id") == call.str("id") } ?: throw StandInServer.Failure("查无此数据")
    }
    route("record-service/dealEnregister") { call ->
        val reg = recordStore.registrations.firstOrNull { it.text("id") == call.str("enregisterRecordId") }
                ?: throw StandInServer.Failure("查无此数据")
        if (reg.get("status").asInt != 1) throw StandInServer.Failure("该车辆已核销")
        reg.addProperty("status", 2)
        val r = addFiling(call, 1)
        val orderId = newId()
        recordStore.verifications.add(0, JsonObject().apply {
            addProperty("id", newId()); addProperty("status", 2); addProperty("orderCode", orderId)
            addProperty("serviceName", "现场登记"); addProperty("plateNo", r.text("plateNo")); addProperty("ownerName", r.text("ownerName"))
            addProperty("ebikeRecordId", r.text("id")); addProperty("depId", r.text("depId")); addProperty("createTimeStr", now())
        })
        orderId
    }
    route("scanWriteOff-service/listVerifications") { call ->
        page(call, recordStore.verifications.filter { it.text("depId") == call.user!!.text("depId") && it.get("status").asInt == call.int("status") })
    }
}
