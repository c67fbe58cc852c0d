/*
 * Exercises the store's staff screens under Robolectric, reaching them from Home's 门店管理 entry and
 * the store overview, then checks both the screens and the accounts the server holds. staff()
 * opens the list and expects three people. names() maps each shown title to its child index, and
 * edit() waits for a name, then taps that row through the map. Dialogs are answered either through
 * ShadowAlertDialog buttons or through clickSheetItem from StoreTest.kt. Saved passwords are
 * compared against server.md5 of the typed text.
 */
package com.pelnetro.operation.store

import android.content.DialogInterface
import android.graphics.drawable.BitmapDrawable
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.pelnetro.common_library.SPUtils
import com.pelnetro.operation.Drive
import com.pelnetro.operation.R
import com.pelnetro.operation.activity.QrCodeActivity
import com.pelnetro.operation.activity.store.AddStaffActivity
import com.pelnetro.operation.activity.store.EditStaffActivity
import com.pelnetro.operation.activity.store.StaffManageActivity
import com.pelnetro.operation.activity.store.StoresActivity
import com.pelnetro.standin.smsCodes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog

/** The store's staff: list and search, add, rename, reset password, unbind, promote, invite by QR code. */
@RunWith(RobolectricTestRunner::class)
class StaffTest {

    private val server = Drive.server()

    @After fun stop() = server.close()

    private fun staff(): StaffManageActivity {
        Drive.tapGrid(Drive.home(server), "门店管理")
        // tv_sto_up4 on the store overview opens the staff list, which starts with three people:
        // 王店长, 李店员 and 张店员.
        Drive.click(Drive.next(StoresActivity::class.java).findViewById(R.id.tv_sto_up4))
        return Drive.next(StaffManageActivity::class.java).also { s ->
            Drive.rows(s.findViewById(R.id.rl_staff_list), 3)
        }
    }

    /**
     * Gives null once an account is removed, which the unbind test checks.
     */
    private fun account(phone: String) = server.accounts.firstOrNull { it.get("phone").asString == phone }

    /**
     * Keys are row titles and values are indexes among the RecyclerView's attached children, not
     * adapter positions. When two rows share a title, associateBy keeps the last index.
     */
    private fun names(staff: StaffManageActivity) = staff.findViewById<RecyclerView>(R.id.rl_staff_list).let { list ->
        (0 until list.childCount).associateBy { list.getChildAt(it).findViewById<TextView>(R.id.tv_staff_title).text.toString() }
    }

    private fun edit(staff: StaffManageActivity, name: String): EditStaffActivity {
        Drive.waitFor("$name in the list") { name in names(staff) }
        staff.findViewById<RecyclerView>(R.id.rl_staff_list).let { Drive.tapRow(it, it.getChildAt(names(staff).getValue(name))) }
        return Drive.next(EditStaffActivity::class.java)
    }

    @Test fun listSearchAddAndInvite() {
        val staff = staff()
        val list = staff.findViewById<RecyclerView>(R.id.rl_staff_list)
        val search = staff.findViewById<EditText>(R.id.et_staff_search)
        // Searching 李 leaves one of the three rows.
        Drive.search(search, "李")
        Drive.rows(list, 1)

        Drive.click(staff.findViewById(R.id.ll_add_staff))
        val add = Drive.next(AddStaffActivity::class.java)
        fill(add, R.id.et_staff_name to "赵店员", R.id.et_staff_phone to "13800000009", R.id.et_staff_password to "abc123")
        Drive.click(add.findViewById(R.id.tv_get_verification_code))
        // The code is read from the server's record of sent SMS codes, so the test waits until the
        // request has arrived.
        Drive.waitFor("the SMS code") { server.smsCodes["13800000009"] != null }
        fill(add, R.id.et_verification_code to server.smsCodes.getValue("13800000009"))
        Drive.click(add.findViewById(R.id.tv_get_settings))
        Drive.waitFor("the new clerk") { add.isFinishing }
        Drive.returnResult(staff, add)
        // Four rows means the three starting staff plus 赵店员, so the list shown after returning is
        // no longer narrowed by the 李 search.
        Drive.rows(list, 4)
        assertEquals(server.md5("abc123"), account("13800000009")!!.get("password").asString)

        Drive.click(staff.findViewById(R.id.iv_get_settings))
        val qr = Drive.next(QrCodeActivity::class.java)
        val bitmap = (qr.findViewById<ImageView>(R.id.iv_qr_code).drawable as BitmapDrawable).bitmap
        // getPixels copies ARGB pixels row by row with a stride equal to the width, the layout
        // RGBLuminanceSource expects.
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        // PURE_BARCODE tells ZXing the image is just the code itself, as the generated bitmap is.
        val text = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels))),
                mapOf(DecodeHintType.PURE_BARCODE to true)).text
        // The invitation link is relative to the server's base URL. It carries store d1, operator
        // o1, the manager's name, the store name and site s1.
        assertEquals("${server.baseUrl()}my/tobeHelper.html?depId=d1&pOperateId=o1&name=王店长&depName=泉州鼎盛车行&siteId=s1", text)
        assertEquals("王店长", qr.findViewById<TextView>(R.id.tv_manager).text)
    }

    @Test fun addingChecksEachFieldAndTheCode() {
        val staff = staff()
        Drive.click(staff.findViewById(R.id.ll_add_staff))
        val add = Drive.next(AddStaffActivity::class.java)
        val save = add.findViewById<TextView>(R.id.tv_get_settings)
        // Fetches the message, taps save and expects that message as the toast.
        fun saying(id: Int) = add.getString(id).also { Drive.click(save); assertEquals(it, Drive.toast()) }
        saying(R.string.error_name)
        // 1380000000 has ten digits, so both save and the code button refuse it with
        // error_message.
        fill(add, R.id.et_staff_name to "赵店员", R.id.et_staff_phone to "1380000000")
        saying(R.string.error_message)
        Drive.click(add.findViewById(R.id.tv_get_verification_code))
        assertEquals(add.getString(R.string.error_message), Drive.toast())
        // 13800000002 passes the phone check. The code is checked next, then the missing password,
        // which gives the generic error string.
        fill(add, R.id.et_staff_phone to "13800000002")
        saying(R.string.error_verification_code)
        fill(add, R.id.et_verification_code to "000000")
        saying(R.string.error)
        assertTrue(server.received("deptPersonalManagement-service/createDepOperate").isEmpty())
        fill(add, R.id.et_staff_password to "abc123")
        // Every local check passes now. No code was requested for 13800000002, so the server
        // answers 验证码错误 and the screen stays open.
        Drive.click(save)
        Drive.waitFor("the server's answer") { Drive.toast() == "验证码错误" }
        assertFalse(add.isFinishing)
    }

    @Test fun renameResetPasswordAndUnbindAfterTheConfirm() {
        val staff = staff()
        var edit = edit(staff, "李店员")
        val name = edit.findViewById<EditText>(R.id.et_staff_name)
        assertEquals("13800000002", edit.findViewById<TextView>(R.id.tv_staff_phone).text)
        // An empty name is refused on the screen with toast_name_null.
        name.setText("")
        Drive.click(edit.findViewById(R.id.tv_get_settings))
        assertEquals(edit.getString(R.string.toast_name_null), Drive.toast())
        name.setText("李小店")
        Drive.click(edit.findViewById(R.id.tv_get_settings))
        Drive.waitFor("the rename") { edit.isFinishing }
        assertEquals("修改用户信息成功", Drive.toast())
        Drive.returnResult(staff, edit)
        // Finding the new title in the list shows the list refreshed after the returned result.
        edit = edit(staff, "李小店")
        assertEquals("李小店", account("13800000002")!!.get("name").asString)
        Drive.click(edit.findViewById(R.id.tv_reset_password))
        // The reset leaves 123456 as the server's password, compared through md5.
        Drive.waitFor("the reset") { Drive.toast() == "重置密码成功" }
        assertEquals(server.md5("123456"), account("13800000002")!!.get("password").asString)

        Drive.click(edit.findViewById(R.id.btn_unbind))
        // The negative button cancels, so the account must still exist.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).let(Drive::click)
        assertTrue(account("13800000002") != null)
        Drive.click(edit.findViewById(R.id.btn_unbind))
        // Item 0 of the sheet confirms the unbinding, after which the server no longer has the
        // account.
        clickSheetItem(0)
        Drive.waitFor("the unbinding") { edit.isFinishing }
        assertEquals("解除绑定", Drive.toast())
        assertNull(account("13800000002"))
    }

    @Test fun promotingAClerkClosesTheListAndMakesTheUserAClerk() {
        val staff = staff()
        val self = edit(staff, "王店长")
        // The manager's own edit screen hides the transfer entry.
        assertEquals(android.view.View.GONE, self.findViewById<TextView>(R.id.tv_account_transfer).visibility)
        self.finish()
        val edit = edit(staff, "张店员")
        Drive.click(edit.findViewById(R.id.tv_account_transfer))
        clickSheetItem(0)
        Drive.waitFor("the promotion") { edit.isFinishing }
        assertEquals("提升为店长成功", Drive.toast())
        // The promotion closes the staff list as well as the edit screen. The user types swap: 张店员
        // (13800000003) becomes 3, and the logged-in Drive.PHONE becomes 4, which is also saved
        // locally under operation_user.
        assertTrue(staff.isFinishing)
        assertEquals(4, SPUtils.getInstance("operation_user").getInt("userType", 0))
        assertEquals(3, account("13800000003")!!.get("userType").asInt)
        assertEquals(4, account(Drive.PHONE)!!.get("userType").asInt)
    }
}
