package com.pelnetro.operation

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.PictureSelectorActivity
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.tools.DoubleUtils
import com.pelnetro.common_library.SPUtils
import com.pelnetro.common_library.ToastUtils
import com.pelnetro.operation.activity.HomeActivity
import com.pelnetro.operation.activity.LoginActivity
import com.pelnetro.operation.api.OperaterService
import com.pelnetro.operation.config.RegionConfig
import com.pelnetro.operation.http.HttpHelper
import com.pelnetro.operation.http.OSSUpload
import com.pelnetro.operation.widget.InputLinearLayout
import com.pelnetro.standin.StandInServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()

fun Activity.text(id: Int): String = window.decorView.text(id)

/** Plays the user and the host in tests: the stand-in server, the screens the app starts, taps and waits. */
object Drive {

    const val PHONE = "13800000001"
    const val PASSWORD = "abc123"

    private val storage = OSSUpload::class.java.getDeclaredField("oss").apply { isAccessible = true }

    /**
     * Starts the stand-in server and points the app's server setting at it. Each test gets a fresh app,
     * so the preferences, the toast and the object-storage client the app keeps from an earlier test are let go.
     * utilcode's LogUtils is set up here, while there is an app: a reply an earlier test's app still waited for
     * can reach BaseObserver while Robolectric builds the next app, and LogUtils set up then would fail for the rest of the run.
     */
    fun server(): StandInServer = StandInServer().also {
        com.blankj.utilcode.util.LogUtils.getConfig()
        SPUtils::class.java.getDeclaredField("INSTANCES").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
        ToastUtils::class.java.getDeclaredField("mToast").apply { isAccessible = true }.set(null, null)
        storage.set(null, null)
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
    fun <T : Activity> next(cls: Class<T>): T = start(cls, started(cls))

    /** The intent of the next [cls] screen the app started, without running it. */
    fun started(cls: Class<*>): Intent {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var intent: Intent? = null
        waitFor("${cls.simpleName} to start") {
            intent = generateSequence { app.nextStartedActivity }.firstOrNull { it.component?.className == cls.name }
            intent != null
        }
        return intent!!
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

    /** Home's grid item [label], once the grid shows it. */
    fun gridItem(home: Activity, label: String): View? = home.findViewById<ViewGroup>(R.id.afl_index)
            ?.let { grid -> (0 until grid.childCount).map(grid::getChildAt).firstOrNull { it.findViewById<TextView>(R.id.tv_title)?.text?.toString() == label } }

    /** Taps Home's grid item [label] until the app starts its screen (the grid answers once the statistics have come). */
    fun tapGrid(home: Activity, label: String) {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        waitFor("$label to open") {
            gridItem(home, label)?.performClick()
            app.peekNextStartedActivity() != null
        }
    }

    /** Opens Home's grid item [label] and returns the [cls] screen it starts. */
    fun <T : Activity> open(home: Activity, label: String, cls: Class<T>): T = tapUntil(cls) { gridItem(home, label) }

    /** The rows [list] shows once it holds [count] of them, laid out as on a tall phone screen. */
    fun rows(list: RecyclerView, count: Int): List<View> {
        waitFor("$count rows") { list.adapter?.itemCount == count }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 30000)
        return (0 until list.childCount).map(list::getChildAt)
    }

    /** A finger's tap on [row] of [list] (for lists that watch touches rather than clicks). */
    fun tapRow(list: RecyclerView, row: View) {
        val x = row.left + row.width / 2f
        val y = row.top + row.height / 2f
        val t = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A finger's tap on [view] where it shows in [window], which hands the touch to whatever shows there. */
    fun tapOn(window: Window, view: View) {
        val root = window.decorView
        waitFor("the window laid out") { root.width > 0 && !root.isLayoutRequested }
        val (x, y) = IntArray(2).also(view::getLocationInWindow)
        if (view.width == 0 || view.height == 0 || x < 0 || y < 0 || x + view.width > root.width || y + view.height > root.height)
            throw AssertionError("${view.width}x${view.height} at ($x, $y) does not lie inside the ${root.width}x${root.height} window")
        val t = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x + view.width / 2f, y + view.height / 2f, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x + view.width / 2f, y + view.height / 2f, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Types [text] into a search field, as focused by the user's tap, and presses the keyboard's search key. */
    fun search(field: EditText, text: String) {
        field.requestFocus()
        shadowOf(field.context as Activity).setCurrentFocus(field)
        field.setText(text)
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Waits for the object-storage client that comes with the upload token a screen asks for on opening. */
    fun uploadReady() = waitFor("the upload token") { storage.get(null) != null }

    /**
     * Taps [slot], which opens the gallery (through the sheet's [item] where a sheet asks first), picks a fresh
     * small picture there and, where the screen [toasts] the upload's end, waits for that toast.
     */
    fun pickPhoto(screen: Activity, slot: View, item: Int? = null, toasts: Boolean = true): File {
        uploadReady()
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
        click(slot)
        item?.let { shadowOf(latestDialog() as AlertDialog).clickOnItem(it); shadowOf(Looper.getMainLooper()).idle() }
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val request = generateSequence { app.nextStartedActivity }.first { it.component?.className == PictureSelectorActivity::class.java.name }
        val file = File.createTempFile("pick", ".jpg", screen.cacheDir)
        file.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val shown = ShadowToast.shownToastCount()
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(LocalMedia().apply { path = file.path; mimeType = "image/jpeg" })))
        if (toasts) waitFor("the upload") { ShadowToast.shownToastCount() > shown }
        return file
    }

    /** Hands what [child] finished with back to [parent], which started it for a result. */
    fun returnResult(parent: Activity, child: Activity) {
        val started = generateSequence { shadowOf(parent).nextStartedActivityForResult }.first { it.intent.component?.className == child.javaClass.name }
        shadowOf(parent).receiveResult(started.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Confirms the popup on screen. */
    fun confirm() = click((latestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))

    fun click(view: View) {
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()

    /** The login screen as the launcher opens it, with the first-start agreement notice accepted. */
    fun loginScreen(): LoginActivity {
        val login = start(LoginActivity::class.java)
        (latestDialog() as? androidx.appcompat.app.AlertDialog)?.getButton(DialogInterface.BUTTON_POSITIVE)?.let { click(it) }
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
