package com.pelnetro.operation

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.CheckBox
import com.pelnetro.common_library.SPUtils
import com.pelnetro.common_library.ToastUtils
import com.pelnetro.operation.activity.HomeActivity
import com.pelnetro.operation.activity.LoginActivity
import com.pelnetro.operation.api.OperaterService
import com.pelnetro.operation.config.RegionConfig
import com.pelnetro.operation.http.HttpHelper
import com.pelnetro.operation.widget.InputLinearLayout
import com.pelnetro.standin.StandInServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Plays the user and the host in tests: the stand-in server, the screens the app starts, taps and waits. */
object Drive {

    const val PHONE = "13800000001"
    const val PASSWORD = "abc123"

    /**
     * Starts the stand-in server and points the app's server setting at it. Each test gets a fresh app,
     * so the preferences and the toast the app keeps from an earlier test are let go.
     */
    fun server(): StandInServer = StandInServer().also {
        SPUtils::class.java.getDeclaredField("INSTANCES").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
        ToastUtils::class.java.getDeclaredField("mToast").apply { isAccessible = true }.set(null, null)
        RegionConfig.server = it.baseUrl()
        HttpHelper.reCreate(OperaterService::class.java)
    }

    /** Idles the main looper until [done] holds (network replies arrive on other threads), for at most 10 s. */
    fun waitFor(what: String = "condition", done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(10)
        }
    }

    fun <T : Activity> start(cls: Class<T>, intent: Intent? = null): T =
            Robolectric.buildActivity(cls, intent ?: Intent(RuntimeEnvironment.getApplication(), cls)).setup().get()

    /** The next [cls] screen the app started, created and shown as the system would. */
    fun <T : Activity> next(cls: Class<T>): T {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var intent: Intent? = null
        waitFor("${cls.simpleName} to start") {
            intent = generateSequence { app.nextStartedActivity }.firstOrNull { it.component?.className == cls.name }
            intent != null
        }
        return start(cls, intent)
    }

    /** Taps what [view] finds until it opens [cls] (Home's header and grid answer once the statistics have come). */
    fun <T : Activity> tapUntil(cls: Class<T>, view: () -> View?): T {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        waitFor("${cls.simpleName} to open") {
            view()?.performClick()
            app.peekNextStartedActivity()?.component?.className == cls.name
        }
        return next(cls)
    }

    /** Taps Home's grid item [label] until the app starts its screen (the grid answers once the statistics have come). */
    fun tapGrid(home: Activity, label: String) {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        waitFor("$label to open") {
            val grid = home.findViewById<ViewGroup>(R.id.afl_index)
            (0 until grid.childCount).map(grid::getChildAt).firstOrNull { it.findViewById<TextView>(R.id.tv_title)?.text?.toString() == label }?.performClick()
            app.peekNextStartedActivity() != null
        }
    }

    fun click(view: View) {
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()

    /** The login screen as the launcher opens it, with the first-start agreement notice accepted. */
    fun loginScreen(): LoginActivity {
        val login = start(LoginActivity::class.java)
        (latestDialog() as? androidx.appcompat.app.AlertDialog)?.getButton(android.content.DialogInterface.BUTTON_POSITIVE)?.let { click(it) }
        return login
    }

    fun fillLogin(login: LoginActivity, phone: String, password: String, agree: Boolean = true) {
        login.findViewById<InputLinearLayout>(R.id.et_username).setText(phone)
        login.findViewById<InputLinearLayout>(R.id.et_password).setText(password)
        login.findViewById<CheckBox>(R.id.cb_service_agreement).isChecked = agree
        click(login.findViewById(R.id.btn_login))
    }

    /** Logs the seeded account in through the login screen and returns Home. */
    fun home(server: StandInServer): HomeActivity {
        fillLogin(loginScreen(), PHONE, PASSWORD)
        return next(HomeActivity::class.java)
    }
}
