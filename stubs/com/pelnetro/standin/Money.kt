// Stand-in server: orders and payment, the wallet (balance, withdrawals, payout accounts), the industry association and feedback.
package com.pelnetro.standin

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.math.BigDecimal

/** The list [name] kept on this account, made on first use. */
fun JsonObject.list(name: String): JsonArray = getAsJsonArray(name) ?: JsonArray().also { add(name, it) }

private fun rows(items: List<JsonElement>, nullWhenEmpty: Boolean = false) = JsonObject().apply {
    add("rows", if (items.isEmpty() && nullWhenEmpty) null else JsonArray().also { array -> items.forEach { array.add(it) } })
}

private fun page(items: List<JsonElement>, call: StandInServer.Call): List<JsonElement> {
    val size = call.int("pageSize", 10)
    return items.drop((call.int("pageNum", 1).coerceAtLeast(1) - 1) * size).take(size)
}

private fun JsonObject.money(name: String): BigDecimal = get(name)?.asBigDecimal ?: BigDecimal.ZERO

private val StandInServer.Call.account: JsonObject get() = user!!

/**
 * An unpaid order (orderState 1 待支付) for [user], as a paid filing makes it. orderState: 1 unpaid, 2 paid (交易完成),
 * 3 closed; a test sets 2 to play the customer paying.
 */
fun StandInServer.newOrder(user: JsonObject, orderTypeCn: String, plateNo: String?, money: String, id: String = newId()): JsonObject {
    val order = JsonObject().apply {
        addProperty("id", id)
        addProperty("orderCode", "DD" + System.currentTimeMillis() + user.list("orders").size())
        addProperty("plateNo", plateNo)
        addProperty("orderType", 1)
        addProperty("orderTypeCn", orderTypeCn)
        addProperty("orderMoney", BigDecimal(money))
        addProperty("realMoney", BigDecimal(money))
        addProperty("price", money)
        addProperty("orderState", 1)
        addProperty("createTime", System.currentTimeMillis())
    }
    user.list("orders").add(order)
    return order
}

/** The order [id] of any account. */
fun StandInServer.order(id: String?): JsonObject? =
        accounts.flatMap { it.list("orders") }.map { it.asJsonObject }.firstOrNull { it.get("id").asString == id }

/** Each filing of [user]'s department with a paid service package has its order (the filing's "orderId"). */
private fun StandInServer.fileOrders(user: JsonObject) {
    for (filing in filings) {
        val id = filing.get("orderId")?.asString ?: continue
        if (filing.get("depName")?.asString != user.get("depName").asString || order(id) != null) continue
        val price = servicePackages.firstOrNull { it.get("id").asString == filing.get("packageId")?.asString }?.get("price")?.asString
        if (price != null && BigDecimal(price).signum() > 0) newOrder(user, "备案登记", filing.get("plateNo")?.asString, price, id)
    }
}

private val contacts = listOf(
        arrayOf("会长单位", "陈志强", "会长", "泉州鼎盛车行", "13900000011"),
        arrayOf("理事单位", "林美华", "理事", "泉州绿源电动车", "13900000012"),
        arrayOf("理事单位", "黄建国", "理事", "泉州雅迪专卖", "13900000013"),
        arrayOf("秘书处", "郑丽", "秘书长", "泉州市电动车行业协会", "13900000014"))

internal fun StandInServer.money() {
    accounts.forEach { user ->
        if (!user.has("associationMemberStatus")) user.addProperty("associationMemberStatus", -1)
        user.add("wallet", JsonObject().apply {
            addProperty("balanceMoney", BigDecimal("1000.00")); addProperty("withdrawableMoney", BigDecimal("800.00"))
            addProperty("withdrawMoney", BigDecimal("200.00")); addProperty("applyWithdrawMoney", BigDecimal.ZERO)
        })
        user.list("cashFlow").add(JsonObject().apply {
            addProperty("no", "SR0001"); addProperty("createTime", System.currentTimeMillis())
            addProperty("withdrawMoney", BigDecimal("50.00")); addProperty("withdrawType", 1); addProperty("status", 2); addProperty("kind", 2)
        })
        newOrder(user, "备案登记", "泉州C12345", "50.00")
        newOrder(user, "备案登记", "泉州C23456", "30.00").addProperty("orderState", 2)
    }
    page("my/association-introduce.html", "text/html; charset=utf-8", "<h3>协会简介</h3><p>泉州市电动车行业协会成立于2018年。</p>".toByteArray())
    page("my/association-rule.html", "text/html; charset=utf-8", "<h3>协会章程</h3><p>会员应遵守协会章程，依法经营。</p>".toByteArray())

    // Orders
    route("order-service/getOrderList") { call ->
        fileOrders(call.account)
        val state = call.int("orderState")
        rows(page(call.account.list("orders").filter { it.asJsonObject.get("orderState").asInt == state }.reversed(), call))
    }
    route("order-service/getOrderDetail") { call -> fileOrders(call.account); order(call.str("id")) ?: throw StandInServer.Failure("订单不存在") }
    route("order-service/cancelOrder") { call ->
        val order = order(call.str("id")) ?: throw StandInServer.Failure("订单不存在")
        if (order.get("orderState").asInt != 1) throw StandInServer.Failure("订单不可取消")
        order.addProperty("orderState", 3)
        true
    }
    route("order-service/payOrder") { call ->
        fileOrders(call.account)
        val order = order(call.str("orderId")) ?: throw StandInServer.Failure("订单不存在")
        if (order.get("orderState").asInt != 1) throw StandInServer.Failure("订单不是待支付状态")
        order.addProperty("payType", call.int("payType"))
        order.addProperty("transactType", call.int("transactType"))
        // An online payment answers the link the customer's QR code carries; the payment itself happens outside.
        if (call.int("payType") == 4) "线下支付" else baseUrl() + "pay/" + order.get("id").asString
    }

    // Wallet
    route("wallet-service/getStatistics") { call -> call.account.getAsJsonObject("wallet") }
    route("wallet-service/getMerchantWithdrawalStatistics") { call -> call.account.getAsJsonObject("wallet") }
    route("wallet-service/getBankCardList") { call -> rows(call.account.list("cards").toList(), true) }
    route("wallet-service/getBankList") { call ->
        rows(call.account.list("cards").filter { it.asJsonObject.get("cardType").asInt == 1 }, true)
    }
    route("wallet-service/createWithdrawal") { call ->
        val wallet = call.account.getAsJsonObject("wallet")
        val amount = BigDecimal(call.str("withdrawMoney") ?: throw StandInServer.Failure("请输入提现金额"))
        if (amount > wallet.money("withdrawableMoney")) throw StandInServer.Failure("提现金额超过可提现金额")
        wallet.addProperty("withdrawableMoney", wallet.money("withdrawableMoney") - amount)
        wallet.addProperty("applyWithdrawMoney", wallet.money("applyWithdrawMoney") + amount)
        val no = "TX" + System.currentTimeMillis()
        call.account.list("cashFlow").add(JsonObject().apply {
            addProperty("no", no); addProperty("createTime", System.currentTimeMillis()); addProperty("withdrawMoney", amount)
            addProperty("withdrawType", call.int("withdrawType")); addProperty("status", 1); addProperty("kind", 4)
            addProperty("account", call.str("account"))
        })
        no
    }
    // The list's status names the kind of record (4 withdrawals, 2 income); a record's own status is 1 applying, 2 paid, 3 refused.
    route("wallet-service/getWithdrawList") { call ->
        val kind = call.int("status")
        rows(call.account.list("cashFlow").filter { it.asJsonObject.get("kind").asInt == kind }.reversed(), true)
    }
    fun bind(call: StandInServer.Call, cardType: Int): String {
        // The code is the one user-service/sendVerifyCode (Filing.kt) sent to the phone.
        if (call.str("verifyCode") != smsCodes[call.str("reservePhone") ?: call.str("myPhone")]) throw StandInServer.Failure("验证码错误")
        val cards = call.account.list("cards")
        if (cardType != 1) cards.removeAll { it.asJsonObject.get("cardType").asInt == cardType }
        val id = newId()
        cards.add(JsonObject().apply {
            addProperty("id", id); addProperty("cardType", cardType); addProperty("account", call.str("account"))
            addProperty("accountName", call.str("accountName")); addProperty("userName", call.str("userName"))
            addProperty("phone", call.str("reservePhone") ?: call.str("myPhone")); addProperty("createTime", System.currentTimeMillis())
        })
        return id
    }
    route("wallet-service/bindBankCard") { call -> bind(call, 1) }
    route("wallet-service/bindWechat") { call -> bind(call, 2) }
    route("wallet-service/bindAlipay") { call -> bind(call, 3) }
    route("wallet-service/deleteBankCard") { call ->
        call.account.list("cards").removeAll { it.asJsonObject.get("id").asString == call.str("id") }
    }
    route("wallet-service/deleteWechat") { call -> call.account.list("cards").removeAll { it.asJsonObject.get("cardType").asInt == 2 } }
    route("wallet-service/deleteAlipay") { call -> call.account.list("cards").removeAll { it.asJsonObject.get("cardType").asInt == 3 } }

    // Industry association
    route("association-service/getMemberStatus") { call -> call.account.get("associationMemberStatus").asInt }
    route("association-service/getAdmissionInstructionsDetail") { call ->
        JsonObject().apply {
            addProperty("id", call.str("id")); addProperty("title", "入会须知")
            addProperty("content", "<p>申请加入协会须遵守协会章程，按时缴纳会费。</p>")
        }
    }
    route("association-service/applyJoin") { call ->
        call.account.addProperty("associationMemberStatus", 0)
        0
    }
    route("association-service/getAdmissionInfo") { call ->
        JsonObject().apply { addProperty("remark", call.account.get("associationRemark")?.asString ?: "资料不完整，请补充后重新申请") }
    }
    route("association-service/listContactsGroup") {
        rows(contacts.groupBy { it[0] }.map { (group, members) ->
            JsonObject().apply { addProperty("classification", group); addProperty("count", members.size.toString()) }
        })
    }
    route("association-service/getAssociationContacts") { call ->
        val keyword = call.str("keyword") ?: ""
        rows(contacts.filter { c -> keyword.isEmpty() || c[0] == keyword || c.drop(1).any { it.contains(keyword) } }.map { c ->
            JsonObject().apply {
                addProperty("classification", c[0]); addProperty("realName", c[1]); addProperty("job", c[2])
                addProperty("organization", c[3]); addProperty("phone", c[4])
            }
        })
    }

    // Feedback: kept on the account's "feedbacks" list.
    route("feedback-service/createFeedback") { call ->
        if (call.str("feedbackContent").isNullOrEmpty()) throw StandInServer.Failure("反馈内容不能为空")
        val id = newId()
        call.account.list("feedbacks").add(call.body.deepCopy().apply {
            remove("authParams"); remove("clientParams")
            addProperty("id", id); addProperty("status", 0); addProperty("createTime", System.currentTimeMillis().toString())
        })
        id
    }
}
