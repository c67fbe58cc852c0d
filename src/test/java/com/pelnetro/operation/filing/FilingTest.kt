/*
 * Drives the e-bike filing screens end to end under Robolectric against the fake server from
 * Drive.server(). Each test reaches a form from Home's popup, the record list or a direct intent.
 * It fills the form through helpers that imitate scanning, typing, the plate dialog and photo
 * picks. Then it checks what the server received and which screen opens next. The helpers share
 * the server field and must follow the form's order, because several wait for a server reply or a
 * toast before returning.
 */
package com.pelnetro.operation.filing

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import cn.bingoogolapple.qrcode.zbar.ZBarView
import com.baidu.ocr.sdk.OCR
import com.baidu.ocr.ui.camera.CameraActivity
import com.google.gson.JsonObject
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx
import com.pelnetro.common_library.SPUtils
import com.pelnetro.common_library.TimeUtils
import com.pelnetro.operation.Drive
import com.pelnetro.operation.R
import com.pelnetro.operation.text
import com.pelnetro.operation.activity.MainActivity
import com.pelnetro.operation.activity.MyRecordActivity
import com.pelnetro.operation.activity.NoPlateNoActivity
import com.pelnetro.operation.activity.PayResultActivity
import com.pelnetro.operation.activity.PaySelectActivity
import com.pelnetro.operation.entity.result.OrderDTO
import com.pelnetro.operation.widget.OnMultiClickListener
import com.pelnetro.operation.widget.ScanActivity
import com.pelnetro.standin.filings
import com.pelnetro.standin.ownerAuth
import com.pelnetro.standin.servicePackages
import com.pelnetro.standin.smsCodes
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Filing an e-bike from Home's 更多 popup, the plate-less filing, and fixing a rejected filing. */
@RunWith(RobolectricTestRunner::class)
class FilingTest {

    /**
     * JUnit builds a new instance for each test method, so every test gets its own server with the
     * seeded data, which some tests change before opening a screen.
     */
    private val server = Drive.server()

    /**
     * Runs after every test, failed ones included, so no server outlives its test.
     */
    @After fun stop() = server.close()

    /**
     * Standard filing: the non-GPS choice, a scanned tag, owner, name, VIN, plate and three photos
     * (the ID card through sheet item 2), ending on the payment screen.
     */
    @Test fun standardFilingReachesTheServerWithTheTypedFieldsAndPhotosThenGoesToPayment() {
        val main = open(R.id.tv_pop_record, MainActivity::class.java)
        // The package list must have been requested before rb_no is tapped, so the switch applies
        // to loaded packages.
        Drive.waitFor("the GPS packages") { server.received("admin-package-service/getServicePackageList").isNotEmpty() }
        Drive.click(main.findViewById(R.id.rb_no))
        Drive.waitFor("the packages") { main.text(R.id.tv_gpsrecord_select_type) == "备案登记服务" }
        Drive.click(main.findViewById(R.id.iv_scan))
        // The decoded text lands in the tag field, as the tagNo assertion below expects.
        scan(main, "35050000000009")
        // owner returns the phone, so the expected map can reuse it.
        val phone = owner(main, "13700000009")
        // No ownerAuth entry is set for this phone, unlike the GPS test, so the tip shows "未认证".
        assertEquals("未认证", main.text(R.id.tv_user_phone_tip))
        main.findViewById<EditText>(R.id.et_real_name).setText("王五")
        val card = photo(main, R.id.iv_id_card_tip, 2)
        main.findViewById<EditText>(R.id.et_vin_tag).setText("LW0000000009")
        // Only the digits after the prefix are typed; the upload's plateNo "泉州A12345" shows the
        // dialog prepends the region prefix.
        plate(main, "A12345")
        val bike = photo(main, R.id.iv_vehicle_photos_tip)
        val form = photo(main, R.id.iv_three_certificates_tip)
        submit(main.findViewById(R.id.btn_sure))

        val pay = Drive.next(PaySelectActivity::class.java)
        // single() fails on zero or on more than one upload, so this also proves the form
        // submitted once.
        val sent = server.received("record-service/outlineUploadRecordV3").single()
        // Only these seven keys are compared; any other upload fields are ignored. "sp3" and "3"
        // are the package the screen selected after rb_no.
        assertEquals(mapOf("tagNo" to "35050000000009", "phone" to phone, "strName" to "王五", "vinNo" to "LW0000000009",
                "plateNo" to "泉州A12345", "servicePackageId" to "sp3", "serviceType" to "3"),
                sent.entrySet().filter { it.key in setOf("tagNo", "phone", "strName", "vinNo", "plateNo", "servicePackageId", "serviceType") }
                        .associate { it.key to it.value.asString })
        // Photo fields hold object keys; server.objects maps each key to its stored bytes, so
        // equal arrays prove each slot uploaded its own picture and no two were swapped.
        assertArrayEquals(bike, server.objects[sent.get("ebikeFrontPic").asString])
        assertArrayEquals(form, server.objects[sent.get("compositePic").asString])
        assertArrayEquals(card, server.objects[sent.get("cardFrontPic").asString])
        // The order handed to payment under KEY_DATA must carry the order id the server created
        // for this filing and the price "30".
        val order = pay.intent.getSerializableExtra("KEY_DATA") as OrderDTO
        assertEquals(server.filings.last().get("orderId").asString to "30", order.id to order.price)
        // A successful submit clears the tag and name fields.
        assertEquals(listOf("", ""), listOf(main.text(R.id.et_electronic_tag), main.text(R.id.et_real_name)))
        // The counter in the "operation_user" preferences is keyed by Drive.PHONE plus today's
        // date string; one filing today makes it 1.
        assertEquals(1, SPUtils.getInstance("operation_user").getInt(Drive.PHONE + TimeUtils.getNowDateString(), 0))
    }

    @Test fun gpsFilingSendsTheScannedDeviceAndPaysAtOnceWhenOnlinePayIsOff() {
        // With isOnpay 0 on the first account, submitting pays at once, so PayResultActivity opens
        // instead of PaySelectActivity.
        server.accounts.first().getAsJsonObject("depConfig").addProperty("isOnpay", 0)
        // Auth value 3 for this phone makes the tip read "认证通过" and hides the ID card row, so no
        // card photo is taken.
        server.ownerAuth["13700000008"] = 3
        val main = open(R.id.tv_pop_record_gps, MainActivity::class.java)
        Drive.waitFor("the packages") { main.text(R.id.tv_gpsrecord_select_type) == "GPS备案服务" }
        Drive.click(main.findViewById(R.id.iv_gps_scan))
        // The scanned text has fields split by "#"; the upload's gpsDeviceNo is its last field
        // "868120000000001".
        scan(main, "GPS#T1#868120000000001")
        main.findViewById<EditText>(R.id.et_electronic_tag).setText("35050000000008")
        owner(main, "13700000008")
        assertEquals("认证通过" to View.GONE, main.text(R.id.tv_user_phone_tip) to main.findViewById<View>(R.id.rl_id_card).visibility)
        main.findViewById<EditText>(R.id.et_vin_tag).setText("LW0000000008")
        plate(main, "B54321")
        photo(main, R.id.iv_vehicle_photos_tip)
        photo(main, R.id.iv_three_certificates_tip)
        submit(main.findViewById(R.id.btn_sure))

        Drive.next(PayResultActivity::class.java)
        val sent = server.received("record-service/outlineUploadRecordV3").single()
        assertEquals(listOf("868120000000001", "sp6", "6"), listOf("gpsDeviceNo", "servicePackageId", "serviceType").map { sent.get(it).asString })
        // Exactly one payOrder request, for the new filing's order id, with payType "4" and
        // transactType "0".
        val paid = server.received("order-service/payOrder").single()
        assertEquals(listOf(server.filings.last().get("orderId").asString, "4", "0"),
                listOf("orderId", "payType", "transactType").map { paid.get(it).asString })
    }

    @Test fun plateLessFilingWithTheFreePackageEndsWithoutPayment() {
        // isFree 1 adds the entry that the list pick below selects.
        server.accounts.first().getAsJsonObject("depConfig").addProperty("isFree", 1)
        val screen = open(R.id.tv_no_plateno_record, NoPlateNoActivity::class.java)
        Drive.waitFor("the GPS packages") { server.received("admin-package-service/getServicePackageList").isNotEmpty() }
        Drive.click(screen.findViewById(R.id.rb_no))
        Drive.waitFor("the packages") { screen.text(R.id.tv_gpsrecord_select_type) == "备案登记服务" }
        Drive.click(screen.findViewById(R.id.ll_gpsrecord_select))
        // Position 1 is the list's second entry; after it the screen shows "不要服务" with a total of
        // "0".
        windowView(R.id.base_listview, ListView::class.java).performItemClick(null, 1, 0)
        assertEquals("不要服务" to "0", screen.text(R.id.tv_gpsrecord_select_type) to screen.text(R.id.tv_total_num))
        screen.findViewById<EditText>(R.id.et_electronic_tag).setText("35050000000007")
        owner(screen, "13700000007")
        screen.findViewById<EditText>(R.id.et_real_name).setText("赵六")
        photo(screen, R.id.iv_id_card_tip, 3)
        screen.findViewById<EditText>(R.id.et_vin_num).setText("LW0000000007")
        photo(screen, R.id.iv_vehicle_photos_tip)
        photo(screen, R.id.iv_three_certificates_tip)
        submit(screen.findViewById(R.id.btn_sure))

        // No payment screen follows; success shows only as a toast, after which the name field is
        // cleared.
        Drive.waitFor("the filing") { Drive.toast() == "信息已上传成功" }
        assertEquals("", screen.text(R.id.et_real_name))
        val sent = server.received("record-service/outlineUploadRecordV3").single()
        // The upload is flagged plate-less and carries the VIN from et_vin_num; plateNo is left
        // out entirely rather than sent empty.
        assertEquals(listOf("true", "sp3f", "LW0000000007"), listOf("isWithoutPlateNo", "servicePackageId", "vinNo").map { sent.get(it).asString })
        assertTrue(sent.get("plateNo") == null)
        // Exactly one stored filing has this tag, so the submit was not sent twice.
        assertEquals(1, server.filings.count { it.get("tagNo")?.asString == "35050000000007" })
    }

    @Test fun aRejectedFilingIsFixedFromTheRecordListAndResubmitted() {
        // Seeds a status-4 filing with a remark. picIds joins two old photo keys with "^_^#^_^",
        // and the resubmission later keeps the second key as compositePic.
        server.filings += server.gson.fromJson("""{"id":"e9","recordId":"e9","status":4,"statusCN":"备案不通过","recordType":1,
            "serviceType":3,"createTime":"1709500000000","tagNo":"35050000000006","plateNo":"泉州C00006","phone":"13700000006",
            "vinNo":"LW0000000006","bikeType":1,"vehicleType":1,"remark":"车辆照片不清晰","picIds":"upload/old.jpg^_^#^_^upload/oldform.jpg",
            "cardFrontPic":"upload/0123456789abcdef0123456789abcdef.jpg"}""", JsonObject::class.java)
        val records = open(R.id.tv_look_record, MyRecordActivity::class.java)
        // Page 4 of the pager lists this record; rows are then matched by their plate text.
        records.findViewById<ViewPager>(R.id.vp_my_record).currentItem = 4
        Drive.waitFor("the rejected record") { rows(records).any { it.text(R.id.tv_plate_no).contains("C00006") } }
        val row = rows(records).first { it.text(R.id.tv_plate_no).contains("C00006") }
        // A rejected row's button reads "完善备案" and opens MainActivity filled from the record.
        assertEquals("完善备案", row.text(R.id.btn_detail))
        Drive.click(row.findViewById(R.id.btn_detail))

        val main = Drive.next(MainActivity::class.java)
        Drive.waitFor("the record") { main.text(R.id.et_electronic_tag) == "35050000000006" }
        assertEquals("车辆照片不清晰" to View.VISIBLE, main.text(R.id.tv_remark) to main.findViewById<View>(R.id.ll_remark).visibility)
        Drive.waitFor("the owner's status") { main.text(R.id.tv_user_phone_tip) == "未认证" }
        Drive.click(main.findViewById(R.id.tv_get_verification_code))
        Drive.waitFor("the code") { server.smsCodes["13700000006"] != null }
        main.findViewById<EditText>(R.id.et_verification_code).setText(server.smsCodes["13700000006"])
        // Submitting before a new vehicle photo is picked is refused with a toast and sends
        // nothing.
        submit(main.findViewById(R.id.btn_upload))
        assertEquals("车辆照片不能为空", Drive.toast())
        val bike = photo(main, R.id.iv_vehicle_photos, 1)
        submit(main.findViewById(R.id.btn_upload))

        // The screen finishing marks the resubmission as done.
        Drive.waitFor("the resubmission") { main.isFinishing }
        val record = server.filings.first { it.get("id").asString == "e9" }
        // The record moves from status 4 to 3, takes the new vehicle photo, keeps the old
        // composite key, and an app broadcast with this action is sent.
        assertEquals(3, record.get("status").asInt)
        assertArrayEquals(bike, server.objects[record.get("ebikeFrontPic").asString])
        assertEquals("upload/oldform.jpg", record.get("compositePic").asString)
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents.any { it.action == "com.pelnetro.operation.record" })
    }

    @Test fun aFilingOpenedToReadOffersItsPackagesAfterARefresh() {
        Drive.home(server)
        // Type 3 with KEY_ID "e1" opens the seeded record e1 instead of a blank form.
        val main = Drive.start(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
                .putExtra(MainActivity.extraTypeKey, 3).putExtra("KEY_ID", "e1"))
        Drive.waitFor("the record") { main.text(R.id.et_electronic_tag) == "35050000000001" }
        // waitFor repeats autoRefresh until it returns true, that is until the layout accepts a
        // pull after the first load.
        Drive.waitFor("the pull after the first load") { main.findViewById<SmartRefreshLayout>(R.id.main_refresh_layout).autoRefresh() }
        // Two package requests mean the opening load made one and the refresh the other; the label
        // must also be filled.
        Drive.waitFor("the packages") { server.received("admin-package-service/getServicePackageList").size == 2 && main.text(R.id.tv_gpsrecord_select_type).isNotEmpty() }
        Drive.click(main.findViewById(R.id.ll_gpsrecord_select))
        // The package popup showing proves the refreshed record offers a choice.
        assertTrue(windowView(R.id.base_listview, ListView::class.java).isShown)
    }

    @Test fun theFormChecksEachFieldInTurnAndSendsNothingUntilAllPass() {
        // With no packages on the server, the last check cannot pass and ends at "请选择服务".
        server.servicePackages.clear()
        val main = open(R.id.tv_pop_record, MainActivity::class.java)
        Drive.waitFor("the packages") { server.received("admin-package-service/getServicePackageList").isNotEmpty() }
        val sure = main.findViewById<View>(R.id.btn_sure)
        // Each pair is an action and the toast expected on the next submit. The form reports only
        // the first failing field, so each step fixes one field and exposes the next. For example,
        // a 13-digit tag gives the length message, and a 14-digit one moves on to the GPS tag
        // check.
        val steps = listOf<Pair<() -> Any, String>>(
                { main.findViewById<EditText>(R.id.et_electronic_tag).setText("3505000000000") } to "电子标签不能少于14位",
                { main.findViewById<EditText>(R.id.et_electronic_tag).setText("35050000000005") } to "请输入正确的GPS设备标签",
                { main.findViewById<EditText>(R.id.et_gps_tag).setText("868120000000005") } to "手机号不能少于11位",
                { owner(main, "13700000005", code = false) } to "验证码不能少于6位",
                { main.findViewById<EditText>(R.id.et_verification_code).setText("12345") } to "验证码不能少于6位",
                { main.findViewById<EditText>(R.id.et_verification_code).setText("123456") } to "车架号不能为空",
                { main.findViewById<EditText>(R.id.et_vin_tag).setText("LW0000000005") } to "车牌号不能为空",
                { plate(main, "D00005") } to "身份证照片不能为空",
                { photo(main, R.id.iv_id_card_tip, 3) } to "车辆照片不能为空",
                { photo(main, R.id.iv_vehicle_photos_tip) } to "登记表照片不能为空",
                { photo(main, R.id.iv_three_certificates_tip) } to "请选择服务")
        // An empty form fails first on the tag.
        submit(sure)
        assertEquals("电子标签不能少于14位", Drive.toast())
        for ((act, message) in steps) {
            act()
            submit(sure)
            assertEquals(message, Drive.toast())
        }
        // No step reached the upload endpoint.
        assertTrue(server.received("record-service/outlineUploadRecordV3").isEmpty())
        // Back opens a confirmation dialog; its positive button finishes the screen.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        val confirm = Drive.latestDialog() as AlertDialog
        assertEquals("确定退出当前页面？", shadowOf(confirm).message)
        Drive.click(confirm.getButton(DialogInterface.BUTTON_POSITIVE))
        assertTrue(main.isFinishing)
    }

    @Test fun theIdCardCameraUploadsOnlyAWholeReading() {
        val main = open(R.id.tv_pop_record, MainActivity::class.java)
        // One shot queues an upload, picks the sheet's first item, returns 64 camera bytes to the
        // screen, then feeds the OCR result [read] and runs the main looper.
        fun shot(read: String) {
            Drive.uploadReady()
            Drive.click(main.findViewById(R.id.iv_id_card_tip))
            shadowOf(Drive.latestDialog() as AlertDialog).clickOnItem(0)
            val camera = Drive.next(CameraActivity::class.java)
            assertTrue(camera.deliver(ByteArray(64) { it.toByte() }))
            Drive.returnResult(main, camera)
            assertTrue(OCR.getInstance().deliver(read))
            idle()
        }
        // A reading with only a name is rejected with a toast, and nothing is stored.
        shot("""{"name":{"words":"王五"}}""")
        assertEquals("身份证识别错误，请重新识别", Drive.toast())
        assertTrue(server.objects.isEmpty())
        // A full reading fills the name and stores exactly one object.
        shot("""{"name":{"words":"王五"},"idNumber":{"words":"350502199001011234"},"gender":{"words":"男"},"birthday":{"words":"19900101"},"address":{"words":"泉州市丰泽区"}}""")
        Drive.waitFor("the upload") { Drive.toast() == "图片上传成功" }
        assertEquals("王五", main.text(R.id.et_real_name))
        assertEquals(1, server.objects.size)
    }

    /** Opens the 更多 popup on Home and taps [item]; returns the screen it opens. */
    private fun <T : Activity> open(item: Int, cls: Class<T>): T {
        // The 更多 popup opens in its own window, outside the activity's view tree, so the item is
        // found through windowView.
        val home = Drive.home(server)
        home.findViewById<BottomNavigationViewEx>(R.id.bnve_home).selectedItemId = R.id.tab_more
        Drive.click(windowView(item, View::class.java))
        return Drive.next(cls)
    }

    /** Types the owner's phone, waits for the auth status and, unless told otherwise, gets and types the SMS code. */
    private fun owner(screen: Activity, phone: String, code: Boolean = true): String {
        screen.findViewById<EditText>(R.id.et_user_phone).setText(phone)
        // Any tip text means the owner's auth status has come back.
        Drive.waitFor("the owner's status") { screen.text(R.id.tv_user_phone_tip).isNotEmpty() }
        if (code) {
            Drive.click(screen.findViewById(R.id.tv_get_verification_code))
            // Waits for the button text ending in "秒后可重发", then types the code the server stored;
            // getValue throws if none exists for this phone.
            Drive.waitFor("the code") { screen.text(R.id.tv_get_verification_code).endsWith("秒后可重发") }
            screen.findViewById<EditText>(R.id.et_verification_code).setText(server.smsCodes.getValue(phone))
        }
        return phone
    }

    /** Plays the camera: the scanner decodes [text]; its result goes back to [screen]. */
    private fun scan(screen: Activity, text: String) {
        val scanner = Drive.next(ScanActivity::class.java)
        scanner.findViewById<ZBarView>(R.id.zbarview).deliver(text)
        // Hands the scanner's result code and intent to the screen's onActivityResult, then runs
        // the queued main-thread work.
        shadowOf(screen).receiveResult(scanner.intent, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        idle()
    }

    /** Taps the plate row and types [number] after the region's prefix in the plate dialog. */
    private fun plate(screen: Activity, number: String) {
        Drive.click(screen.findViewById(R.id.tv_number_plate))
        val dialog = Drive.latestDialog() as AlertDialog
        // The dialog's first EditText in depth-first order takes the number.
        dialog.window!!.decorView.find(EditText::class.java)!!.setText(number)
        Drive.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE))
    }

    /** Taps a photo slot (and the sheet's [item]), picks a fresh small image in the gallery and waits for its upload. */
    private fun photo(screen: Activity, slot: Int, item: Int? = null): ByteArray =
            Drive.pickPhoto(screen, screen.findViewById(slot), item).readBytes().also { assertEquals("图片上传成功", Drive.toast()) }

    /** Taps a submit button as a user does, past its double-tap guard. */
    private fun submit(button: View) {
        // The field is declared on OnMultiClickListener, so setLong throws if the button's
        // listener is not one.
        val listener = shadowOf(button).onClickListener
        // A zero lastClickTime keeps the tap from being dropped as a repeat of the previous one.
        OnMultiClickListener::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(listener, 0)
        Drive.click(button)
    }

    /**
     * Only attached children of shown RecyclerViews are collected, so rows outside the laid-out
     * area are missing.
     */
    private fun rows(records: MyRecordActivity): List<View> = records.window.decorView.all(RecyclerView::class.java)
            .filter { it.isShown }.flatMap { list -> (0 until list.childCount).map { list.getChildAt(it) } }

    /**
     * Runs every task queued on the main looper before returning.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()


    /**
     * Depth-first, each view before its children.
     */
    private fun <T : View> View.all(cls: Class<T>): List<T> =
            (if (cls.isInstance(this)) listOf(cls.cast(this)) else emptyList()) +
                    ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all(cls) } } ?: emptyList())

    /**
     * The first match in that order, or null when none.
     */
    private fun <T : View> View.find(cls: Class<T>): T? = all(cls).firstOrNull()

    /** A view in any window shown, popups included, newest window first. */
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> windowView(id: Int, cls: Class<T>): T {
        // Reads WindowManagerGlobal's private mViews by reflection: the root of every added
        // window, dialogs and popups included.
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
        // Reversed so the newest window wins; firstNotNullOf throws when no window has the id, and
        // cast throws on a wrong type.
        return cls.cast(views.asReversed().firstNotNullOf { it.findViewById<View>(id) })
    }
}
