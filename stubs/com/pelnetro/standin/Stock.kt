// Stand-in server: stock of vehicles, plates and devices, and transfers between dealers (inventory-service).
package com.pelnetro.standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.WeakHashMap

/** What the stock paths hold beside the vehicles (Inspect.kt's, which carry depId: their dealer, "" while in transit). */
class StockStore {
    val plates = ArrayList<JsonObject>()
    val dealers = ArrayList<JsonObject>()
    val records = ArrayList<JsonObject>()
    val tags = mutableListOf("TAG0001", "TAG0002", "TAG0003")
    val gps = mutableListOf("GPS0001", "GPS0002")
    /** What came into each dealer's stock (PutInStorageDTO with depId and time; deviceType 1 tags, 2 GPS, none for vehicles). */
    val arrivals = ArrayList<JsonObject>()
}

private val stores = WeakHashMap<StandInServer, StockStore>()
val StandInServer.stockStore: StockStore get() = synchronized(stores) { stores.getOrPut(this) { StockStore() } }

private fun json(server: StandInServer, text: String) = server.gson.fromJson(text, JsonObject::class.java)
private fun day(time: Long) = SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date(time))

internal fun StandInServer.stock() {
    val s = stockStore
    val now = System.currentTimeMillis()
    fun vehicle(id: String, dep: String, status: Int, isPass: Int, plate: String, vin: String) = json(this, """{"id":"$id","depId":"$dep",
        "status":$status,"isPass":$isPass,"recordStatus":0,"plateNo":"$plate","vinNo":"$vin","brand":"雅迪","model":"DE2","color":"白",
        "engineNo":"E$vin","producer":"雅迪科技","manufacturer":"雅迪科技","cccNo":"2019011119000001","picId":"upload/$id.jpg",
        "bikeLength":1800,"bikeWidth":700,"bikeHeight":1100,"weight":55.0,"maxSpeed":"25","createTime":${now - 86400000}}""")
    vehicles += listOf(vehicle("v1", "d1", 0, 0, "", "LYD0000000000001"), vehicle("v2", "d1", 1, 0, "", "LYD0000000000002"),
            vehicle("v3", "d1", 2, 1, "", "LYD0000000000003"), vehicle("v4", "d1", 2, 0, "", "LYD0000000000004"),
            vehicle("v5", "d1", 3, 1, "泉州C10001", "LYD0000000000005"), vehicle("v6", "d1", 3, 1, "泉州C10002", "LYD0000000000006"),
            vehicle("v7", "", 3, 1, "泉州C10003", "LYD0000000000007"))
    s.dealers += json(this, """{"id":"d2","name":"泉州鼎盛二店","parentId":"d1"}""")
    s.dealers += json(this, """{"id":"d3","name":"泉州鼎盛三店","parentId":"d1"}""")
    listOf("泉州C12345" to 1, "泉州C23456" to 2, "泉州C34567" to 3).forEachIndexed { i, (plate, sell) ->
        s.plates += json(this, """{"id":"p${i + 1}","plateNo":"$plate","no":"${plate.takeLast(5)}","sellStatus":$sell,"manageDepId":"d1",
            "issueDepName":"泉州市公安局交警支队","certDepName":"泉州市公安局交警支队","vinNo":"LYD000000000000${i + 5}","createTime":$now}""")
    }
    fun arrive(dep: String, no: String, amount: Int, time: Long, type: Int? = null) {
        if (amount > 0) s.arrivals += JsonObject().apply {
            addProperty("depId", dep); addProperty("allocateNo", no); addProperty("allocateAmount", amount); addProperty("deviceType", type)
            addProperty("time", time); addProperty("createTimeStr", day(time))
        }
    }
    fun arrivalNo() = "RK%010d".format(s.arrivals.size + 1)
    arrive("d1", arrivalNo(), s.tags.size, now, 1)
    arrive("d1", arrivalNo(), s.gps.size, now, 2)
    vehicles.filter { it.get("depId").asString == "d1" }.sortedBy { it.get("createTime").asLong }.groupBy { day(it.get("createTime").asLong).take(10) }.values
            .forEach { cars -> arrive("d1", arrivalNo(), cars.size, cars.first().get("createTime").asLong) }
    s.records += json(this, """{"id":"r0","stockNo":"DB0000000001","outDepId":"d0","outDepName":"福建鼎盛总仓","inDepId":"d1",
        "inDepName":"泉州鼎盛车行","status":1,"stockCount":1,"stockType":0,"createTime":$now,"vehicleIds":["v7"]}""")

    fun dep(call: StandInServer.Call) = call.user!!.get("depId").asString
    fun <T> page(call: StandInServer.Call, all: List<T>): List<T> {
        val size = call.int("pageSize", 10)
        return all.drop((call.int("pageNum", 1) - 1) * size).take(size)
    }
    fun rows(list: List<Any>) = mapOf("rows" to list)
    fun vehicleOf(id: String?) = vehicles.firstOrNull { it.get("id").asString == id } ?: throw StandInServer.Failure("车辆不存在")

    route("inventory-service/getOverview") { call ->
        val mine = vehicles.filter { it.get("depId").asString == dep(call) }
        mapOf("ebikeInventoryCount" to mine.count { it.get("status").asInt != 4 }, "allEbikeCount" to mine.size,
                "todayEbikeCount" to mine.count { it.get("createTime").asLong >= now - now % 86400000 },
                "tagInventoryCount" to s.tags.size, "allTagCount" to s.tags.size + 2, "todayTagCount" to 0,
                "GPSInventoryCount" to s.gps.size, "allGPSCount" to s.gps.size + 1, "todayGPSCount" to 0,
                "plateInventoryCount" to s.plates.count { it.get("sellStatus").asInt == 1 }, "allPlateCount" to s.plates.size, "todayPlateCount" to 0)
    }
    route("inventory-service/getAllocateRecordList") { call ->
        rows(s.arrivals.filter { it.get("depId").asString == dep(call) }.sortedByDescending { it.get("time").asLong })
    }
    // What left by transfer, newest first: a row per kind of goods (devType 0 tags, 4 GPS, none for vehicles); none left of a cancelled one.
    route("inventory-service/getOutStorageList") { call ->
        rows(page(call, s.records.filter { it.get("outDepId").asString == dep(call) }.reversed().flatMap { r ->
            listOf("vehicleIds" to null, "tagList" to 0, "gpsList" to 4).mapNotNull { (name, type) ->
                val count = r.getAsJsonArray(name)?.size() ?: 0
                val left = if (r.get("status").asInt == 0) 0 else count
                JsonObject().takeIf { count > 0 }?.apply {
                    addProperty("outStorageNo", r.get("stockNo").asString); addProperty("outStorageTimeStr", day(r.get("createTime").asLong))
                    addProperty("devType", type); addProperty("receiveOrgName", r.get("inDepName").asString)
                    addProperty("count", count); addProperty("successCount", left); addProperty("failCount", count - left)
                }
            }
        }))
    }
    route("inventory-service/getAllocateRecordByDepId") { call ->
        if (call.str("id") != call.user!!.get("operateId").asString) rows(emptyList())
        else rows(listOf(mapOf("id" to "a1", "allocateNo" to "DB0000000100", "depName" to "泉州鼎盛二店", "createTimeStr" to day(now),
                "deviceType" to 1, "allocateAmount" to 2, "tagList" to listOf("TAG0101", "TAG0102"))) +
                s.records.filter { it.get("outDepId").asString == dep(call) }.flatMap { r ->
                    listOf("tagList" to 1, "gpsList" to 2).mapNotNull { (name, type) ->
                        r.getAsJsonArray(name)?.takeIf { it.size() > 0 }?.let { devices -> mapOf("id" to r.get("id").asString + type,
                                "allocateNo" to r.get("stockNo").asString, "depName" to r.get("inDepName").asString, "createTimeStr" to day(r.get("createTime").asLong),
                                "deviceType" to type, "allocateAmount" to devices.size(), "tagList" to devices.map { it.asString }) }
                    }
                })
    }
    route("inventory-service/submitInspectionRecord") { call ->
        val vin = call.str("vinNo") ?: throw StandInServer.Failure("整车编号为空")
        if (vehicles.any { it.get("vinNo").asString == vin }) throw StandInServer.Failure("该车辆已入库")
        vehicles += call.body.deepCopy().apply {
            remove("authParams"); remove("clientParams")
            addProperty("id", newId()); addProperty("depId", dep(call)); addProperty("status", 0); addProperty("isPass", 0)
            addProperty("recordStatus", 0); addProperty("plateNo", ""); addProperty("createTime", System.currentTimeMillis())
        }
        arrive(dep(call), arrivalNo(), 1, System.currentTimeMillis())
        true
    }
    route("inventory-service/getPlateNoList") { call ->
        rows(page(call, s.plates.filter { it.get("plateNo").asString.contains(call.str("keyword").orEmpty()) }))
    }
    route("inventory-service/getPlateNoDetail") { call ->
        s.plates.firstOrNull { it.get("id").asString == call.str("id") } ?: throw StandInServer.Failure("号牌不存在")
    }
    route("inventory-service/getTransferList") { call ->
        rows(page(call, s.dealers.filter { it.get("name").asString.contains(call.str("keyWord").orEmpty()) }))
    }
    route("inventory-service/validateTags") { call ->
        val stock = if (call.int("deviceType") == 4) s.gps else s.tags
        if (call.str("tagNo") !in stock) throw StandInServer.Failure("设备不在库存中")
        true
    }
    route("inventory-service/submitStockRecord") { call ->
        val inDep = s.dealers.firstOrNull { it.get("id").asString == call.str("inDepId") } ?: throw StandInServer.Failure("请选择车商")
        val cars = call.body.getAsJsonArray("list")?.map { vehicleOf(it.asJsonObject.get("id").asString) }.orEmpty()
        if (cars.isEmpty() || cars.any { it.get("depId").asString != dep(call) }) throw StandInServer.Failure("车辆不可调拨")
        cars.forEach { it.addProperty("depId", "") }
        s.records += JsonObject().apply {
            addProperty("id", newId()); addProperty("stockNo", "DB" + System.currentTimeMillis())
            addProperty("outDepId", dep(call)); addProperty("outDepName", call.user!!.get("depName").asString)
            addProperty("inDepId", inDep.get("id").asString); addProperty("inDepName", inDep.get("name").asString)
            addProperty("status", 1); addProperty("stockCount", cars.size); addProperty("stockType", call.int("stockType"))
            addProperty("createTime", System.currentTimeMillis())
            add("vehicleIds", JsonArray().apply { cars.forEach { add(it.get("id").asString) } })
            listOf("tagList" to s.tags, "gpsList" to s.gps).forEach { (name, stock) ->
                add(name, call.body.getAsJsonArray(name)?.onEach { stock.remove(it.asString) } ?: JsonArray())
            }
        }
        true
    }
    route("inventory-service/getStockRecordList") { call ->
        val mine = s.records.reversed().mapNotNull { r ->
            val type = when (dep(call)) { r.get("outDepId").asString -> 0; r.get("inDepId").asString -> 1; else -> return@mapNotNull null }
            r.deepCopy().apply { addProperty("type", type) }.takeIf { call.int("type") == -1 || call.int("type") == type }
        }
        mapOf("records" to page(call, mine))
    }
    fun record(id: String?) = s.records.firstOrNull { it.get("id").asString == id } ?: throw StandInServer.Failure("调拨记录不存在")
    route("inventory-service/getStockRecordDetailEbikeList") { call ->
        record(call.str("id")).getAsJsonArray("vehicleIds").map { vehicleOf(it.asString) }
    }
    route("inventory-service/dealStockRecord") { call ->
        val r = record(call.str("id"))
        if (r.get("status").asInt != 1) throw StandInServer.Failure("该调拨已处理")
        val confirm = call.int("dealResult") == 1
        r.addProperty("status", if (confirm) 2 else 0)
        r.addProperty("updateTime", System.currentTimeMillis())
        val to = r.get(if (confirm) "inDepId" else "outDepId").asString
        r.getAsJsonArray("vehicleIds").forEach { vehicleOf(it.asString).addProperty("depId", to) }
        if (confirm) listOf("vehicleIds" to null, "tagList" to 1, "gpsList" to 2).forEach { (name, type) ->
            arrive(to, r.get("stockNo").asString, r.getAsJsonArray(name)?.size() ?: 0, r.get("updateTime").asLong, type)
        }
        true
    }
}
