// Stand-in server: conformity certificates, vehicles in stock and their police inspections (ebike-service, ebkeInfoInspection, inventory-service).
package com.pelnetro.standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.WeakHashMap

private class Inspections {
    val certificates = HashMap<String, JsonObject>()
    val vehicles = ArrayList<JsonObject>()
    val records = ArrayList<JsonObject>()
}

private val byServer = WeakHashMap<StandInServer, Inspections>()
private val StandInServer.held: Inspections
    get() = synchronized(byServer) { byServer.getOrPut(this) { Inspections() } }

/** Conformity certificates (QualifiedCheckResult) by the code their QR holds. */
val StandInServer.certificates: MutableMap<String, JsonObject> get() = held.certificates

/** Vehicles in stock (CarInventoryListDTO): status 0 in stock, 1 inspecting, 2 inspected (isPass 1/0), 3 plated, 4 out, 5 issued. */
val StandInServer.vehicles: MutableList<JsonObject> get() = held.vehicles

/** Inspection requests, newest first (BrandCarManageDetailDTO): status 0 待受理, 1 已受理待验车, 2 核验通过, 3 已发放牌照, 4 核验不通过. */
val StandInServer.inspections: MutableList<JsonObject> get() = held.records

/** A vehicle of the certificate [code] in [depId]'s stock. */
internal fun StandInServer.stockVehicle(code: String, depId: String, status: Int = 0, isPass: Int = 0): JsonObject =
        certificates.getValue(code).deepCopy().apply {
            val lhw = get("lhw").asString.split("×")
            addProperty("id", newId())
            addProperty("depId", depId)
            addProperty("status", status)
            addProperty("isPass", isPass)
            addProperty("recordStatus", 0)
            addProperty("bikeLength", lhw[0].toInt())
            addProperty("bikeWidth", lhw[1].toInt())
            addProperty("bikeHeight", lhw[2].toInt())
            addProperty("picId", "upload/${get("vinNo").asString}-front.jpg")
            addProperty("vinNoPic", "upload/${get("vinNo").asString}-vin.jpg")
            addProperty("cccCertPic", "upload/${get("vinNo").asString}-ccc.jpg")
            addProperty("createTime", System.currentTimeMillis())
            vehicles += this
        }

private fun StandInServer.Call.depId() = user!!.get("depId").asString

private fun rows(call: StandInServer.Call, list: List<JsonObject>) = JsonObject().apply {
    val size = call.int("pageSize", 10)
    val from = (call.int("pageNum", 1) - 1) * size
    add("rows", JsonArray().apply { list.drop(from).take(size).forEach { add(it) } })
    addProperty("total", list.size)
}

internal fun StandInServer.inspect() {
    listOf("雅迪" to "白色", "爱玛" to "黑色", "台铃" to "红色", "新日" to "蓝色", "绿源" to "灰色").forEachIndexed { i, (brand, color) ->
        val n = 1001 + i
        certificates["HGZ$n"] = gson.fromJson("""{"bikeCertNo":"HGZ$n","brand":"$brand","model":"TDT$n","color":"$color",
            "cccNo":"2021011119$n","cccVersion":"${i + 1}","cccIsueDate":"2021-06-1$i","producer":"${brand}科技集团有限公司",
            "manufacturer":"$brand","lhw":"1780×680×1080","centerDistance":"1250","weight":"55","maxSpeed":"25",
            "outputVolume":"400","ratedVolatage":"48","vinNo":"LVDC2021000$n","engineNo":"DJ2021$n","engineModel":"48V400W"}""",
                JsonObject::class.java)
    }
    // HGZ1001, HGZ1002 wait in stock; HGZ1003 is not in stock; HGZ1004 passed and HGZ1005 failed a request that was decided.
    stockVehicle("HGZ1001", "d1")
    stockVehicle("HGZ1002", "d1")
    val passed = stockVehicle("HGZ1004", "d1", 2, 1)
    val failed = stockVehicle("HGZ1005", "d1", 2, 0)
    inspections += gson.fromJson("""{"id":"r1","no":"YC20210001","applyNum":2,"passNum":1,"failNum":1,"status":2,
        "applyDepId":"d1","applyDepName":"泉州鼎盛车行","applyOperatorId":"o1","applyOperatorName":"王店长",
        "acceptDepName":"泉州市公安局交警支队车管所","acceptOperatorName":"李警官","remark":"1辆车架号拓印不清",
        "createTime":1623300000000,"updateTime":1623400000000}""", JsonObject::class.java)
    listOf(passed, failed).forEach { it.addProperty("inspectionRecordId", "r1") }

    route("ebike-service/getInfoByScanCode") { call -> certificates[call.str("id")] ?: throw StandInServer.Failure("未查询到合格证信息") }
    route("ebkeInfoInspection/searchEbikeForInspection") { call ->
        vehicles.firstOrNull { it.get("depId").asString == call.depId() && it.get("vinNo").asString == call.str("vinNo") }
                ?: throw StandInServer.Failure("库存中未找到该车辆，请先入库")
    }
    route("inventory-service/getInspectionList") { call ->
        val keyword = call.str("keyword") ?: ""
        rows(call, vehicles.filter {
            it.get("depId").asString == call.depId() && (call.str("status") == null || it.get("status").asInt == call.int("status")) &&
                    (it.get("vinNo").asString.contains(keyword) || it.get("plateNo")?.asString?.contains(keyword) == true)
        })
    }
    route("inventory-service/batchInspection") { call ->
        val cars = call.body.getAsJsonArray("idList")?.map { id ->
            vehicles.firstOrNull { it.get("id").asString == id.asString && it.get("depId").asString == call.depId() }
                    ?: throw StandInServer.Failure("车辆不存在")
        }.orEmpty()
        if (cars.isEmpty()) throw StandInServer.Failure("请选择车辆")
        val user = call.user!!
        val record = JsonObject().apply {
            addProperty("id", newId())
            addProperty("no", "YC" + (20210001 + inspections.size))
            addProperty("applyNum", cars.size)
            addProperty("passNum", 0)
            addProperty("failNum", 0)
            addProperty("status", 0)
            addProperty("applyDepId", call.depId())
            addProperty("applyDepName", user.get("depName").asString)
            addProperty("applyOperatorId", user.get("operateId").asString)
            addProperty("applyOperatorName", user.get("name").asString)
            addProperty("createTime", System.currentTimeMillis())
            addProperty("updateTime", 0)
        }
        cars.forEach {
            it.addProperty("status", 1)
            it.addProperty("isPass", 0)
            it.addProperty("inspectionRecordId", record.get("id").asString)
        }
        inspections.add(0, record)
        record
    }
    route("inventory-service/updateInspection") { call ->
        val car = vehicles.firstOrNull { it.get("id").asString == call.str("id") } ?: throw StandInServer.Failure("车辆不存在")
        listOf("ebikeFrontPic" to "picId", "vinNoPic" to "vinNoPic", "cccCertPic" to "cccCertPic").forEach { (from, to) ->
            call.str(from)?.let { car.addProperty(to, it) }
        }
        true
    }
    route("inventory-service/inspectionRecordList") { call -> rows(call, inspections.filter { it.get("applyDepId").asString == call.depId() }) }
    route("inventory-service/inspectionRecordDetail") { call ->
        inspections.firstOrNull { it.get("id").asString == call.str("id") } ?: throw StandInServer.Failure("记录不存在")
    }
    route("inventory-service/getInspectionListByRecordId") { call ->
        vehicles.filter { it.get("inspectionRecordId")?.asString == call.str("id") }
    }
}
