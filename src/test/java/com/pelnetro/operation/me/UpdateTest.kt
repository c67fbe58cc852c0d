/*
 * Covers the version check that Home runs on start and the one behind the Me tab's version row.
 * The tests tap the update dialog, run VersionUpdateService from the intent the app queued, and
 * check the saved apk, notifications, started intents and stored version keys. Each test first
 * publishes an update on the server. Order matters inside a test: permissions and storage must be
 * set before the confirm tap, and runUpdateService must come after it, because it looks for the
 * intent that tap queued.
 */
package com.pelnetro.operation.me

import android.Manifest
import android.app.AlertDialog
import android.app.NotificationManager
import android.content.Intent
import android.provider.Settings
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.pelnetro.common_library.SPUtils
import com.pelnetro.operation.Drive
import com.pelnetro.operation.R
import com.pelnetro.operation.APP
import com.pelnetro.operation.activity.BaseActivity
import com.pelnetro.operation.activity.HomeActivity
import com.pelnetro.operation.config.StoragePaths
import com.pelnetro.operation.service.VersionUpdateService
import com.pelnetro.operation.widget.CommonDialog
import com.pelnetro.standin.publishUpdate
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import androidx.core.content.FileProvider
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.nio.file.Paths
import java.net.URL
import com.pelnetro.ui_library.R as UI

/** The update check on Home and from the Me tab, the download and the install offer, the forced upgrade. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class UpdateTest {

    private val server = Drive.server()
    /**
     * The application's shadow; its nextStartedService and nextStartedActivity calls remove what
     * they return from the queues, so each intent can be read once.
     */
    private val app = shadowOf(RuntimeEnvironment.getApplication())

    @After fun stop() = server.close()

    /** The update dialog on the phone's screen: readable, with its close image showing. */
    private fun updateDialog(): CommonDialog {
        // Waits for the dialog to show and be laid out before measuring. Under the config's w360dp
        // at xxhdpi, three pixels per dp, the screen is 1080 pixels wide, so the dialog must be
        // wider than 540. A close image with a positive intrinsic width shows that its drawable
        // resolved.
        Drive.waitFor("the update dialog") { (Drive.latestDialog() as? CommonDialog)?.isShowing == true }
        val dialog = Drive.latestDialog() as CommonDialog
        Drive.waitFor("the dialog laid out") { !dialog.window!!.decorView.isLayoutRequested }
        assertTrue(dialog.window!!.decorView.width > 1080 / 2)
        assertTrue(dialog.findViewById<ImageView>(UI.id.base_iv_close).drawable!!.intrinsicWidth > 0)
        return dialog
    }

    /** The user's tap on the dialog's [id], which has to lie inside its window. */
    private fun CommonDialog.tap(id: Int) = Drive.tapOn(window!!, findViewById(id))

    /** Plays the system running the service the app started. */
    private fun runUpdateService() {
        // Pops started services until one names VersionUpdateService, discarding the others.
        // generateSequence ends at the first null, and first then throws NoSuchElementException.
        val intent = generateSequence { app.nextStartedService }.first { it.component?.className == VersionUpdateService::class.java.name }
        // One create and one startCommand with start id 1 play a single start of the service.
        Robolectric.buildService(VersionUpdateService::class.java, intent).create().startCommand(0, 1)
    }

    /**
     * StoragePaths is fixed when the sandbox's first app starts and outlives it, as in one process; the file
     * provider is pointed at that storage, as it would be in the same process.
     */
    private fun storageAsAtStart() {
        // Cuts UPDATE_DIR after its external-files segment so the shadowed storage root matches
        // it; a path a/external-files/b gives a/external-files.
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(StoragePaths.UPDATE_DIR.substringBefore("/external-files/") + "/external-files"))
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    @Test fun manualCheckDownloadsTheNewApkAndOffersToInstallIt() {
        val home = Drive.home(server)
        val version = MeTest.meTab(home).requireView().findViewById<android.view.View>(R.id.rl_version)
        Drive.click(version)
        Drive.waitFor("the answer") { (Drive.latestDialog() as? AlertDialog)?.isShowing == true }
        // Nothing is published yet, so the answer is an AlertDialog with the no-result text.
        assertTrue(shadowOf(Drive.latestDialog() as AlertDialog).message.toString() == home.getString(UI.string.update_tip_no_result))

        val apk = server.publishUpdate("9.9.9", 3)
        Drive.click(version)
        var dialog = updateDialog()
        assertEquals("9.9.9", dialog.findViewById<TextView>(UI.id.tv_version_name).text.toString())
        dialog.tap(UI.id.btn_confirm)
        // Without the storage permission, confirm shows the permission toast and starts no update
        // service; the check drains the queued services.
        assertEquals(home.getString(UI.string.permission_external), Drive.toast())
        assertTrue(generateSequence { app.nextStartedService }.none { it.component?.className == VersionUpdateService::class.java.name })

        // Permission, install rights and storage are all set before the third click, since the
        // confirm tap depends on them.
        app.grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        shadowOf(home.packageManager).setCanRequestPackageInstalls(true)
        storageAsAtStart()
        Drive.click(version)
        dialog = updateDialog()
        dialog.tap(UI.id.btn_confirm)
        assertFalse(dialog.isShowing)
        runUpdateService()
        var install: Intent? = null
        // Each poll drains the started activities looking for an ACTION_VIEW intent; the lambda
        // stores it in install for the checks below.
        Drive.waitFor("the install offer") { install = generateSequence { app.nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }; install != null }
        assertEquals("application/vnd.android.package-archive", install!!.type)
        // The file name is the app name, the version and .apk with no separator, for example the
        // app name followed by 9.9.9.apk.
        val file = File(StoragePaths.UPDATE_DIR, home.getString(UI.string.app_name) + "9.9.9.apk")
        assertArrayEquals(URL(server.baseUrl() + apk).readBytes(), file.readBytes())
    }

    @Test fun aDownloadThatCannotBeSavedEndsAsFailedWithoutAnInstallOffer() {
        val home = Drive.home(server)
        server.publishUpdate("9.9.9", 3)
        app.grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        storageAsAtStart()
        // A folder with a file inside takes the path where the apk would be saved, so the download
        // cannot be written there. Because the storage outlives the test, finally removes the
        // folder.
        val taken = File(StoragePaths.UPDATE_DIR, home.getString(UI.string.app_name) + "9.9.9.apk").also { it.mkdirs(); it.resolve("taken").writeText("") }
        try {
            Drive.click(MeTest.meTab(home).requireView().findViewById(R.id.rl_version))
            updateDialog().tap(UI.id.btn_confirm)
            runUpdateService()
            val notices = shadowOf(home.getSystemService(NotificationManager::class.java))
            Drive.waitFor("the failure notice") {
                // Inflates notification 0's custom view into a throwaway FrameLayout to read its
                // name text, which must end with the failure string.
                notices.getNotification(0)?.contentView?.apply(home, FrameLayout(home))?.findViewById<TextView>(UI.id.name_TV)?.text?.endsWith(home.getString(UI.string.class_update_fail)) == true
            }
            // Sleeping and then letting pending work run gives any late install intent time to
            // appear before the check below.
            Thread.sleep(300)
            Drive.waitFor { true }
            assertTrue(generateSequence { app.nextStartedActivity }.none { it.action == Intent.ACTION_VIEW })
            // After the failure, the saved download version reads as empty.
            assertEquals("", SPUtils.getInstance().getString("KEY_DOWNLOAD_VERSION"))
        } finally {
            taken.deleteRecursively()
        }
    }

    @Test fun homeOffersASuggestedUpdateOnceAndAsksForUnknownSourcesBeforeInstalling() {
        server.publishUpdate("9.9.9", 1)
        val home = Drive.home(server)
        // Closing this dialog keeps Home open and saves 9.9.9 under KEY_VERSION.
        updateDialog().tap(UI.id.base_iv_close)
        assertEquals("9.9.9", SPUtils.getInstance().getString("KEY_VERSION"))
        assertFalse(home.isFinishing)
        // Going through the login screen leads to a second Home. Its check, the second request,
        // sends 9.9.9 as currentVersion, the value saved under KEY_VERSION.
        Drive.loginScreen()
        val again = Drive.next(HomeActivity::class.java)
        Drive.waitFor("the second check") { server.received("ebike-service/getUpdateVersion").size == 2 }
        assertEquals("9.9.9", server.received("ebike-service/getUpdateVersion")[1].get("currentVersion").asString)

        // Install rights are not granted in this test, so after the download a dialog asks first,
        // and its positive button opens the unknown-sources settings.
        app.grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        Drive.click(MeTest.meTab(again).requireView().findViewById(R.id.rl_version))
        updateDialog().tap(UI.id.btn_confirm)
        runUpdateService()
        Drive.waitFor("the unknown sources question") { (Drive.latestDialog() as? AlertDialog)?.isShowing == true }
        Drive.click((Drive.latestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE))
        assertTrue(generateSequence { app.nextStartedActivity }.any { it.action == Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES })
    }

    @Test fun closingAForcedUpdateFinishesEveryScreen() {
        server.publishUpdate("9.9.9", 2)
        val home = Drive.home(server)
        // BaseActivity keeps the first test's APP, where the screens are listed; the update code asks APP.instance.
        APP.instance = BaseActivity.getApp()
        // Closing this dialog finishes Home and leaves KEY_VERSION empty.
        updateDialog().tap(UI.id.base_iv_close)
        assertTrue(home.isFinishing)
        assertEquals("", SPUtils.getInstance().getString("KEY_VERSION"))
    }
}
