/*
 * Exercises the Me tab, the screens reached from it and the agreement links on the login screen,
 * using real clicks. Each test then checks the local server's recorded requests, accounts and
 * stored objects, the operation_user preferences and the files on disk. meTab in the companion is
 * the shared way in, and the feedback and update tests use it as well. confirm presses the
 * positive button of the latest AlertDialog, so it must follow the click that opens one.
 */
package com.pelnetro.operation.me

import android.app.AlertDialog
import android.graphics.drawable.BitmapDrawable
import android.widget.EditText
import android.widget.ImageView
import com.pelnetro.operation.activity.ChangePasswordActivity
import com.pelnetro.operation.activity.UserInfoActivity
import com.pelnetro.operation.entity.result.UserInfo
import org.junit.Assert.assertArrayEquals
import android.content.DialogInterface
import android.content.Intent
import android.webkit.WebView
import android.widget.TextView
import com.igexin.sdk.PushManager
import com.pelnetro.common_library.SPUtils
import com.pelnetro.operation.Drive
import com.pelnetro.operation.R
import com.pelnetro.operation.activity.BrowserActivity
import com.pelnetro.operation.activity.HomeActivity
import com.pelnetro.operation.activity.LoginActivity
import com.pelnetro.operation.config.StoragePaths
import com.pelnetro.operation.fragment.MeFragment
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Agreement pages, hotline and image cache, log out: from the login screen and the Me tab. */
@RunWith(RobolectricTestRunner::class)
class MeTest {

    private val server = Drive.server()

    @After fun stop() = server.close()

    /**
     * The cast fails if the latest dialog is not an AlertDialog, for example when the click opened
     * nothing.
     */
    private fun confirm() = Drive.click((Drive.latestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))

    private fun html(browser: BrowserActivity): String {
        // The page is a com.tencent.smtt.sdk WebView wrapping a platform WebView; its view is cast
        // so that Robolectric's shadow can report what was loaded into it.
        val web = shadowOf(browser.findViewById<com.tencent.smtt.sdk.WebView>(R.id.web_view).view as WebView)
        // The text arrives after a server call and is loaded as data rather than as a URL, so this
        // waits until a loadDataWithBaseURL call has been recorded.
        Drive.waitFor("the protocol text") { web.lastLoadDataWithBaseURL != null }
        return web.lastLoadDataWithBaseURL.data
    }

    @Test fun agreementAndPrivacyPagesShowTheServersText() {
        val login = Drive.loginScreen()
        Drive.click(login.findViewById(R.id.tv_service_agreement))
        assertTrue(html(Drive.next(BrowserActivity::class.java)).contains("服务协议"))
        Drive.click(login.findViewById(R.id.tv_privacy_policy))
        assertTrue(html(Drive.next(BrowserActivity::class.java)).contains("隐私政策"))
        // Logging in from the same login screen leads to Home, whose Me tab has its own privacy
        // link.
        Drive.fillLogin(login, Drive.PHONE, Drive.PASSWORD)
        val me = meTab(Drive.next(HomeActivity::class.java))
        Drive.click(me.requireView().findViewById(R.id.rl_privacy_policy))
        val browser = Drive.next(BrowserActivity::class.java)
        assertTrue(html(browser).contains("隐私政策"))
        // Three protocol requests in click order: agreement, privacy from login, privacy from the
        // Me tab; both privacy links send the same type value.
        assertEquals(listOf("24", "19", "19"), server.received("ebike-service/selectProtocolByType").map { it.get("protocolType").asString })
    }

    @Test fun hotlineDialsTheShownNumberAndClearingEmptiesTheImageFolder() {
        val me = meTab(Drive.home(server))
        val hotline = me.requireView().findViewById<TextView>(R.id.tv_hot_line_phone)
        Drive.click(hotline)
        // nextStartedActivity takes the next intent from Robolectric's queue of started
        // activities, here the one the hotline click started.
        val dial = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:" + hotline.text, dial.dataString)

        // Writes a 2048-byte file into the images folder, creating the folder first when it is
        // missing.
        val photo = File(StoragePaths.imagesDir, "old.jpg").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(2048)) }
        Drive.click(me.requireView().findViewById(R.id.rl_clear_cache))
        // The click only opens the dialog; the file stays until confirm is pressed.
        assertTrue(photo.exists())
        confirm()
        assertFalse(photo.exists())
        // After clearing, the size label shows zero in the form 0.00B.
        assertEquals("0.00B", me.requireView().findViewById<TextView>(R.id.tv_clear_cache).text.toString())
    }

    @Test fun logOutClearsTheSessionAndReturnsToLogin() {
        val home = Drive.home(server)
        Drive.click(meTab(home).requireView().findViewById(R.id.btn_exit_login))
        confirm()
        Drive.next(LoginActivity::class.java)
        // Logging out sends one loginOut request, leaves token and password reading as empty
        // strings, finishes Home and leaves the push alias null.
        assertEquals(1, server.received("operater-service/loginOut").size)
        val sp = SPUtils.getInstance("operation_user")
        assertEquals("", sp.getString("token"))
        assertEquals("", sp.getString("password"))
        assertTrue(home.isFinishing)
        assertEquals(null, PushManager.getInstance().alias)
    }

    @Test fun newAvatarGoesToObjectStorageAndOnTheAccount() {
        val me = meTab(Drive.home(server))
        Drive.click(me.requireView().findViewById(R.id.iv_photo))
        val info = Drive.next(UserInfoActivity::class.java)
        val file = Drive.pickPhoto(info, info.findViewById(R.id.iv_photo))
        Drive.waitFor("the new photo") { Drive.toast() == "上传头像成功" }
        // The account's photo field now holds the storage key, and the bytes stored under that key
        // equal the picked file.
        val key = server.accounts.first().get("photo").asString
        assertArrayEquals(file.readBytes(), server.objects[key])
        // The UserInfo saved under user_key carries the same key, and a broadcast with the index
        // action is sent.
        assertEquals(key, (SPUtils.getInstance("operation_user").getObjFromSP("user_key") as UserInfo).photo)
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents.any { it.action == "com.pelnetro.operation.index" })
        info.finish()
        // Reopening the screen loads the photo by that key; a BitmapDrawable in the view marks the
        // load as finished.
        Drive.click(me.requireView().findViewById(R.id.iv_photo))
        val photo = Drive.next(UserInfoActivity::class.java).findViewById<ImageView>(R.id.iv_photo)
        Drive.waitFor("the stored photo from object storage") { photo.drawable is BitmapDrawable }
    }

    @Test fun passwordChangeChecksTheFormThenChangesItOnTheServer() {
        Drive.click(meTab(Drive.home(server)).requireView().findViewById(R.id.iv_photo))
        Drive.click(Drive.next(UserInfoActivity::class.java).findViewById(R.id.rl_change_password))
        val screen = Drive.next(ChangePasswordActivity::class.java)
        // Sets the three fields and presses the button, so each call is one full attempt.
        fun fill(old: String, new: String, again: String) {
            listOf(R.id.et_current_password to old, R.id.et_new_password to new, R.id.et_confirm_password to again)
                    .forEach { (id, text) -> screen.findViewById<EditText>(id).setText(text) }
            Drive.click(screen.findViewById(R.id.btn_change_password))
        }
        // The form checks come in turn: an empty current password, a new password of five
        // characters (abcde, one short of six), and repeats that differ in the last letter. The
        // empty request list below shows that none of these reaches the server.
        fill("", "abcdef", "abcdef")
        assertEquals("原始密码不能为空", Drive.toast())
        fill(Drive.PASSWORD, "abcde", "abcde")
        assertEquals("新密码不能少于六位", Drive.toast())
        fill(Drive.PASSWORD, "abcdef", "abcdeg")
        assertEquals("两次密码输入不一致，请重新输入", Drive.toast())
        assertTrue(server.received("operater-service/changePasswordForOrg").isEmpty())
        // A wrong current password passes the form, goes to the server and is refused there, and
        // the screen stays open.
        fill("wrong1", "abcdef", "abcdef")
        Drive.waitFor("the refusal") { Drive.toast() == "原密码错误" }
        assertFalse(screen.isFinishing)
        fill(Drive.PASSWORD, "abcdef", "abcdef")
        Drive.waitFor("the change") { screen.isFinishing }
        assertEquals("密码修改成功", Drive.toast())
        // The account stores server.md5 of the new password, and the password saved on the phone
        // is cleared.
        assertEquals(server.md5("abcdef"), server.accounts.first().get("password").asString)
        assertEquals("", SPUtils.getInstance("operation_user").getString("password"))
    }

    companion object {
        /**
         * Clicks the tab, then expects exactly one MeFragment among Home's fragments; single()
         * throws if there is none or more than one.
         */
        fun meTab(home: HomeActivity): MeFragment {
            Drive.click(home.findViewById(R.id.tab_me))
            return home.supportFragmentManager.fragments.filterIsInstance<MeFragment>().single()
        }
    }
}
