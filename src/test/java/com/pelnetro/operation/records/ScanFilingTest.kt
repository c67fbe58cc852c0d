/*
 * Tests scanning and the filing flows that hang off it under Robolectric against the server from
 * Drive.server(). The scan helper delivers a code to the scanner screen the app has just opened
 * and passes any result back to the screen that asked for it, and typePlate fills the plate
 * dialog. The code helper builds the JSON payload that the app sends to different screens based on
 * its type. The tests cover the group filing form and its checks, the GPS upgrade with its
 * payment, how scanned codes are routed, the on-site registration search and scan, and the
 * self-registration QR code. Many of them use the server's recorded requests and its stored
 * filings, registrations, orders and department config.
 */
package com.pelnetro.operation.records

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.bingoogolapple.qrcode.zbar.ZBarView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.pelnetro.operation.Drive
import com.pelnetro.operation.R
import com.pelnetro.operation.text
import com.pelnetro.operation.activity.BaseActivity
import com.pelnetro.operation.activity.GPSRecordActivity
import com.pelnetro.operation.activity.GroupRecordActivity
import com.pelnetro.operation.activity.HomeActivity
import com.pelnetro.operation.activity.MainActivity
import com.pelnetro.operation.activity.MyRecordActivity
import com.pelnetro.operation.activity.OnSiteRegistrationActivity
import com.pelnetro.operation.activity.PayResultActivity
import com.pelnetro.operation.activity.PaySelectActivity
import com.pelnetro.operation.activity.QrCodePayOrderActivity
import com.pelnetro.operation.activity.RegistrationRecordActivity
import com.pelnetro.operation.activity.VerificationHistoryActivity
import com.pelnetro.operation.activity.VerificationRecordActivity
import com.pelnetro.operation.config.RegionConfig
import com.pelnetro.operation.entity.result.EbikeRecordDTO
import com.pelnetro.operation.entity.result.OrderDTO
import com.pelnetro.operation.widget.ScanActivity
import com.pelnetro.standin.depConfig
import com.pelnetro.standin.filings
import com.pelnetro.standin.order
import com.pelnetro.standin.registrations
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Hands [code] to the scanner screen the app opened, as its camera would, and returns its answer to [caller]. */
fun scan(caller: Activity, code: String): ScanActivity {
    // The calling code must already have started the scanner, for example by tapping a scan icon
    // or the home grid entry.
    val scan = Drive.next(ScanActivity::class.java)
    // Hands the code to the scanner view as if the camera had read it, and expects the view to
    // accept it.
    assertTrue(scan.findViewById<ZBarView>(R.id.zbarview).deliver(code))
    val answer = shadowOf(scan)
    // Some codes are handled by the scanner screen itself, such as plain text or a link. It passes
    // no result back for those, so nothing is delivered to the caller.
    if (scan.isFinishing && answer.resultIntent != null)
        // Robolectric matches the result to the caller's pending request by this intent's target
        // and calls the caller's onActivityResult with the scanner's result code and data.
        shadowOf(caller).receiveResult(Intent(caller, ScanActivity::class.java), answer.resultCode, answer.resultIntent)
    // A wait whose condition already holds gives the result handling one pass before the test goes
    // on.
    Drive.waitFor { true }
    return scan
}

fun typePlate(plate: String) {
    // The plate dialog is a platform AlertDialog rather than an AppCompat one.
    val dialog = Drive.latestDialog() as AlertDialog
    // Depth-first search of the view tree that returns the first EditText found, or null if there
    // is none.
    fun find(v: View): EditText? = v as? EditText ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
    // The test types only the part after the region prefix. For example, G00001 later appears as
    // 泉州G00001 in the request.
    find(dialog.window!!.decorView)!!.setText(plate)
    Drive.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE))
}

/** Group filing, GPS upgrade, scan-to-verify and on-site registration. */
@RunWith(RobolectricTestRunner::class)
class ScanFilingTest {

    private val server = Drive.server()
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    @After fun stop() = server.close()

    /**
     * Builds the JSON payload of a scanned QR code. For example, code(11, "e1") gives
     * {"type":11,"data":{"recordId":"e1"}}.
     */
    private fun code(type: Int, id: String) = """{"type":$type,"data":{"recordId":"$id"}}"""

    /**
     * Opens the scanner from the home grid, then delivers the code.
     */
    private fun scanFromHome(home: HomeActivity, code: String) {
        Drive.tapGrid(home, "扫码核销")
        scan(home, code)
    }

    private fun group(): GroupRecordActivity {
        val home = Drive.home(server)
        // Selecting the bottom tab tab_more opens a popup instead of a page. Its group filing
        // entry starts GroupRecordActivity.
        home.findViewById<BottomNavigationView>(R.id.bnve_home).selectedItemId = R.id.tab_more
        Drive.click(app.latestPopupWindow.contentView.findViewById(R.id.tv_pop_record_jituan))
        return Drive.next(GroupRecordActivity::class.java)
    }

    @Test fun groupFilingFromTheMorePopupSubmitsAndStartsAgain() {
        val group = group()
        Drive.click(group.findViewById(R.id.iv_scan))
        // The scanned tag fills the electronic tag field and becomes the request's tagNo.
        scan(group, "35050000000009")
        group.findViewById<EditText>(R.id.et_group_phone).setText("13912345678")
        group.findViewById<EditText>(R.id.et_real_name).setText("泉州物流")
        // Typing the phone starts an account check whose result appears in the tip next to it.
        Drive.waitFor("the account check") { group.findViewById<TextView>(R.id.tv_group_phone_tip).text == "已认证" }
        Drive.click(group.findViewById(R.id.tv_number_plate))
        typePlate("G00001")
        Drive.pickPhoto(group, group.findViewById(R.id.iv_vehicle_photos_tip))
        Drive.pickPhoto(group, group.findViewById(R.id.iv_three_certificates_tip))
        Drive.click(group.findViewById(R.id.btn_upload))
        Drive.waitFor("the filing") { Drive.toast() == "上传成功" }
        val sent = server.received("ebike-service/submitEnterpriseRecord").single()
        // The request carries the tag, the phone, the plate with its region prefix, and the name.
        assertEquals(listOf("35050000000009", "13912345678", "泉州G00001", "泉州物流"), listOf("tagNo", "phone", "plateNo", "strName").map { sent.get(it).asString })
        // Both photos are sent as paths from the upload step, which start with upload/.
        assertTrue(sent.get("ebikeFrontPic").asString.startsWith("upload/") && sent.get("compositePic").asString.startsWith("upload/"))
        // After success the form is reset for the next bike: tag and phone are cleared, while the
        // name is kept.
        assertEquals(listOf("", "", "泉州物流"), listOf(R.id.et_electronic_tag, R.id.et_group_phone, R.id.et_real_name).map { group.findViewById<TextView>(it).text.toString() })

        Drive.click(BaseActivity.getRightTextView(group))
        val pending = Drive.next(MyRecordActivity::class.java)
        // The new filing waits for review, so it is listed on the pending tab at position 3.
        assertEquals("泉州G00001", page(pending, R.id.vp_my_record, 3, 1).single().text(R.id.tv_plate_no))
    }

    @Test fun groupFilingChecksTheFormAndAsksBeforeLeaving() {
        val group = group()
        val upload = group.findViewById<View>(R.id.btn_upload)
        // Checks that a submit tap shows the given validation toast.
        fun check(message: String) {
            Thread.sleep(1000)
            Drive.click(upload)
            assertEquals(message, Drive.toast())
        }
        // The form checks in this order: the tag must be 14 digits (this one has 13), the phone 11
        // (the next one has 10), then the plate, the vehicle photo and the registration-form
        // photo.
        group.findViewById<EditText>(R.id.et_electronic_tag).setText("3505000000000")
        check("电子标签不能少于14位")
        group.findViewById<EditText>(R.id.et_electronic_tag).setText("35050000000009")
        group.findViewById<EditText>(R.id.et_group_phone).setText("1391234567")
        check("企业号不能少于11位")
        group.findViewById<EditText>(R.id.et_group_phone).setText("13911112222")
        check("车牌号不能为空")
        // This phone comes back as not verified, and the form still goes on to the remaining
        // checks.
        Drive.waitFor("the account check") { group.findViewById<TextView>(R.id.tv_group_phone_tip).text == "未认证" }
        // Sets the plate text directly instead of going through the dialog.
        group.findViewById<TextView>(R.id.tv_number_plate).text = "泉州G00001"
        check("车辆照片不能为空")
        Drive.pickPhoto(group, group.findViewById(R.id.iv_vehicle_photos_tip))
        check("登记表照片不能为空")
        // All the rejected submits stayed on the client.
        assertTrue(server.received("ebike-service/submitEnterpriseRecord").isEmpty())

        // The back key asks before leaving a partly filled form, and confirming finishes the
        // screen.
        group.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        Drive.click((Drive.latestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        assertTrue(group.isFinishing)
    }

    @Test fun rejectedGroupFilingIsCompletedFromTheRecordList() {
        Drive.tapGrid(Drive.home(server), "查看备案")
        val records = Drive.next(MyRecordActivity::class.java)
        // The first row on tab 0 is the rejected group filing. Its button opens the group form
        // filled from that filing.
        Drive.click(page(records, R.id.vp_my_record, 0, 2).first().findViewById(R.id.btn_detail))
        val group = Drive.next(GroupRecordActivity::class.java)
        Drive.waitFor("the filing") { group.findViewById<TextView>(R.id.tv_remark).text == "车辆照片不清晰" }
        assertEquals("泉州A54321", group.findViewById<TextView>(R.id.tv_number_plate).text.toString())
        Drive.waitFor("the account check") { group.findViewById<TextView>(R.id.tv_group_phone_tip).text == "已认证" }
        Drive.click(group.findViewById(R.id.btn_upload))
        Drive.waitFor("the update") { group.isFinishing }
        // Completing a rejected filing updates the existing record e2 instead of creating a new
        // one.
        assertEquals("e2", server.received("ebike-service/updateImgUpload").single().get("id").asString)
        // The list screen underneath refreshes, and the same filing is expected to show as
        // pending.
        Drive.waitFor("the list refreshed") { page(records, R.id.vp_my_record, 0, 2).first().text(R.id.tv_status) == "待审核" }
    }

    @Test fun scannedGpsPackageCodeUpgradesTheFiledBikeAndPays() {
        val home = Drive.home(server)
        // Type 11 is the GPS package code, and it opens the GPS upgrade screen for filing e1.
        scanFromHome(home, code(11, "e1"))
        val gps = Drive.next(GPSRecordActivity::class.java)
        // The package price, 120, is shown once loaded.
        Drive.waitFor("the package") { gps.findViewById<TextView>(R.id.tv_total_num).text == "120" }
        // Searching by plate number needs this radio option. The plate then looks up the owner,
        // whose name and phone are shown masked.
        Drive.click(gps.findViewById<RadioButton>(R.id.rb_ebicyclePlateNo))
        Drive.click(gps.findViewById(R.id.tv_number_plate))
        typePlate("A12345")
        Drive.waitFor("the owner") { gps.findViewById<TextView>(R.id.tv_user_name).text == "姓名：张*" }
        assertEquals("手机号码：********001", gps.findViewById<TextView>(R.id.tv_user_phone).text.toString())
        Drive.click(gps.findViewById(R.id.iv_scan))
        scan(gps, "GPS#BD#860000000012345")
        // From the scanned device code, only the trailing 15-digit number ends up in the field.
        assertEquals("860000000012345", gps.findViewById<EditText>(R.id.et_electronic_tag).text.toString())
        Drive.click(gps.findViewById(R.id.btn_upload))

        val pay = Drive.next(PaySelectActivity::class.java)
        // With online payment on, the upload leads to the pay selection screen, carrying the
        // created order with the package price.
        val order = pay.intent.getSerializableExtra("KEY_DATA") as OrderDTO
        assertEquals("120", order.price)
        // The server's copy of filing e1 now holds the device number.
        assertEquals("860000000012345", server.filings.first { it.get("id").asString == "e1" }.get("gpsDeviceNo").asString)
        Drive.click(pay.findViewById(R.id.ll_pay_type1))
        Drive.next(QrCodePayOrderActivity::class.java)
        // The first payment option opens the QR payment screen, and the order is stored with
        // payType 3.
        assertEquals(3, server.order(order.id)!!.get("payType").asInt)
    }

    @Test fun gpsUpgradeChecksPlateAndDeviceAndPaysOfflineWithoutOnlinePayment() {
        // Turns online payment off in the department config before the app loads it.
        server.depConfig.addProperty("isOnpay", 0)
        val home = Drive.home(server)
        scanFromHome(home, code(11, "e1"))
        val gps = Drive.next(GPSRecordActivity::class.java)
        Drive.waitFor("the package") { gps.findViewById<TextView>(R.id.tv_total_num).text == "120" }
        Drive.click(gps.findViewById(R.id.btn_upload))
        // Submitting with no plate stops at the plate check.
        assertEquals("请输入车牌号", Drive.toast())
        Drive.click(gps.findViewById<RadioButton>(R.id.rb_ebicyclePlateNo))
        Drive.click(gps.findViewById(R.id.tv_number_plate))
        typePlate("Z99999")
        // A plate with no filing is rejected by the server lookup.
        Drive.waitFor("the plate check") { Drive.toast() == "该车牌未备案" }
        // This device number has 11 digits. The 15-digit one used later passes the format check.
        gps.findViewById<EditText>(R.id.et_electronic_tag).setText("86000000001")
        Drive.click(gps.findViewById(R.id.btn_upload))
        assertEquals("请输入正确的GPS设备编码", Drive.toast())
        Drive.click(gps.findViewById(R.id.tv_number_plate))
        typePlate("A12345")
        gps.findViewById<EditText>(R.id.et_electronic_tag).setText("860000000012345")
        Drive.click(gps.findViewById(R.id.btn_upload))
        // Without online payment, the upload goes straight to the result screen and pays the order
        // with payType 4.
        Drive.next(PayResultActivity::class.java)
        assertEquals(4, server.received("order-service/payOrder").single().get("payType").asInt)
    }

    @Test fun scannedRegistrationCodeOpensItForConfirmation() {
        val home = Drive.home(server)
        // Type 3 is a registration code, and it opens that registration for confirmation.
        scanFromHome(home, code(3, "r1"))
        val registration = Drive.next(RegistrationRecordActivity::class.java)
        assertEquals(listOf("13700000003", "陈五", "泉州B00001"),
                listOf(R.id.tv_user_phone, R.id.tv_real_name, R.id.tv_plate_no).map { registration.findViewById<TextView>(it).text.toString() })
        Drive.click(registration.findViewById(R.id.btn_sure))
        val filing = Drive.next(MainActivity::class.java)
        // Confirming opens MainActivity in its ebike-detail mode, carrying the registration's
        // record.
        assertEquals(MainActivity.modeEbikeDetail, filing.intent.getIntExtra(MainActivity.extraTypeKey, -1))
        assertEquals("r1", (filing.intent.getSerializableExtra("KEY_DATA") as EbikeRecordDTO).recordId)
    }

    @Test fun scannedCodesAreDispatchedByType() {
        // Adds a second registration r2 and links the first filing to it, so r2 counts as already
        // written off.
        server.registrations += server.registrations.first().deepCopy().apply { addProperty("id", "r2") }
        server.filings.first().addProperty("enregisterRecordId", "r2")
        val home = Drive.home(server)
        // Types 1 and 13 both open MainActivity in create mode with the scanned id. The service
        // type becomes 3 for type 1 and 6 for type 13.
        val opened = listOf(1, 13).map { type ->
            scanFromHome(home, code(type, "e$type"))
            app.nextStartedActivity.let { listOf(it.component!!.className, it.getStringExtra("KEY_ID"), it.getIntExtra(MainActivity.serviceTypeKey, 0), it.getIntExtra(MainActivity.extraTypeKey, -1)) }
        }
        assertEquals(listOf(listOf(MainActivity::class.java.name, "e1", 3, MainActivity.modeCreate),
                listOf(MainActivity::class.java.name, "e13", 6, MainActivity.modeCreate)), opened)

        // A registration that is already linked to a filing is refused with a toast.
        scanFromHome(home, code(3, "r2"))
        Drive.waitFor("the reply") { Drive.toast() == "该车辆已核销" }
        scanFromHome(home, "https://www.example.com/notice")
        // A web link that is not a JSON code is opened with ACTION_VIEW.
        app.nextStartedActivity.let { assertEquals(Intent.ACTION_VIEW to Uri.parse("https://www.example.com/notice"), it.action to it.data) }
        Drive.tapGrid(home, "扫码核销")
        val plain = scan(home, "TEXT0001")
        // Plain text is shown back as a toast, and the scanner closes without passing a result.
        assertEquals("扫描内容为：TEXT0001" to true, Drive.toast() to plain.isFinishing)
    }

    @Test fun onSiteRegistrationFoundByPhoneIsFiledAndWrittenOff() {
        val home = Drive.home(server)
        Drive.tapGrid(home, "现场登记")
        val site = Drive.next(OnSiteRegistrationActivity::class.java)
        // An 11-digit phone that matches one registration opens the filing form directly.
        Drive.search(site.findViewById(R.id.site_et_search), "13700000003")
        val filing = Drive.next(MainActivity::class.java)
        // The form loads the package, priced 30, and fills the phone from the registration.
        Drive.waitFor("the package") { filing.findViewById<TextView>(R.id.tv_total_num).text == "30" }
        assertEquals("13700000003", filing.findViewById<EditText>(R.id.et_user_phone).text.toString())
        filing.findViewById<EditText>(R.id.et_electronic_tag).setText("35050000000003")
        Drive.pickPhoto(filing, filing.findViewById(R.id.iv_vehicle_photos_tip))
        Drive.click(filing.findViewById(R.id.btn_upload))
        Drive.next(PaySelectActivity::class.java)
        val sent = server.received("record-service/dealEnregister").single()
        // The write-off request carries the registration id, phone, plate and the chosen package
        // sp3.
        assertEquals(listOf("r1", "13700000003", "泉州B00001", "sp3"), listOf("enregisterRecordId", "phone", "plateNo", "servicePackageId").map { sent.get(it).asString })
        // Searching again for the same phone now finds the registration already written off.
        Drive.search(site.findViewById(R.id.site_et_search), "13700000003")
        Drive.waitFor("the reply") { Drive.toast() == "该车辆已核销" }
    }

    @Test fun onSiteSearchChecksThePhoneAndListsSeveralRegistrations() {
        // Adds a second registration r2 with the same phone and links it to a filing, so the
        // search matches two registrations and only r1 is still open.
        server.registrations += server.registrations.first().deepCopy().apply { addProperty("id", "r2"); addProperty("registerNumber", "DJ0002") }
        server.filings.first().addProperty("enregisterRecordId", "r2")
        val home = Drive.home(server)
        Drive.tapGrid(home, "现场登记")
        val site = Drive.next(OnSiteRegistrationActivity::class.java)
        val field = site.findViewById<EditText>(R.id.site_et_search)
        // A 10-digit number is rejected before any request, and an unknown number gets the
        // not-found toast.
        Drive.search(field, "1370000000")
        assertEquals("请输入11位手机号码", Drive.toast())
        Drive.search(field, "13700000009")
        Drive.waitFor("the reply") { Drive.toast() == "查无此数据" }
        Drive.search(field, "13700000003")
        // More than one match opens a list instead of the form.
        val list = Drive.next(VerificationRecordActivity::class.java)
        val view = list.findViewById<RecyclerView>(R.id.rv_record_verification)
        val rows = Drive.rows(view, 2)
        assertEquals(listOf("状态：未核销", "状态：已核销"), rows.map { it.text(R.id.tv_status) })
        // Tapping the written-off row only shows a toast. Tapping the open one starts a screen
        // carrying r1.
        Drive.tapRow(view, rows[1])
        assertEquals("该车辆已核销", Drive.toast())
        Drive.tapRow(view, rows[0])
        assertEquals("r1", (app.nextStartedActivity.getSerializableExtra("KEY_DATA") as EbikeRecordDTO).recordId)

        // With on-site registration turned off in the department config, the same search gets the
        // not-enabled toast.
        server.depConfig.addProperty("isEnregister", 0)
        Drive.search(field, "13700000003")
        Drive.waitFor("the reply") { Drive.toast() == "暂未开通" }
    }

    @Test fun onSiteScanAcceptsOnlyRegistrationCodes() {
        val home = Drive.home(server)
        Drive.tapGrid(home, "现场登记")
        val site = Drive.next(OnSiteRegistrationActivity::class.java)
        Drive.click(site.findViewById(R.id.btn_on_site_registration))
        // This scanner accepts only registration codes. A filing code gets a toast pointing to the
        // other scan entry.
        scan(site, code(1, "e1"))
        assertEquals("请选择相应核销通道处理", Drive.toast())
        Drive.click(site.findViewById(R.id.btn_on_site_registration))
        scan(site, code(3, "r1"))
        assertEquals("陈五", Drive.next(RegistrationRecordActivity::class.java).findViewById<TextView>(R.id.tv_real_name).text.toString())
        // The history link on this screen opens the write-off history.
        Drive.click(site.findViewById(R.id.tv_write_off_history))
        Drive.next(VerificationHistoryActivity::class.java)
    }

    @Test fun selfRegistrationQrCodeIsShownAndSavedToTheGallery() {
        // Grants storage permissions so that saving the image does not stop at a permission
        // request.
        app.grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val home = Drive.home(server)
        Drive.tapGrid(home, "现场登记")
        val site = Drive.next(OnSiteRegistrationActivity::class.java)
        val code = site.findViewById<TextView>(R.id.tv_code)
        // The QR code is drawn as the top compound drawable, index 1 in left, top, right, bottom
        // order.
        val bitmap = (code.compoundDrawables[1] as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        // Decodes the bitmap with the ZXing QR reader to get the text it encodes.
        val text = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
        // The code points at the self-registration page under the mobile base URL from
        // RegionConfig.
        assertEquals(RegionConfig.getMobileBaseUrl() + "spotRegister/enterRegister.html", text)
        Drive.click(code)
        // Tapping the code shows a list dialog, whose first item saves the image.
        shadowOf(Drive.latestDialog() as AlertDialog).clickOnItem(0)
        // Gives the save one pass before the toast is read.
        Drive.waitFor { true }
        assertEquals("保存图片成功", Drive.toast())
    }
}
