/*
 * Tests the store overview, its statistics screens and the form for the store's photo and notice,
 * and holds helpers that the other tests in this package share. gridItem waits for Home's grid
 * before looking up an entry. clickSheetItem answers the latest alert dialog's list and then runs
 * the main looper. fill types text into EditTexts by id. Each test opens the overview from Home's
 * 门店管理 entry and checks the requests and department d1 on its own server.
 */
package com.pelnetro.operation.store

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.contrarywind.view.WheelView
import com.pelnetro.operation.Drive
import com.pelnetro.operation.R
import com.pelnetro.operation.activity.store.PersonalStatisticsActivity
import com.pelnetro.operation.activity.store.StoreStatisticsNewActivity
import com.pelnetro.operation.activity.store.StoresActivity
import com.pelnetro.operation.activity.store.StoresModifyActivity
import com.pelnetro.operation.widget.LastInputEditText
import com.pelnetro.standin.depts
import com.pelnetro.ui_library.autoflowlayout.AutoFlowLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** The grid item [label] of Home, once the grid is shown, or null when Home has none. */
fun gridItem(home: Activity, label: String): View? {
    // A missing afl_index counts as zero children, so the wait goes on instead of throwing.
    Drive.waitFor("Home's grid") { (home.findViewById<AutoFlowLayout>(R.id.afl_index)?.childCount ?: 0) > 0 }
    return Drive.gridItem(home, label)
}

fun clickSheetItem(index: Int) {
    // An alert dialog must have been shown already. Idling the main looper lets work posted by the
    // item click run before the caller checks its effects.
    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index)
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * Fields are set in the given order; an id missing from the screen makes setText fail with a
 * NullPointerException.
 */
fun fill(screen: Activity, vararg fields: Pair<Int, String>) = fields.forEach { (id, text) -> screen.findViewById<EditText>(id).setText(text) }

/** The store overview, its statistics, and its photo and notice. */
@RunWith(RobolectricTestRunner::class)
class StoreTest {

    private val server = Drive.server()

    @After fun stop() = server.close()

    private fun stores(): StoresActivity {
        Drive.tapGrid(Drive.home(server), "门店管理")
        return Drive.next(StoresActivity::class.java)
    }

    @Test fun overviewAndClerkStatisticsOverAChosenRange() {
        val stores = stores()
        // The overview loads asynchronously; the test expects 3 chips and 0 GPS devices.
        Drive.waitFor("the overview") { stores.findViewById<TextView>(R.id.tv_sto_chip_num).text == "3" }
        assertEquals("0", stores.findViewById<TextView>(R.id.tv_sto_gps_num).text)

        Drive.click(stores.findViewById(R.id.tv_sto_up1))
        val clerks = Drive.next(StoreStatisticsNewActivity::class.java)
        val list = clerks.findViewById<RecyclerView>(R.id.rl_store_list)
        // The list shows two rows before a range is picked.
        Drive.rows(list, 2)

        // The range from three days ago: only the upload of two days ago is left.
        Drive.click(clerks.findViewById(R.id.tv_store_select_time))
        val picker = Drive.latestDialog()!!
        val from = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -3) }
        // Wheel indexes are offsets. The year wheel starts at 2017, months are 0-based as in
        // Calendar, and days start at 1, so day 5 of a month is index 4.
        picker.findViewById<WheelView>(R.id.year).pick(from[Calendar.YEAR] - 2017)
        picker.findViewById<WheelView>(R.id.month).pick(from[Calendar.MONTH])
        picker.findViewById<WheelView>(R.id.day).pick(from[Calendar.DAY_OF_MONTH] - 1)
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(from.time)
        assertEquals(day, picker.findViewById<TextView>(R.id.tv_start_date).text)
        Drive.click(picker.findViewById(R.id.tv_finish))
        Drive.rows(list, 1)
        Drive.rows(clerks.findViewById(R.id.rl_store_brand), 1)
        val asked = server.received("statisticalAnalysis-service/assStatisticsByOrgMember").last()
        // startTime must be the start of that day in the default time zone, since parsing the
        // yyyy-MM-dd text gives its midnight.
        assertEquals(SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(day)!!.time, asked.get("startTime").asLong)
        assertTrue(clerks.findViewById<TextView>(R.id.tv_store_select_time).text.startsWith(day))
        clerks.finish()

        // Opening the store's own statistics must send assStatisticsByOrg; the test only waits for
        // that request.
        Drive.click(stores.findViewById(R.id.tv_sto_per))
        Drive.next(PersonalStatisticsActivity::class.java)
        Drive.waitFor("the store's daily uploads") { server.received("statisticalAnalysis-service/assStatisticsByOrg").isNotEmpty() }
    }

    @Test fun photoAndNoticeAreSavedAfterTheirChecks() {
        val stores = stores()
        Drive.click(stores.findViewById(R.id.tv_get_settings))
        val modify = Drive.next(StoresModifyActivity::class.java)
        val notice = modify.findViewById<LastInputEditText>(R.id.et_org_notice)
        Drive.waitFor("the store's notice") { notice.text.toString() == "欢迎光临" }
        notice.setText("")
        // The notice is checked before the photo: an empty notice gives 请输入门店公告, then a missing
        // photo gives 请上传门店照片.
        Drive.click(modify.findViewById(R.id.btn_submit))
        assertEquals("请输入门店公告", Drive.toast())
        notice.setText("周一闭店")
        Drive.click(modify.findViewById(R.id.btn_submit))
        assertEquals("请上传门店照片", Drive.toast())

        // pickPhoto gets an extra index argument of 0 here, unlike the two-argument calls in the
        // other tests.
        Drive.pickPhoto(modify, modify.findViewById(R.id.iv_on_site_registration), 0)
        assertEquals("图片上传成功", Drive.toast())
        Drive.click(modify.findViewById(R.id.btn_submit))
        Drive.waitFor("the save") { modify.isFinishing }
        assertEquals("修改部门资料成功！", Drive.toast())
        val store = server.depts.first { it.get("id").asString == "d1" }
        assertEquals("周一闭店", store.get("orgNotice").asString)
        // The saved orgPic must be the end of an uploaded object's key.
        assertTrue(server.objects.keys.any { it.endsWith(store.get("orgPic").asString) })
    }

    @Test fun aNewNoticeKeepsTheStoredPhoto() {
        // The photo is set on the server record before the screen opens, so the form loads it.
        val store = server.depts.first { it.get("id").asString == "d1" }
        store.addProperty("orgPic", "upload/d1.jpg")
        Drive.click(stores().findViewById(R.id.tv_get_settings))
        val modify = Drive.next(StoresModifyActivity::class.java)
        val notice = modify.findViewById<LastInputEditText>(R.id.et_org_notice)
        Drive.waitFor("the store's notice") { notice.text.toString() == "欢迎光临" }
        notice.setText("周一闭店")
        // No photo is picked, yet the submit passes: the stored photo counts and is kept
        // unchanged.
        Drive.click(modify.findViewById(R.id.btn_submit))
        Drive.waitFor("the save") { modify.isFinishing }
        assertEquals(listOf("周一闭店", "upload/d1.jpg"), listOf(store.get("orgNotice").asString, store.get("orgPic").asString))
    }
}
