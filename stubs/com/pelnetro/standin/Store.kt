// Stand-in server: the store, its staff and sub-institutions (ebikeDept-service, deptPersonalManagement-service, store overview).
package com.pelnetro.standin

import com.google.gson.JsonObject
import java.util.Calendar
import java.util.WeakHashMap

private val deptTables = WeakHashMap<StandInServer, MutableList<JsonObject>>()

/** Institutions (EbikeDepDetailDTO fields + id, parentId, adminId, status 1 open / 2 closed); the staff are the accounts of a depId. */
val StandInServer.depts: MutableList<JsonObject> get() = synchronized(deptTables) { deptTables.getOrPut(this) { ArrayList() } }

/** The institution services (ServiceContentDTO). */
private const val SERVICES = """[{"id":"sv1","name":"备案登记"},{"id":"sv2","name":"安装服务"},{"id":"sv3","name":"上牌服务"},{"id":"sv4","name":"保险服务"}]"""

private fun StandInServer.dept(id: String?) = depts.firstOrNull { it.get("id").asString == id } ?: throw StandInServer.Failure("机构不存在")

private fun StandInServer.account(operateId: String?) =
        accounts.firstOrNull { it.get("operateId").asString == operateId } ?: throw StandInServer.Failure("人员不存在")

private fun StandInServer.checkPhoneFree(phone: String?, except: JsonObject? = null) {
    if (accounts.any { it !== except && it.get("phone").asString == phone }) throw StandInServer.Failure("该手机号已注册")
}

/** A new login of [dept]: the signed-in account's settings with its own name, phone, password and user type. */
private fun StandInServer.member(dept: JsonObject, name: String?, phone: String?, password: String?, userType: Int) =
        accounts.first().deepCopy().apply {
            remove("token")
            addProperty("name", name)
            addProperty("phone", phone)
            addProperty("password", password)
            addProperty("operateId", newId())
            addProperty("depId", dept.get("id").asString)
            addProperty("depName", dept.get("name").asString)
            addProperty("userType", userType)
            addProperty("enableChildren", 0)
            getAsJsonObject("depConfig").addProperty("depId", dept.get("id").asString)
            accounts += this
        }

private fun StandInServer.saveDept(dept: JsonObject, call: StandInServer.Call) {
    call.body.entrySet().filter { it.key !in setOf("authParams", "clientParams", "ebikeOperaterParams", "id") && !it.value.isJsonNull }
            .forEach { dept.add(it.key, it.value) }
}

internal fun StandInServer.store() {
    val user = accounts.first()
    val home = gson.fromJson("""{"id":"${user.get("depId").asString}","name":"${user.get("depName").asString}","status":1,
        "adminId":"${user.get("operateId").asString}","orgNotice":"欢迎光临","orgPic":"","contactPhone":"0595-22000001",
        "officeTime":"08:00-18:00","province":"福建省","city":"泉州市","county":"丰泽区","contactAddress":"东海大街1号",
        "lng":"118.6","lat":"24.9","psName":"泉州市公安局交通警察支队","serviceContent":"sv1,sv3","payType":"0,1"}""", JsonObject::class.java)
    val branch = home.deepCopy().apply {
        addProperty("id", "d2")
        addProperty("name", "泉州丰泽分店")
        addProperty("parentId", home.get("id").asString)
        addProperty("orgPic", "upload/d2.jpg")
    }
    depts += listOf(home, branch)
    member(home, "李店员", "13800000002", md5("abc123"), 4)
    member(home, "张店员", "13800000003", md5("abc123"), 4)
    branch.addProperty("adminId", member(branch, "陈主管", "13800000004", md5("abc123"), 3).get("operateId").asString)

    route("statisticalAnalysis-service/assOrgTodayOverview") { call ->
        val today = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0) }.timeInMillis
        JsonObject().apply {
            addProperty("memberNum", accounts.count { it.get("depId") == call.user!!.get("depId") })
            addProperty("todayRecordCount", filings.count {
                it.get("depName")?.asString == call.user!!.get("depName").asString && (it.get("createTime")?.asString?.toLongOrNull() ?: 0) >= today
            })
        }
    }

    route("deptPersonalManagement-service/getDepOperateList") { call ->
        val depId = call.str("depId") ?: call.user!!.get("depId").asString
        val key = call.str("keyWord") ?: ""
        JsonObject().apply {
            add("rows", gson.toJsonTree(accounts.filter {
                it.get("depId").asString == depId && (it.get("name").asString.contains(key) || it.get("phone").asString.contains(key))
            }.map { JsonObject().apply { add("adminId", it.get("operateId")); add("name", it.get("name")); add("phone", it.get("phone")) } }))
        }
    }
    route("deptPersonalManagement-service/createDepOperate") { call ->
        if (call.str("verifyCode") != smsCodes[call.str("phone")]) throw StandInServer.Failure("验证码错误")
        checkPhoneFree(call.str("phone"))
        member(dept(call.str("depId")), call.str("name"), call.str("phone"), call.str("password"), 4).get("operateId").asString
    }
    route("deptPersonalManagement-service/updateDepOperate") { call ->
        account(call.str("adminId")).addProperty("name", call.str("name"))
        true
    }
    route("operater-service/resetPassword") { call ->
        account(call.str("id")).addProperty("password", md5("123456"))
        true
    }
    route("deptPersonalManagement-service/unbindDepOperate") { call -> accounts.remove(account(call.str("id"))) }
    route("ebikeDept-service/orgAdminTransfer") { call ->
        val target = account(call.str("operatorId"))
        target.addProperty("userType", 3)
        call.user!!.addProperty("userType", 4)
        dept(target.get("depId").asString).addProperty("adminId", target.get("operateId").asString)
        true
    }

    route("ebikeDept-service/getServiceList") { gson.fromJson(SERVICES, Array<JsonObject>::class.java) }
    route("ebikeDept-service/getDeptList") { call ->
        JsonObject().apply {
            add("rows", gson.toJsonTree(depts.filter { it.get("parentId")?.asString == call.str("parentId") }.map { dept ->
                val admin = accounts.firstOrNull { it.get("operateId").asString == dept.get("adminId").asString }
                JsonObject().apply {
                    add("id", dept.get("id")); add("name", dept.get("name")); add("status", dept.get("status"))
                    add("userName", admin?.get("name")); add("account", admin?.get("phone"))
                }
            }))
        }
    }
    route("ebikeDept-service/getDeptDetail") { call ->
        val dept = dept(call.str("id")).deepCopy()
        val admin = accounts.firstOrNull { it.get("operateId").asString == dept.get("adminId").asString }
        val ids = dept.get("serviceContent")?.asString?.split(",") ?: emptyList()
        dept.add("userName", admin?.get("name"))
        dept.add("account", admin?.get("phone"))
        dept.add("serviceList", gson.toJsonTree(gson.fromJson(SERVICES, Array<JsonObject>::class.java).filter { it.get("id").asString in ids }))
        dept
    }
    route("ebikeDept-service/addDept") { call ->
        val operator = call.body.getAsJsonObject("ebikeOperaterParams")
        checkPhoneFree(operator.get("phone")?.asString)
        val parent = dept(call.str("parentId"))
        val dept = JsonObject().apply {
            addProperty("id", newId())
            addProperty("status", 1)
            add("psName", parent.get("psName"))
        }
        saveDept(dept, call)
        depts += dept
        dept.addProperty("adminId", member(dept, operator.get("name")?.asString, operator.get("phone")?.asString,
                operator.get("password")?.asString, 3).get("operateId").asString)
        dept
    }
    route("ebikeDept-service/updateDept") { call ->
        val dept = dept(call.str("id"))
        val operator = call.body.getAsJsonObject("ebikeOperaterParams")
        val admin = account(dept.get("adminId").asString)
        checkPhoneFree(operator.get("phone")?.asString, admin)
        listOf("name", "phone", "password").forEach { admin.add(it, operator.get(it)) }
        saveDept(dept, call)
        accounts.filter { it.get("depId").asString == dept.get("id").asString }.forEach { it.add("depName", dept.get("name")) }
        dept
    }
    route("ebikeDept-service/closeDept") { call ->
        dept(call.str("id")).addProperty("status", 2)
        ""
    }
    route("ebikeDept-service/updateOrgPicNotice") { call ->
        saveDept(dept(call.str("id")), call)
        ""
    }
}
