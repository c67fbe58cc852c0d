/*
 * Robolectric tests that drive the login screen against a test server, which each test instance
 * starts and closes. They check the form's own refusals, what the server received, what the app
 * keeps in its singletons and preferences, and which screen opens next. Drive resets the app's
 * kept state when each server starts.
 */
package com.pelnetro.operation

import android.os.Looper
import android.widget.Spinner
import com.pelnetro.common_library.SPUtils
import com.pelnetro.operation.activity.HomeActivity
import com.pelnetro.operation.activity.LoginActivity
import com.pelnetro.operation.config.RegionConfig
import com.pelnetro.operation.entity.SetupParamsDTO
import com.pelnetro.operation.util.AppSessionUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Log in with phone and password, or by the saved session, and reach Home. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    /**
     * A field initializer, so JUnit's new instance per test method gives every test its own
     * server.
     */
    private val server = Drive.server()

    @After fun stop() = server.close()

    @Test fun passwordLoginOpensHomeWithTheInstitutionsSettingsAndThePickedRegion() {
        val login = Drive.loginScreen()
        // Index 1 of the region spinner is the region the area-name assertion below expects.
        // Idling a second lets the spinner's posted selection reach the app before the form is
        // sent.
        login.findViewById<Spinner>(R.id.spinner_address).setSelection(1)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Drive.fillLogin(login, Drive.PHONE, Drive.PASSWORD)
        val home = Drive.next(HomeActivity::class.java)
        assertEquals("福州市", RegionConfig.getAreaName())
        // The server receives the password as the MD5 the server helper computes, not as typed.
        assertEquals(server.md5(Drive.PASSWORD), server.received("operater-service/orgLogin").single().get("password").asString)
        assertEquals(1, SetupParamsDTO.getInstance().isStock)
        assertEquals(server.baseUrl(), AppSessionUtils.getInstance().ossUrl)
        assertEquals(Drive.PHONE, home.userInfo.phone)
        // The password is not kept in the user preferences after login.
        assertEquals("", SPUtils.getInstance("operation_user").getString("password"))
    }

    @Test fun wrongPasswordShowsTheServersMessageAndStays() {
        val login = Drive.loginScreen()
        Drive.fillLogin(login, Drive.PHONE, "wrong-password")
        Drive.waitFor("the reply") { Drive.toast() == "账号或密码错误" }
        assertFalse(login.isFinishing)
    }

    @Test fun formChecksComeBeforeAnyRequest() {
        val login = Drive.loginScreen()
        // Each call fails on one field only (phone, then password length, then the agreement box),
        // and no request reaches the server.
        Drive.fillLogin(login, "", Drive.PASSWORD)
        assertEquals(login.getString(R.string.login_error1), Drive.toast())
        Drive.fillLogin(login, Drive.PHONE, "12")
        assertEquals(login.getString(R.string.login_error2), Drive.toast())
        Drive.fillLogin(login, Drive.PHONE, Drive.PASSWORD, agree = false)
        assertEquals(login.getString(R.string.login_error3), Drive.toast())
        assertTrue(server.received.isEmpty())
    }

    /**
     * The first login leaves a saved session, so the second launch goes to Home through
     * autoLoginOrg without the form being filled.
     */
    @Test fun savedSessionLogsInWithoutTheForm() {
        Drive.home(server).finish()
        Drive.loginScreen()
        Drive.next(HomeActivity::class.java)
        assertEquals(1, server.received("operater-service/autoLoginOrg").size)
    }

    @Test fun aNewerLoginElsewhereSendsThisOneBackToLogin() {
        Drive.home(server)
        val token = SPUtils.getInstance("operation_user").getString("token")
        // Signing the account in again on the server makes the app's token an older one. Putting
        // the old token back in the preferences makes the next launch's auto-login get refused,
        // which sends the user back to Login with the warning toast.
        server.signIn(server.accounts.first())
        SPUtils.getInstance("operation_user").put("token", token)
        Drive.loginScreen()
        Drive.next(LoginActivity::class.java)
        assertTrue(ShadowToast.showedToast("您的账号在别处登录,请注意保护帐号安全"))
    }
}
