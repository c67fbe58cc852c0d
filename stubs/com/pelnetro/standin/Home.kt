// Stand-in server: home dashboard, statistics, notices, messages and the department's customers.
package com.pelnetro.standin

import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

private const val DAY = 24 * 3600 * 1000L

internal fun StandInServer.home() {
    fun obj(vararg pairs: Pair<String, Any?>): JsonObject = gson.toJsonTree(mapOf(*pairs)).asJsonObject
    fun JsonObject.s(key: String) = get(key)?.takeUnless { it.isJsonNull }?.asString
    fun day(time: Long) = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(time))
    fun stamp(time: Long) = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(Date(time))
    val me = accounts.first()
    if (!me.has("authCode")) me.addProperty("authCode", "QZ3505000018")
    val now = System.currentTimeMillis()
    // type 1 news, type 2 association notices
    val notices = listOf(
        obj("id" to "n1", "type" to 1, "status" to 1, "title" to "电动自行车备案新规施行", "createTimeStr" to day(now - DAY),
            "content" to "<p>即日起，新车须先备案后上路。</p>"),
        obj("id" to "n2", "type" to 1, "status" to 1, "title" to "备案网点服务规范", "createTimeStr" to day(now - 3 * DAY),
            "content" to "<p>请核对车主身份与车辆信息。</p>"),
        obj("id" to "n3", "type" to 2, "status" to 1, "title" to "协会年会通知", "createTimeStr" to day(now - 5 * DAY),
            "content" to "<p>协会年会将于下月召开。</p>"))
    val seededFeedback = obj("id" to "fb1", "feedbackType" to 1, "status" to 2, "feedbackContent" to "上传照片偶尔失败",
        "replyContent" to "感谢反馈，问题已修复。", "createTime" to day(now - 3 * DAY), "updateTime" to day(now - 2 * DAY))
    /** The seeded feedback and the account's own (Money.kt keeps them on the account), times as the app shows them. */
    fun feedbacks(user: JsonObject) = listOf(seededFeedback) + user.list("feedbacks").map { it.asJsonObject }.map { f ->
        f.deepCopy().apply { f.s("createTime")?.toLongOrNull()?.let { addProperty("createTime", stamp(it)) } }
    }
    fun messages(user: JsonObject) = filings.reversed().map { f ->
        obj("type" to 2, "title" to "备案已提交", "content" to "${f.s("plateNo") ?: ""} 的备案${f.s("statusCN") ?: ""}",
            "createTimeStr" to day(f.s("createTime")?.toLong() ?: now), "resourceId" to f.s("id"))
    } + feedbacks(user).filter { it.has("replyContent") }.sortedByDescending { it.s("updateTime") }.map { f ->
        obj("type" to 1, "title" to "您的反馈已回复", "content" to f.s("replyContent"), "createTimeStr" to f.s("updateTime")?.take(10), "resourceId" to f.s("id"))
    }
    // Customers filed at this department; "appoint" marks those completed from an online registration.
    val seeded = listOf(
        obj("recordId" to "c1", "ownerName" to "张三", "phone" to "13900000011", "plateNo" to "泉州A10001", "model" to "雅迪", "vinNo" to "VIN0001",
            "filer" to me.get("name").asString, "time" to now - 2 * DAY, "serviceType" to 3, "appoint" to false),
        obj("recordId" to "c2", "ownerName" to "李四", "phone" to "13900000012", "plateNo" to "泉州A10002", "model" to "爱玛", "vinNo" to "VIN0002",
            "filer" to "李师傅", "time" to now - DAY, "serviceType" to 6, "appoint" to true),
        obj("recordId" to "c3", "ownerName" to "王五", "phone" to "13900000013", "plateNo" to "泉州A10003", "model" to "雅迪", "vinNo" to "VIN0003",
            "filer" to "陈小姐", "time" to now - 5 * DAY, "serviceType" to 4, "appoint" to false),
        obj("recordId" to "c4", "ownerName" to "赵六", "phone" to "13900000014", "plateNo" to "泉州A10004", "model" to "雅迪", "vinNo" to "VIN0004",
            "filer" to me.get("name").asString, "time" to now - 3 * DAY, "serviceType" to 3, "appoint" to true))

    /** The seeded customers and every filing this server holds, newest first. */
    fun customers(): List<JsonObject> {
        val filed = filings.map { f ->
            obj("recordId" to f.s("id"), "ownerName" to (f.s("ownerName") ?: f.s("strName")), "phone" to f.s("phone"),
                "plateNo" to f.s("plateNo"), "vinNo" to f.s("vinNo"), "tagNo" to f.s("tagNo"), "model" to "其他",
                "filer" to (f.s("authRegister") ?: me.get("name").asString), "time" to (f.s("createTime")?.toLong() ?: now),
                "serviceType" to (f.s("serviceType")?.toInt() ?: 3), "appoint" to f.has("enregisterRecordId"),
                "picUrls" to (f.s("ebikeFrontPic")?.let { baseUrl() + it } ?: ""))
        }
        return (filed + seeded).sortedByDescending { it.get("time").asLong }.onEach { c ->
            c.addProperty("id", c.get("recordId").asString)
            c.addProperty("recordTime", stamp(c.get("time").asLong))
            c.addProperty("authRegister", c.get("filer").asString)
            c.addProperty("status", 1)
            if (!c.has("picUrls")) c.addProperty("picUrls", "")
        }
    }

    fun StandInServer.Call.range(): LongRange {
        val end = str("endTime")?.toLong() ?: now
        return (str("startTime")?.toLong() ?: end - 6 * DAY)..end
    }

    fun counts(rows: List<JsonObject>, name: String?, dateTime: String?) = obj("name" to name, "dateTime" to dateTime,
        "count" to rows.size, "rfidCount" to rows.count { it.get("serviceType").asInt == 3 },
        "advancedCount" to rows.count { it.get("serviceType").asInt == 6 },
        "gpsPlusCount" to rows.count { it.get("serviceType").asInt !in listOf(3, 6) })

    /** One row a day over the asked range (newest last), of uploads or of verified online registrations. */
    fun StandInServer.Call.byDay(appoint: Boolean, name: String?, filer: String?): List<JsonObject> {
        val range = range()
        val rows = customers().filter { it.get("appoint").asBoolean == appoint && (filer == null || it.get("filer").asString == filer) }
        return generateSequence(range.first) { it + DAY }.takeWhile { day(it) <= day(range.last) }.take(62).map { d ->
            counts(rows.filter { day(it.get("time").asLong) == day(d) }, name, day(d))
        }.toList()
    }

    fun StandInServer.Call.byMember(appoint: Boolean): List<JsonObject> {
        val range = range()
        return customers().filter { it.get("appoint").asBoolean == appoint && it.get("time").asLong in range }
            .groupBy { it.get("filer").asString }.map { (filer, rows) -> counts(rows, filer, null) }
    }

    fun ranking(rows: List<JsonObject>, key: String) =
        rows.groupBy { it.get(key).asString }.map { (name, r) -> obj("name" to name, "count" to r.size) }

    route("statisticalAnalysis-service/getHomeStatistics") { call ->
        val all = customers()
        val champion = ranking(all.filter { day(it.get("time").asLong).take(7) == day(now).take(7) }, "filer").maxByOrNull { it.get("count").asInt }
        obj("newlyAdded" to all.count { it.get("filer").asString == call.user!!.get("name").asString && day(it.get("time").asLong) == day(now) },
            "allAdded" to all.count { it.get("filer").asString == call.user!!.get("name").asString },
            "maxName" to champion?.get("name")?.asString)
    }
    route("statisticalAnalysis-service/recordStatisticsByPerson") { call ->
        val all = customers()
        val name = call.user!!.get("name").asString
        val month = all.filter { day(it.get("time").asLong).take(7) == day(now).take(7) }
        val persons = ranking(all, "filer").sortedByDescending { it.get("count").asInt }
        val depts = (listOf(obj("name" to call.user.get("depName").asString, "count" to all.size)) +
            obj("name" to "福州安达车行", "count" to 9) + obj("name" to "龙岩新锐车行", "count" to 4)).sortedByDescending { it.get("count").asInt }
        val lastMonth = 3
        obj("recordCountMonth" to month.count { it.get("filer").asString == name },
            "recordCount" to all.count { it.get("filer").asString == name },
            "ranking" to persons.indexOfFirst { it.get("name").asString == name } + 1,
            "recordCountdeptDay" to all.count { day(it.get("time").asLong) == day(now) },
            "recordCountDept" to month.size, "monthOnMonthBasis" to (month.size - lastMonth) * 100f / lastMonth,
            "personRanking" to persons, "deptRanking" to depts,
            "modelCountList" to ranking(all, "model").map { obj("model" to it.get("name").asString, "count" to it.get("count").asInt) })
    }
    route("statisticalAnalysis-service/assPersonTodayOverview") { call ->
        val mine = customers().filter { it.get("filer").asString == call.user!!.get("name").asString && day(it.get("time").asLong) == day(now) }
        obj("todayOutlintRecordCount" to mine.count { !it.get("appoint").asBoolean }, "todayOnlineRecordCount" to mine.count { it.get("appoint").asBoolean })
    }
    route("statisticalAnalysis-service/assUploadStatisticsByPerson") { call -> call.byDay(false, call.user!!.get("name").asString, call.user.get("name").asString) }
    route("statisticalAnalysis-service/assAppointStatisticsByPerson") { call -> call.byDay(true, call.user!!.get("name").asString, call.user.get("name").asString) }
    route("statisticalAnalysis-service/assStatisticsByOrg") { call -> call.byDay(false, call.user!!.get("depName").asString, null) }
    route("statisticalAnalysis-service/assAppointStatisticsByOrg") { call -> call.byDay(true, call.user!!.get("depName").asString, null) }
    route("statisticalAnalysis-service/assStatisticsByOrgMember") { call -> call.byMember(false) }
    route("statisticalAnalysis-service/assAppointStatisticsByOrgMember") { call -> call.byMember(true) }

    fun StandInServer.Call.typed(list: List<JsonObject>) = list.filter { int("type") == 0 || it.get("type").asInt == int("type") }
    route("association-service/getLastNoticeList") { call -> call.typed(notices).take(3) }
    route("association-service/getAnnouncementList") { call ->
        val size = call.int("pageSize", 10)
        obj("rows" to call.typed(notices).filter { call.int("status") == 0 || it.get("status").asInt == call.int("status") }
            .drop((call.int("pageNum", 1) - 1) * size).take(size))
    }
    route("association-service/getNoticeDetail") { call ->
        notices.firstOrNull { it.get("id").asString == call.str("id") } ?: throw StandInServer.Failure("公告不存在")
    }
    route("ebike-service/getNotifyList") { call -> call.typed(messages(call.user!!)) }
    route("feedback-service/getFeedbackDetail") { call ->
        feedbacks(call.user!!).firstOrNull { it.get("id").asString == call.str("id") } ?: throw StandInServer.Failure("反馈不存在")
    }
    route("record-service/listDepCustomers") { call ->
        val keyword = call.str("keyword").orEmpty()
        val start = call.str("startTime")?.toLong()
        val end = call.str("endTime")?.toLong()
        val size = call.int("pageSize", 10)
        obj("rows" to customers().filter { c ->
            listOf("ownerName", "phone", "plateNo").any { c.s(it).orEmpty().contains(keyword) } &&
                (start == null || end == null || c.get("time").asLong in start..end)
        }.drop((call.int("pageNum", 1) - 1) * size).take(size))
    }
    route("record-service/getRecordDetail") { call ->
        customers().firstOrNull { it.get("recordId").asString == call.str("id") } ?: throw StandInServer.Failure("记录不存在")
    }
}

/** Plays the administrator answering feedback [id] of the signed-in account: the reply, status 2 (已完结) and its time. */
fun StandInServer.reply(id: String, text: String) = accounts.first().list("feedbacks").map { it.asJsonObject }
    .first { it.get("id").asString == id }.apply {
        addProperty("replyContent", text)
        addProperty("status", 2)
        addProperty("updateTime", SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(Date()))
    }
