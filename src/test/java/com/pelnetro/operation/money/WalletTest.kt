/*
 * Drives the wallet screens under Robolectric against the server from Drive.server(), checking
 * both what the views show and the requests the server records. The withdrawal tests go from the
 * finance screen to the withdrawal form, where chooseAccount picks from the account popup and
 * submit types an amount and returns the toast. The history screen then lists the new request. The
 * binding test starts on the profile screen and goes through the bind form: fill collects each
 * validation toast, codeAndSubmit finishes with the server's SMS code, and returnTo hands the
 * result back to the calling screen before the test checks that screen.
 */
package com.pelnetro.operation.money

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.pelnetro.operation.Drive
import com.pelnetro.operation.R
import com.pelnetro.operation.text
import com.pelnetro.operation.activity.AddBankCardActivity
import com.pelnetro.operation.activity.BankCardListActivity
import com.pelnetro.operation.activity.FinancialActivity
import com.pelnetro.operation.activity.UserInfoActivity
import com.pelnetro.operation.activity.WithdrawalActivity
import com.pelnetro.operation.activity.WithdrawalHistoryActivity
import com.pelnetro.standin.list
import com.pelnetro.standin.smsCodes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Finances and withdrawals, and payout accounts. */
@RunWith(RobolectricTestRunner::class)
class WalletTest {

    /**
     * JUnit builds a new instance for each test, so every test gets its own server with its own
     * seeded data, and stop closes it after each one.
     */
    private val server = Drive.server()

    @After fun stop() = server.close()

    /**
     * This is a getter, so each use fetches the shadow of the current application instead of
     * holding one captured when the instance was built.
     */
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())


    /**
     * Sets the whole text of the field in one call. Unlike submit, which types key by key, this
     * skips per-character input handling, and it throws if the id is not on this screen.
     */
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id)!!.setText(text)

    /** Picks the first account in the 选择提现方式 list (a tap only loads the list; the next one shows it). */
    private fun WithdrawalActivity.chooseAccount() {
        Drive.waitFor("the accounts") {
            Drive.click(findViewById(R.id.tv_withdrawa_type_select)!!)
            app.latestPopupWindow?.isShowing == true
        }
        // By now the popup is showing, so clicking position 0 of its list picks the first account
        // the server returned. A test that seeds one card therefore always gets that card.
        app.latestPopupWindow.contentView.findViewById<ListView>(R.id.base_listview)!!.performItemClick(null, 0, 0)
    }

    /** Submits the withdrawal form with [amount] typed key by key, and returns the toast. */
    private fun WithdrawalActivity.submit(amount: String): String? {
        // Clearing first makes every call start from an empty field, so one withdrawal screen can
        // be reused for several submits in a row, as the checks test does.
        findViewById<EditText>(R.id.et_withdrawa_num)!!.text.clear()
        // Appending one character at a time runs each keystroke through the field's own input
        // handling, which setText would skip. The 12.345a case below relies on this to see how the
        // form treats an extra decimal and a letter.
        amount.forEach { findViewById<EditText>(R.id.et_withdrawa_num)!!.text.append(it) }
        Drive.click(findViewById(R.id.tv_withdrawa_smb)!!)
        // Returns the toast shown after the submit tap, or null if none appeared. The checks test
        // compares it against each validation message.
        return Drive.toast()
    }

    /**
     * Builds one payout account for the server's card list with a fresh server id. Type 1 is the
     * bank card whose 1 comes back as withdrawType below, and type 2 is the WeChat entry. The
     * account and accountName values are what the withdrawal request is expected to echo.
     */
    private fun card(type: Int, account: String, name: String) = JsonObject().apply {
        addProperty("id", server.newId()); addProperty("cardType", type); addProperty("account", account)
        addProperty("accountName", name); addProperty("userName", "王店长")
    }

    @Test fun withdrawToABoundAccountAndSeeItInTheHistory() {
        // The card is added before the screens open, so the withdrawal screen's account list
        // already contains it when it is first loaded.
        server.accounts.first().list("cards").add(card(1, "6222000011112222", "工商银行"))
        val financial = Drive.open(Drive.home(server), "财务管理", FinancialActivity::class.java)
        // The balance arrives asynchronously, so the test waits for 1000.00. The withdrawable
        // amount, 800.00, is then already set and is checked directly.
        Drive.waitFor("the balance") { financial.text(R.id.tv_fin_chip_num) == "1000.00" }
        assertEquals("800.00", financial.text(R.id.tv_fin_gps_num))

        Drive.click(financial.findViewById(R.id.tv_fin_add)!!)
        val withdrawal = Drive.next(WithdrawalActivity::class.java)
        Drive.waitFor("the withdrawable amount") { withdrawal.text(R.id.tv_withdrawa_num) == "800.00" }
        withdrawal.chooseAccount()
        // After the pick, the selector shows the account's accountName instead of its prompt text.
        assertEquals("工商银行", withdrawal.text(R.id.tv_withdrawa_type_select))
        withdrawal.submit("100")
        // The form closes itself only on a successful reply, so isFinishing marks that the request
        // went through.
        Drive.waitFor("the reply") { withdrawal.isFinishing }
        assertEquals("申请提现成功", Drive.toast())
        // single() asserts that exactly one createWithdrawal request was sent. The amount goes out
        // as typed, 100, not reformatted to 100.00.
        val sent = server.received("wallet-service/createWithdrawal").single()
        assertEquals(listOf("100", "1", "6222000011112222", "工商银行"), listOf("withdrawMoney", "withdrawType", "account", "accountName").map { sent.get(it).asString })

        Drive.click(financial.findViewById(R.id.tv_fin_per)!!)
        val history = Drive.next(WithdrawalHistoryActivity::class.java)
        // Waits for exactly one row on the history screen, which is reopened from the still-live
        // finance screen.
        val row = Drive.rows(history.findViewById<RecyclerView>(R.id.rl_withdrawal_list)!!, 1).single()
        assertEquals(listOf("100", "提现到银行卡", "提现申请中"), listOf(row.text(R.id.tv_putin_num), row.text(R.id.tv_putin_title), row.text(R.id.tv_state)))
        // The history screen asks the server for its list with status 4, and exactly one such
        // request is made.
        assertEquals(4, server.received("wallet-service/getWithdrawList").single().get("status").asInt)
    }

    /**
     * No card is seeded here, so the server has no account for the withdrawal form to offer.
     */
    @Test fun withdrawalChecksAndNoAccountLeadsToBindingOne() {
        val financial = Drive.open(Drive.home(server), "财务管理", FinancialActivity::class.java)
        Drive.click(financial.findViewById(R.id.tv_fin_add)!!)
        val withdrawal = Drive.next(WithdrawalActivity::class.java)
        Drive.waitFor("the withdrawable amount") { withdrawal.text(R.id.tv_withdrawa_num) == "800.00" }
        // With an amount typed but no account chosen, the account check fires first, so the
        // account check comes before the amount checks.
        assertEquals("请选择提现方式", withdrawal.submit("100"))

        // With no bound account, tapping the selector shows a dialog instead of the popup. Its
        // positive button opens the profile screen, where accounts are bound.
        Drive.click(withdrawal.findViewById(R.id.tv_withdrawa_type_select)!!)
        Drive.waitFor("the dialog") { Drive.latestDialog() is AlertDialog }
        Drive.click((Drive.latestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        Drive.next(UserInfoActivity::class.java)

        // The account is added on the server after the dialog, so the next chooseAccount reloads
        // the list and finds it on the form left open underneath.
        server.accounts.first().list("cards").add(card(2, "wx_wang", "微信"))
        withdrawal.chooseAccount()
        // The amount checks in order: an empty field first, then 800.01, one cent over the
        // withdrawable 800.00, then 0.99, just under the 1-yuan floor.
        assertEquals("请输入提现金额", withdrawal.submit(""))
        assertEquals("提现金额超过可提现金额", withdrawal.submit("800.01"))
        assertEquals("提现金额不能低于1元", withdrawal.submit("0.99"))
        // Typing 12.345a key by key is expected to leave 12.34 in the real-amount label: the third
        // decimal and the letter do not get through. The toast from this submit is not checked.
        withdrawal.submit("12.345a")
        assertEquals("12.34", withdrawal.text(R.id.tv_withdrawa_realnum))
        // None of the rejected submits reached the server, so every check above is made on the
        // client.
        assertTrue(server.received("wallet-service/createWithdrawal").isEmpty())
    }

    /** Fills the bind form field by field; each submit tells what is missing next. Returns the toasts. */
    private fun AddBankCardActivity.fill(vararg fields: Pair<Int, String>): List<String?> = fields.map { (id, value) ->
        Drive.click(findViewById(R.id.btn_addbank_upload)!!)
        // Each pair taps submit and records the toast before typing its own value. Toast i
        // therefore names field i as still missing, and the next tap moves on to the following
        // field.
        Drive.toast().also { type(id, value) }
    }

    /** Asks for the SMS code and types the one the server sent to the phone, then submits. */
    private fun AddBankCardActivity.codeAndSubmit() {
        Drive.click(findViewById(R.id.tv_get_verification_code)!!)
        // The countdown label appears only after the code request, so the test waits for it before
        // reading the code the server stored for Drive.PHONE.
        Drive.waitFor("the countdown") { text(R.id.tv_get_verification_code).endsWith("秒后可重发") }
        // Overwrites whatever fill typed into the code field, such as 000000 or an empty string,
        // with the code the server actually issued.
        type(R.id.et_addbank_code, server.smsCodes[Drive.PHONE]!!)
        Drive.click(findViewById(R.id.btn_addbank_upload)!!)
        // The bind screen finishes only on success, so the wait ends once the server accepts the
        // binding.
        Drive.waitFor("the reply") { isFinishing }
    }

    /** Hands the bind screen's result back to [caller], as the system does when it closes. */
    private fun AddBankCardActivity.returnTo(caller: Activity) =
            shadowOf(caller).receiveResult(Intent(caller, AddBankCardActivity::class.java), shadowOf(this).resultCode, shadowOf(this).resultIntent)

    /**
     * Expects the latest dialog to be an AppCompat AlertDialog. It reads the title from the
     * AppCompat alertTitle view and then confirms with the positive button.
     */
    private fun confirm(title: String) {
        val dialog = Drive.latestDialog() as AlertDialog
        assertEquals(title, dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        Drive.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE))
    }

    @Test fun bankCardsWeChatAndAlipay() {
        val home = Drive.home(server)
        // Keeps tapping the home avatar until the profile screen starts.
        val profile = Drive.tapUntil(UserInfoActivity::class.java) { home.findViewById(R.id.iv_photo) }

        Drive.click(profile.findViewById(R.id.rl_bandcard)!!)
        val cards = Drive.next(BankCardListActivity::class.java)
        // With no cards bound, the list screen shows its empty layout once the load finishes.
        Drive.waitFor("the empty list") { cards.findViewById<View>(R.id.layout_empty)!!.visibility == View.VISIBLE }
        Drive.click(cards.findViewById(R.id.btn_addbank_upload)!!)
        val add = Drive.next(AddBankCardActivity::class.java)
        // The phone field is filled with the account's phone and disabled, so the SMS code always
        // goes to Drive.PHONE.
        assertEquals(Drive.PHONE, add.text(R.id.et_addbank_phone))
        assertFalse(add.findViewById<View>(R.id.et_addbank_phone)!!.isEnabled)
        // For a bank card, fill is expected to report the missing fields in this order: name, card
        // number, bank, then code.
        assertEquals(listOf("请输入姓名", "请输入卡号", "请输入开户行", "请输入验证码"), add.fill(R.id.et_addbank_name to "王店长",
                R.id.et_addbank_card to "6222000011112222", R.id.et_addbank_bank to "工商银行", R.id.et_addbank_code to "000000"))
        add.codeAndSubmit()
        // last() picks the newest bindBankCard request and checks that it carries the typed card
        // number as account.
        assertEquals("6222000011112222", server.received("wallet-service/bindBankCard").last().get("account").asString)
        // Delivers the bind result to the list screen by hand, and the list is then expected to
        // show the new card.
        add.returnTo(cards)
        val list = cards.findViewById<RecyclerView>(R.id.rl_news_list)!!
        val row = Drive.rows(list, 1).single()
        // The 16-digit number is masked to twelve stars plus its last four digits, 2222.
        assertEquals(listOf("工商银行", "************2222"), listOf(row.text(R.id.tvBankCardName), row.text(R.id.tvBankCardId)))
        // Tapping a row asks before deleting. Confirming removes the card on the server and brings
        // back the empty layout.
        Drive.tapRow(list, row)
        confirm("是否删除银行卡")
        Drive.waitFor("the list to empty") { cards.findViewById<View>(R.id.layout_empty)!!.visibility == View.VISIBLE }
        assertTrue(server.accounts.first().list("cards").size() == 0)

        // Runs the same bind-and-unbind sequence for the WeChat row and then the Alipay row. Each
        // triple is the row to tap, the view that shows its bound value, and the label the bind
        // form gets.
        for ((row, value, kind) in listOf(Triple(R.id.rl_bandweixin, R.id.tv_bankweixin_value, "微信"), Triple(R.id.rl_bandalipay, R.id.tv_bankalipay_value, "支付宝"))) {
            Drive.click(profile.findViewById(row)!!)
            val bind = Drive.next(AddBankCardActivity::class.java)
            // Opening the form from this row fills the bank field with the kind's label, so only
            // name, account and code are asked for.
            assertEquals(kind, bind.text(R.id.et_addbank_bank))
            assertEquals(listOf("请输入姓名", "请输入账号", "请输入验证码"),
                    bind.fill(R.id.et_addbank_name to "王店长", R.id.et_addbank_card to "wang_$kind", R.id.et_addbank_code to ""))
            bind.codeAndSubmit()
            assertEquals("绑定${kind}成功", Drive.toast())
            // Hands the bind result back to the profile screen by hand, which then shows the
            // masked account.
            bind.returnTo(profile)
            // The mask keeps the last three characters and stars the rest. wang_微信 has seven
            // characters, giving four stars plus _微信, and wang_支付宝 has eight, giving five stars
            // plus 支付宝.
            assertEquals("*".repeat(kind.length + 2) + "_$kind".takeLast(3), profile.text(value))
            Drive.click(profile.findViewById(row)!!)
            // Tapping a bound row asks to unbind. Confirming resets the value view to 未绑定.
            confirm("是否解绑$kind")
            Drive.waitFor("the unbinding") { profile.text(value) == "未绑定" }
            assertEquals("绑定${kind}成功", Drive.toast())
        }
        // Each of the WeChat and Alipay delete endpoints was called exactly once across the loop.
        assertEquals(listOf(1, 1), listOf("deleteWechat", "deleteAlipay").map { server.received("wallet-service/$it").size })
    }
}
