/*
 * Drives the institution screens under Robolectric against the server from Drive.server(), then
 * checks both what the screens show and what the server stored. ShadowGeocodeSearch stands in for
 * GeocodeSearch, so reverse geocoding answers at once with one fixed address, whatever point is
 * asked about. allViews and viewsIn walk a view tree in a fixed order, and the tests rely on that
 * order to pick check boxes and picker wheels by position. Most tests start from institutions(),
 * which opens the management list from Home's grid.
 */
package com.pelnetro.operation.store

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.gridlayout.widget.GridLayout
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.location.AMapLocation
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeAddress
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.contrarywind.view.WheelView
import com.pelnetro.common_library.SPUtils
import com.pelnetro.operation.Drive
import com.pelnetro.operation.R
import com.pelnetro.operation.activity.AddInstitutionActivity
import com.pelnetro.operation.activity.EditInstitutionActivity
import com.pelnetro.operation.activity.HomeActivity
import com.pelnetro.operation.activity.InstitutionManageActivity
import com.pelnetro.operation.activity.LookInstitutionActivity
import com.pelnetro.operation.activity.MapActivity
import com.pelnetro.operation.activity.store.StaffManageActivity
import com.pelnetro.operation.util.LocationUtils
import com.pelnetro.standin.depts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** Plays AMap's reverse-geocoding server, which can't be reached from here. */
@Implements(GeocodeSearch::class)
class ShadowGeocodeSearch {
    /**
     * Set by the app through setOnGeocodeSearchListener; getFromLocationAsyn needs it set first,
     * or its !! throws.
     */
    private var listener: GeocodeSearch.OnGeocodeSearchListener? = null

    @Implementation fun setOnGeocodeSearchListener(listener: GeocodeSearch.OnGeocodeSearchListener) {
        this.listener = listener
    }

    /**
     * Answers synchronously, inside the caller's own call, with rCode 1000, the code AMap uses for
     * success. The address is the same for any query point.
     */
    @Implementation fun getFromLocationAsyn(query: RegeocodeQuery) {
        val address = RegeocodeAddress().apply { province = "福建省"; city = "泉州市"; district = "晋江市"; formatAddress = "福建省泉州市晋江市世纪大道1号" }
        listener!!.onRegeocodeSearched(RegeocodeResult(query, address), 1000)
    }
}

/**
 * Lists the root first, then each child's subtree depth-first in child-index order. For a root
 * with children A (holding A1) and B, the result is root, A, A1, B. A view that is not a ViewGroup
 * gives just itself.
 */
fun allViews(root: View): List<View> = listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allViews(g.getChildAt(it)) } } ?: emptyList())

/**
 * Keeps the order of allViews, so positional picks such as boxes[2] or the wheel at index 1 depend
 * on layout order.
 */
inline fun <reified T : View> viewsIn(root: View): List<T> = allViews(root).filterIsInstance<T>()

/** Sub-institutions: create, list, view with their staff, edit and close; and which Home shows the entries. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowGeocodeSearch::class])
class InstitutionTest {

    // JUnit builds a new test instance for each test method, so each test gets its own server;
    // stop closes it after the test.
    private val server = Drive.server()

    @After fun stop() = server.close()

    // Enters the list through Home's 机构管理 entry and expects one row, 泉州丰泽分店, before a test changes
    // anything.
    private fun institutions(): InstitutionManageActivity {
        Drive.tapGrid(Drive.home(server), "机构管理")
        return Drive.next(InstitutionManageActivity::class.java).also { m ->
            Drive.rows(m.findViewById(R.id.rl_institution_list), 1)
        }
    }

    // Reads a view from the row at adapter position 0; the !! fails if that row is not laid out
    // yet.
    private fun row(list: RecyclerView, id: Int) = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(id)

    // Finds the server's stored department by name; first throws NoSuchElementException when none
    // matches.
    private fun dept(name: String) = server.depts.first { it.get("name").asString == name }

    @Test fun newSubInstitutionWithPhotoRegionAndMapPosition() {
        val manage = institutions()
        Drive.click(manage.findViewById(R.id.ll_add_institution))
        val add = Drive.next(AddInstitutionActivity::class.java)
        val services = add.findViewById<GridLayout>(R.id.gl_service)
        // The service boxes arrive after the screen loads, so the test waits for three children.
        // The first box is on and can't be unticked.
        Drive.waitFor("the services") { services.childCount == 3 }
        val boxes = viewsIn<CheckBox>(services)
        assertEquals(listOf("备案登记", "上牌服务", "保险服务"), boxes.map { it.text })
        assertTrue(boxes[0].isChecked && !boxes[0].isClickable)
        // Ticks 保险服务, so boxes 0 and 2 are on. With 备案登记 as sv1 and 保险服务 as sv4, this gives the
        // sv1,sv4 asserted at the end.
        Drive.click(boxes[2])
        add.findViewById<CheckBox>(R.id.cb_pay_way2).isChecked = true
        fill(add, R.id.et_name to "陈经理", R.id.et_institution_phone to "13800000010", R.id.et_institution_password to "abc123",
                R.id.et_institution_name to "泉州晋江分店", R.id.et_contact_phone to "0595-22000002", R.id.et_business_hours to "09:00-17:00")

        Drive.pickPhoto(add, add.findViewById(R.id.iv_institution_photos_tip))
        assertEquals("图片上传成功", Drive.toast())

        Drive.click(add.findViewById(R.id.iv_location))
        val map = Drive.next(MapActivity::class.java)
        // Confirming before any fix is reported must be refused with the GPS toast, and the map
        // stays open.
        Drive.click(map.findViewById(R.id.btn_confirm))
        assertEquals("无法获取到定位点，请检查是否开启GPS", Drive.toast())
        // Feeds a fix straight into the LocationUtils singleton; the second confirm then closes
        // the map.
        LocationUtils.getInstance().onLocationChanged(AMapLocation("gps").apply { latitude = 24.87; longitude = 118.58 })
        Drive.click(map.findViewById(R.id.btn_confirm))
        assertTrue(map.isFinishing)
        Drive.returnResult(add, map)
        // The detail address is the shadow's formatAddress with its province, city and district
        // removed: 福建省泉州市晋江市世纪大道1号 minus 福建省, 泉州市 and 晋江市 leaves 世纪大道1号.
        assertEquals("世纪大道1号", add.findViewById<EditText>(R.id.et_detail_address).text.toString())
        // The fields are expected about 0.006 above the fed 24.87 and 118.58, so the test does not
        // compare exact values. A delta of 0.002 accepts latitudes from 24.874 to 24.878.
        assertEquals(24.876, add.findViewById<EditText>(R.id.et_latitude).text.toString().toDouble(), 0.002)
        assertEquals(118.586, add.findViewById<EditText>(R.id.et_longitude).text.toString().toDouble(), 0.002)

        Drive.click(add.findViewById(R.id.tv_institution_region))
        val picker = Drive.latestDialog()!!.window!!.decorView
        // Setting the wheels at positions 1 and 2 to their index 1 is expected to give 福建省泉州市丰泽区.
        viewsIn<WheelView>(picker).let { it[1].pick(1); it[2].pick(1) }
        Drive.click(viewsIn<TextView>(picker).first { it.text == "确定" })
        assertEquals("福建省泉州市丰泽区", add.findViewById<TextView>(R.id.tv_institution_region).text.toString())

        Drive.click(add.findViewById(R.id.tv_get_settings))
        Drive.waitFor("the new institution") { add.isFinishing }
        Drive.returnResult(manage, add)
        Drive.rows(manage.findViewById(R.id.rl_institution_list), 2)
        val created = dept("泉州晋江分店")
        // The new institution is stored as a child of department d1.
        assertEquals("d1", created.get("parentId").asString)
        assertEquals("sv1,sv4", created.get("serviceContent").asString)
        // The county comes from the picked region, 丰泽区, not from the geocoded district 晋江市.
        assertEquals("丰泽区", created.get("county").asString)
        // The stored orgPic must be the end of an uploaded object's key, which ties the record to
        // the picked photo.
        assertTrue(server.objects.keys.any { it.endsWith(created.get("orgPic").asString) })
        val admin = server.accounts.first { it.get("phone").asString == "13800000010" }
        // The password is stored as the server's md5 of the typed text. The new admin gets
        // userType 3, the same value StaffTest expects for a promoted store manager.
        assertEquals(server.md5("abc123"), admin.get("password").asString)
        assertEquals(3, admin.get("userType").asInt)
    }

    @Test fun newSubInstitutionChecksEachField() {
        val manage = institutions()
        Drive.click(manage.findViewById(R.id.ll_add_institution))
        val add = Drive.next(AddInstitutionActivity::class.java)
        val save = add.findViewById<TextView>(R.id.tv_get_settings)
        // Each call taps save, expects one message, then fills only the field that message names,
        // so the next tap exposes the next check. This pins the order: phone, password, contact
        // name, institution name, photo, hours, region, detail address, longitude, latitude.
        fun saying(message: String, vararg fields: Pair<Int, String>) {
            Drive.click(save)
            assertEquals(message, Drive.toast())
            fill(add, *fields)
        }
        saying(add.getString(R.string.error_phone_num), R.id.et_institution_phone to "13800000004")
        saying(add.getString(R.string.error_password), R.id.et_institution_password to "abc123")
        saying(add.getString(R.string.error_name), R.id.et_name to "陈经理")
        saying(add.getString(R.string.error_institution_name), R.id.et_institution_name to "泉州晋江分店")
        // No fields follow, because the photo has to be picked, not typed.
        saying("机构照片不能为空")
        Drive.pickPhoto(add, add.findViewById(R.id.iv_institution_photos_tip))
        assertEquals("图片上传成功", Drive.toast())
        saying("营业时间不能为空", R.id.et_business_hours to "09:00-17:00")
        saying("所在地区不能为空")
        // The region is set on the TextView directly instead of through the picker.
        add.findViewById<TextView>(R.id.tv_institution_region).text = "福建省泉州市丰泽区"
        saying("详细地址不能为空", R.id.et_detail_address to "世纪大道1号")
        saying("经度不能为空", R.id.et_longitude to "118.58")
        saying("纬度不能为空", R.id.et_latitude to "24.87")
        // None of the refused saves may reach addDept on the server.
        assertTrue(server.received("ebikeDept-service/addDept").isEmpty())
        Drive.click(save)
        // 13800000004 already belongs to 陈主管, the admin of the listed 泉州丰泽分店, so the server
        // refuses and the screen shows its message.
        Drive.waitFor("the server's answer") { Drive.toast() == "该手机号已注册" }
    }

    @Test fun viewEditAndCloseASubInstitution() {
        val manage = institutions()
        val list = manage.findViewById<RecyclerView>(R.id.rl_institution_list)
        assertEquals("泉州丰泽分店", row(list, R.id.tvInstitutionName).text)
        // The manager cell is institution_user_name_account formatted with the admin's name and
        // phone.
        assertEquals(manage.getString(R.string.institution_user_name_account, "陈主管", "13800000004"), row(list, R.id.tvManageInfo).text)

        Drive.click(row(list, R.id.tvLook))
        val look = Drive.next(LookInstitutionActivity::class.java)
        Drive.waitFor("the details") { look.findViewById<TextView>(R.id.tv_institution_name).text == "泉州丰泽分店" }
        // Service and pay-way labels are read in layout order.
        assertEquals(listOf("备案登记", "上牌服务"), viewsIn<TextView>(look.findViewById(R.id.gl_service)).map { it.text })
        assertEquals(listOf("现金", "微信"), viewsIn<TextView>(look.findViewById(R.id.gl_pay_way)).map { it.text })
        assertEquals("福建省泉州市丰泽区", look.findViewById<TextView>(R.id.tv_institution_region).text)
        Drive.click(look.findViewById(R.id.tv_get_settings))
        val people = Drive.next(StaffManageActivity::class.java)
        Drive.rows(people.findViewById(R.id.rl_staff_list), 1)
        // The sub-institution's staff are listed, but the add entry is hidden.
        assertEquals(View.GONE, people.findViewById<View>(R.id.ll_add_staff).visibility)
        people.finish()
        look.finish()

        Drive.click(row(list, R.id.tvModify))
        var edit = Drive.next(EditInstitutionActivity::class.java)
        // Waits until the form holds the admin's name and all three service boxes before editing.
        Drive.waitFor("the form") { edit.findViewById<EditText>(R.id.et_name).text.toString() == "陈主管" && edit.findViewById<GridLayout>(R.id.gl_service).childCount == 3 }
        fill(edit, R.id.et_institution_name to "泉州丰泽旗舰店")
        // With the password field left empty, the save is refused with login_password_limit, so an
        // edit has to set a password.
        Drive.click(edit.findViewById(R.id.tv_get_settings))
        assertEquals(edit.getString(R.string.login_password_limit), Drive.toast())
        fill(edit, R.id.et_institution_password to "xyz789")
        Drive.click(edit.findViewById(R.id.tv_get_settings))
        Drive.waitFor("the save") { edit.isFinishing }
        Drive.returnResult(manage, edit)
        Drive.waitFor("the new name") { row(list, R.id.tvInstitutionName).text == "泉州丰泽旗舰店" }
        assertEquals(server.md5("xyz789"), server.accounts.first { it.get("phone").asString == "13800000004" }.get("password").asString)
        // Services stay as loaded: 备案登记 and 上牌服务, shown on the look screen, are sv1 and sv3.
        assertEquals("sv1,sv3", dept("泉州丰泽旗舰店").get("serviceContent").asString)

        Drive.click(row(list, R.id.tvModify))
        edit = Drive.next(EditInstitutionActivity::class.java)
        Drive.click(edit.findViewById(R.id.btn_close_institution))
        // Closing asks through a sheet, and item 0 confirms it.
        clickSheetItem(0)
        Drive.waitFor("the closing") { edit.isFinishing }
        Drive.returnResult(manage, edit)
        // A closed institution stays in the list but its edit button is hidden, and the server
        // marks it with status 2.
        Drive.waitFor("the closed row") { row(list, R.id.tvModify).visibility == View.GONE }
        assertEquals(2, dept("泉州丰泽旗舰店").get("status").asInt)
    }

    @Test fun homeShowsTheEntriesByUserTypeAndSubInstitutions() {
        // 13800000004 is the admin of the listed sub-institution; its Home shows 门店管理 but not
        // 机构管理.
        Drive.fillLogin(Drive.loginScreen(), "13800000004", "abc123")
        var home = Drive.next(HomeActivity::class.java)
        assertNotNull(gridItem(home, "门店管理"))
        assertNull(gridItem(home, "机构管理"))
        home.finish()
        // Empties the token the first login stored under operation_user before logging in as the
        // second user.
        SPUtils.getInstance("operation_user").put("token", "")
        // 13800000002, the clerk 李店员 in StaffTest's list, sees neither entry.
        Drive.fillLogin(Drive.loginScreen(), "13800000002", "abc123")
        home = Drive.next(HomeActivity::class.java)
        assertNull(gridItem(home, "门店管理"))
        assertNull(gridItem(home, "机构管理"))
    }
}
