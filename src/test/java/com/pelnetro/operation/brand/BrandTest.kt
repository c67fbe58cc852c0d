/*
 * Robolectric tests that take the plate application from Home's grid through owner certification,
 * vehicle, delivery and signature screens, then resubmit and withdraw filings from the record
 * list. Each test has its own test server. Small helpers type into fields, tap views, choose
 * dialog items, draw on signature pads, and feed camera and OCR results. Drive supplies screen
 * starts, waits, logins and photo picks. Each test checks what the screens show and what the
 * server received, including the objects stored for uploaded pictures. gaRecord seeds filings
 * straight into the server so the record list has something to find.
 */
package com.pelnetro.operation.brand

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.bingoogolapple.qrcode.zbar.ZBarView
import com.allen.library.SuperTextView
import com.google.gson.JsonObject
import com.baidu.ocr.sdk.OCR
import com.baidu.ocr.ui.camera.CameraActivity
import com.pelnetro.operation.Drive
import com.pelnetro.operation.R
import com.pelnetro.operation.activity.HomeActivity
import com.pelnetro.operation.activity.MyRecordActivity
import com.pelnetro.operation.activity.withbrand.*
import com.pelnetro.operation.entity.WithBrandSubmitRecordDTO
import com.pelnetro.operation.widget.TipDialog
import com.pelnetro.standin.deliverReading
import com.pelnetro.standin.filings
import com.pelnetro.standin.smsCodes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The plate and driving-licence application, and its resubmission or withdrawal. */
@RunWith(RobolectricTestRunner::class)
class BrandTest {

    private val server = Drive.server()

    @After fun stop() = server.close()

    /**
     * Overloads Drive's text reader: one argument reads a TextView, while the extra value here
     * writes it, EditTexts included.
     */
    private fun Activity.text(id: Int, value: String) = findViewById<TextView>(id).setText(value)
    private fun Activity.tap(id: Int) = Drive.click(findViewById(id))

    /**
     * Logs the seeded account in on every call. tapGrid keeps tapping because the grid only
     * answers once the statistics have arrived.
     */
    private fun home(label: String) {
        Drive.tapGrid(Drive.home(server), label)
    }

    /** The user picks one photo in the gallery the screen opened; returns once its upload is done. */
    private fun pick(screen: Activity, slot: View) {
        // pickPhoto waits for some toast after the upload, so the assertion makes a failed upload
        // fail here rather than at a later step.
        Drive.pickPhoto(screen, slot)
        assertEquals("图片上传成功", Drive.toast())
    }

    /** The user draws a stroke on the signature pad of the dialog shown and agrees. */
    private fun sign() {
        val dialog = Drive.latestDialog()!!
        val pad = dialog.findViewById<View>(R.id.signature_view)
        // All three events share one timestamp. The stroke runs from (5, 2.5) through (40, 20) to
        // (80, 40), which is enough for the pad to accept the signature, while agreeing with no
        // stroke gets the "please sign first" toast.
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 5f, MotionEvent.ACTION_MOVE to 40f, MotionEvent.ACTION_UP to 80f).forEach { (action, x) ->
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, x / 2, 0))
        }
        Drive.click(dialog.findViewById(R.id.btn_agree))
    }

    /**
     * Positive by default; any DialogInterface button constant can be passed.
     */
    private fun confirm(button: Int = DialogInterface.BUTTON_POSITIVE) = Drive.click((Drive.latestDialog() as AlertDialog).getButton(button))

    private fun choose(item: String) {
        val dialog = Drive.latestDialog() as AlertDialog
        // Finds the item by its shown label, so callers name choices as the user sees them.
        shadowOf(dialog).clickOnItem(shadowOf(dialog).items.indexOf(item))
    }

    /** The owner screen after the phone and the SMS code were checked. */
    private fun ownerChecked(phone: String, business: Activity = Drive.next(WithBrandBusinessActivity::class.java)): WithBrandCarOwnerActivity {
        // The default argument starts the business screen only when none is passed. The first test
        // passes the one it has already taken, because Drive.next consumes the started intent.
        business.tap(R.id.btn_register)
        val owner = Drive.next(WithBrandCarOwnerActivity::class.java)
        owner.text(R.id.et_phone, phone)
        owner.tap(R.id.tv_get_verification_code)
        // The app asks the server for the code, and the reply comes on another thread, so the test
        // waits until the server has recorded a code for this phone.
        Drive.waitFor("the SMS code") { server.smsCodes[phone] != null }
        owner.text(R.id.et_code, server.smsCodes.getValue(phone))
        owner.tap(R.id.btn_start)
        // Returns once the certification check has answered with an AlertDialog; callers read its
        // title and confirm it.
        Drive.waitFor("the certification check") { Drive.latestDialog() is AlertDialog }
        return owner
    }

    /**
     * Each step hands the record it has built so far to the next screen as a serializable extra,
     * so a screen's intent shows what the earlier steps collected.
     */
    private fun record(screen: Activity) = screen.intent.getSerializableExtra("WithBrandSubmitRecordDTO") as WithBrandSubmitRecordDTO

    @Test fun aWholeApplicationReachesTheServerWithOwnerVehiclePhotosAndBothSignatures() {
        home("报牌登记")
        val business = Drive.next(WithBrandBusinessActivity::class.java)
        assertTrue(Drive.latestDialog() is TipDialog)
        assertEquals("泉州鼎盛车行", business.findViewById<TextView>(R.id.et_pos).text.toString())
        val owner = ownerChecked("13900000005", business)
        confirm()
        owner.tap(R.id.et_certificate_type)
        choose("企业营业执照")
        // The licence reading is given to the server before the photo is picked, so the
        // certification check below can find the same company name, credit code and legal person.
        server.deliverReading("""{"words_result":{"单位名称":{"words":"泉州顺达物流有限公司"},"社会信用代码":{"words":"91350500MA2XXXXX1Q"},
            "法人":{"words":"林顺达"},"地址":{"words":"泉州市丰泽区"}}}""")
        pick(owner, owner.findViewById(R.id.rl_upload_yingyezhizhao_pic))
        owner.tap(R.id.btn_confirm_commit)
        val applied = Drive.next(WithBrandApplyResultActivity::class.java)
        assertEquals("提交成功", applied.findViewById<TextView>(R.id.tv_result_title).text.toString())
        val certification = server.received("ga-register/submitCertification").single()
        // A business licence is sent as card type 7, where the ID-card test expects 1.
        assertEquals(7, certification.get("cardType").asInt)
        assertEquals(listOf("泉州顺达物流有限公司", "91350500MA2XXXXX1Q", "林顺达"), listOf("company", "cardId", "realname").map { certification.get(it).asString })
        // The stored object whose key ends in the sent path shows the picture was uploaded before
        // the submit.
        assertTrue(server.objects.keys.any { it.endsWith(certification.get("cardFrontPic").asString) })

        applied.tap(R.id.btn_next)
        val check = Drive.next(WithBrandCheckCarActivity::class.java)
        check.text(R.id.et_check_carno, "LVDC20210001004")
        check.tap(R.id.btn_get_car_info)
        val car = Drive.next(WithBrandCarInfoScanResultActivity::class.java)
        plate(car, "A88888")
        car.text(R.id.et_withbrand_eleno, "35050000000088")
        car.text(R.id.et_withbrand_use, "非营运")
        // Six photo slots, each waiting for its own success toast before the next tap.
        listOf(R.id.rl_car_pic, R.id.rl_car_pic_qian, R.id.rl_car_pic_hou, R.id.rl_allcar_no, R.id.rl_ccc_pic, R.id.rl_buy_pic)
                .forEach { pick(car, car.findViewById(it)) }
        car.tap(R.id.btn_next)
        Drive.next(WithBrandMinielecActivity::class.java).apply {
            // Waits for the service packages to load, because the submit sends the package's id
            // sp3.
            Drive.waitFor("the service packages") { findViewById<SuperTextView>(R.id.stv_peitao_server).rightString == "备案登记服务" }
        }.tap(R.id.btn_minielec_next)
        val commit = Drive.next(WithBrandCommitActivity::class.java)
        assertEquals("企业营业执照", commit.findViewById<SuperTextView>(R.id.stv_car_owner_idcard_type).rightString)
        commit.tap(R.id.btn_sure)
        // Agreeing before drawing is refused with a toast and the pad stays open.
        Drive.click(Drive.latestDialog()!!.findViewById(R.id.btn_agree))
        assertEquals("请先签名", Drive.toast())
        sign()
        // The dealer signs first; the owner's pad opens after it, recognised by its title.
        Drive.waitFor("the owner's signature pad") { (Drive.latestDialog()?.findViewById<TextView>(R.id.tv_title))?.text.toString() == "车主手写签名" }
        sign()
        val result = Drive.next(WithBrandCommitResultActivity::class.java)

        val sent = server.received("ga-register/submitRecord").single()
        assertEquals("13900000005", sent.get("phone").asString)
        assertEquals("LVDC20210001004", sent.get("vinNo").asString)
        assertEquals("35050000000088", sent.get("tagNo").asString)
        assertEquals("sp3", sent.get("serviceId").asString)
        assertTrue(sent.get("plateNo").asString.endsWith("A88888"))
        val keys = listOf("ebikeFrontPic", "ebikeFrontPic45", "ebikeBackPic", "vinNoPic", "cccCertPic", "certPicUrl", "dealerSignPic", "ownerSignPic")
                .map { sent.get(it).asString }
        // Eight distinct keys show that every photo and both signatures got objects of their own.
        assertEquals(8, keys.toSet().size)
        keys.forEach { key -> assertTrue(key, server.objects.keys.any { it.endsWith(key) }) }
        // The result screen's record holds the same signature keys, the dealer's before the
        // owner's.
        assertEquals(listOf(keys[6], keys[7]), record(result).let { listOf(it.chehang_pic, it.chezhu_pic) })
        result.tap(R.id.btn_next)
        Drive.next(HomeActivity::class.java)
    }

    /**
     * Lazily yields the view and then every descendant depth-first, for finding dialog views that
     * are looked up by type or text rather than id.
     */
    private fun views(v: View): Sequence<View> = sequenceOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { views(g.getChildAt(it)) } } ?: emptySequence())

    /** The plate dialog: the region's prefix and the characters typed after it. */
    private fun plate(car: Activity, number: String) {
        car.tap(R.id.et_withbrand_carno)
        // The first EditText is the number field; the prefix comes from the dialog's spinner, so
        // only the rest of the plate is typed.
        views(Drive.latestDialog()!!.window!!.decorView).filterIsInstance<EditText>().first().setText(number)
        confirm()
    }

    @Test fun aCertifiedOwnerIsPickedAndTheVehicleAndDeliveryStepsCheckTheirFields() {
        home("报牌登记")
        val owner = ownerChecked("13900000002")
        // A phone that is already certified leads to choosing one of its identities instead of the
        // certification form.
        assertEquals("该手机号已认证过", shadowOf(Drive.latestDialog() as AlertDialog).title)
        confirm()
        val select = Drive.next(IdentitySelectActivity::class.java)
        val list = select.findViewById<RecyclerView>(R.id.batch_validate_car_list_rv)
        // measure(0, 0) measures unspecified both ways, and the layout gives the list children, so
        // the first row exists to be tapped.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        Drive.click(list.getChildAt(0).findViewById(R.id.relative_identity_card))
        select.tap(R.id.visitor_channel_sb_sure)
        // The select screen finishes, and the owner screen shows the chosen identity's name.
        assertTrue(select.isFinishing)
        assertEquals("陈车主", owner.findViewById<TextView>(R.id.et_name).text.toString())
        owner.tap(R.id.btn_next)
        val check = Drive.next(WithBrandCheckCarActivity::class.java)
        // No certification is sent for an owner who is already certified.
        assertTrue(server.received("ga-register/submitCertification").isEmpty())
        with(record(check)) {
            assertEquals(listOf("陈车主", "350502199001011234", "20200101-20400101", "13900000002"),
                    listOf(car_owner_idcard_name, car_owner_idcard_number, car_owner_idcard_expiryDate, car_owner_phone))
        }

        check.tap(R.id.btn_get_car_info)
        assertEquals("请选填一项输入查询", Drive.toast())
        // An unknown VIN and a VIN whose vehicle failed inspection each get their own toast from
        // the server's answer.
        for ((vin, message) in listOf("LVDC20219999999" to "未查询到车辆信息", "LVDC20210001001" to "该车辆未通过验车")) {
            check.text(R.id.et_check_carno, vin)
            check.tap(R.id.btn_get_car_info)
            Drive.waitFor(message) { Drive.toast() == message }
        }
        check.tap(R.id.tv_get_settings)
        val scanner = Drive.next(WithBrandCarInfoActivity::class.java)
        // The scanned code returns to the check screen, which then opens the vehicle screen, so
        // two screens are taken in turn.
        assertTrue(scanner.findViewById<ZBarView>(R.id.zbarview_car_info).deliver("LVDC20210001004"))
        Drive.next(WithBrandCheckCarActivity::class.java)
        val car = Drive.next(WithBrandCarInfoScanResultActivity::class.java)
        assertEquals("新日", car.findViewById<SuperTextView>(R.id.stv_withbrand_brand).rightString)
        // Each step fills one more field and taps next. The toast names the next missing field:
        // plate, electronic plate, the front 45° photo, then the rear 45° photo.
        for ((fill, message) in listOf<Pair<() -> Unit, String>>({ } to "请输入车牌号码", { plate(car, "A77777") } to "请输入电子车牌",
                { car.text(R.id.et_withbrand_eleno, "35050000000077") } to "请上传车辆前45度照片",
                { pick(car, car.findViewById(R.id.rl_car_pic_qian)) } to "请上传车辆后45度照片")) {
            fill()
            car.tap(R.id.btn_next)
            assertEquals(message, Drive.toast())
        }
        pick(car, car.findViewById(R.id.rl_car_pic_hou))
        car.tap(R.id.btn_next)
        val delivery = Drive.next(WithBrandMinielecActivity::class.java)
        delivery.tap(R.id.stv_get_type)
        choose("邮政速递")
        // Choosing from the address picker fills only the region part, so the address message
        // comes again until the street is typed.
        for ((fill, message) in listOf<Pair<() -> Unit, String>>({ } to "请填写收件人姓名", { delivery.text(R.id.et_withbrand_minielec_name, "陈车主") } to "请填写收件人手机号",
                { delivery.text(R.id.et_withbrand_minielec_phone, "13900000002") } to "请填写收件地址",
                { delivery.tap(R.id.rl_select_address); Drive.click(views(Drive.latestDialog()!!.window!!.decorView).first { (it as? TextView)?.text?.toString() == "确定" }) } to "请填写收件地址")) {
            fill()
            delivery.tap(R.id.btn_minielec_next)
            assertEquals(message, Drive.toast())
        }
        assertTrue(delivery.findViewById<TextView>(R.id.et_withbrand_minielec_address).text.isNotEmpty())
        delivery.text(R.id.et_withbrand_minielec_location, "东海街道1号")
        delivery.tap(R.id.btn_minielec_next)
        with(record(Drive.next(WithBrandCommitActivity::class.java))) {
            // The address is the picked region joined to the typed street. The front photo path is
            // the vehicle's existing picture, not an upload.
            assertEquals(listOf("陈车主", "35050000000077", "upload/LVDC20210001004-front.jpg", "邮政速递", "陈车主", "13900000002", "福建省福州市鼓楼区东海街道1号"),
                    listOf(car_owner_idcard_name, tagNo, car_info_car_pic, minielec_get_type, vehicleLicRecName, vehicleLicRecPhone, vehicleLicRecAddress))
        }
    }

    @Test fun theOwnerStepChecksThePhoneTheCodeAndThePhotosThenCertifiesByTheIdCard() {
        home("报牌登记")
        Drive.next(WithBrandBusinessActivity::class.java).tap(R.id.btn_register)
        val owner = Drive.next(WithBrandCarOwnerActivity::class.java)
        // An empty number and a seven-digit number are both refused by both buttons before any
        // request.
        for (phone in listOf("", "1390000")) {
            owner.text(R.id.et_phone, phone)
            owner.tap(R.id.tv_get_verification_code)
            assertEquals("请填写正确联系号码", Drive.toast())
            owner.tap(R.id.btn_start)
            assertEquals("请填写正确联系号码", Drive.toast())
        }
        owner.text(R.id.et_phone, "13900000006")
        owner.tap(R.id.btn_start)
        assertEquals("请输入验证码", Drive.toast())
        owner.text(R.id.et_code, "000000")
        owner.tap(R.id.btn_start)
        // With no code sent yet, the server answers "000000" with a code error, and the empty
        // sendVerifyCode list confirms no SMS went out.
        Drive.waitFor("the server's answer") { (Drive.latestDialog() as? AlertDialog)?.let { shadowOf(it).title } == "系统提示" }
        assertEquals("验证码错误", shadowOf(Drive.latestDialog() as AlertDialog).message)
        assertTrue(server.received("user-service/sendVerifyCode").isEmpty())

        owner.tap(R.id.tv_get_verification_code)
        Drive.waitFor("the SMS code") { server.smsCodes["13900000006"] != null }
        owner.text(R.id.et_code, server.smsCodes.getValue("13900000006"))
        owner.tap(R.id.btn_start)
        // A phone with no certification gets a dialog whose confirm reveals the certification form
        // and its commit button.
        Drive.waitFor("the certification check") { (Drive.latestDialog() as? AlertDialog)?.let { shadowOf(it).title } == "该手机号尚未关联认证信息" }
        confirm()
        assertEquals(View.VISIBLE, owner.findViewById<View>(R.id.btn_confirm_commit).visibility)
        owner.tap(R.id.et_certificate_type)
        choose("海外护照")
        assertEquals(View.VISIBLE, owner.findViewById<View>(R.id.ll_haiwaihuzhao).visibility)
        owner.tap(R.id.btn_confirm_commit)
        assertEquals("请上传照片！", Drive.toast())
        owner.tap(R.id.et_certificate_type)
        choose("居民身份证")
        owner.tap(R.id.btn_confirm_commit)
        assertEquals("请上传有效身份证正面！", Drive.toast())
        // An empty reading has no fields, so recognition fails with a toast and the front still
        // counts as missing.
        idCard(owner, R.id.rl_upload_front_pic, "{}")
        Drive.waitFor("the failed reading") { Drive.toast() == "识别失败！请重新上传！" }
        idCard(owner, R.id.rl_upload_front_pic, """{"name":{"words":"林新"},"idNumber":{"words":"350502199202021234"},"address":{"words":"泉州市丰泽区东海街道"}}""")
        // The take-photo icon hides once the front side's upload is done; the back side is checked
        // the same way below.
        Drive.waitFor("the front's upload") { owner.findViewById<View>(R.id.img_idcard_front_take).visibility == View.GONE }
        owner.tap(R.id.btn_confirm_commit)
        assertEquals("请上传有效身份证反面！", Drive.toast())
        idCard(owner, R.id.rl_upload_back_pic, """{"signDate":{"words":"20200101"},"expiryDate":{"words":"20400101"}}""")
        Drive.waitFor("the back's upload") { owner.findViewById<View>(R.id.img_idcard_back_take).visibility == View.GONE }
        owner.tap(R.id.btn_confirm_commit)
        Drive.next(WithBrandApplyResultActivity::class.java)
        val sent = server.received("ga-register/submitCertification").single()
        // An ID card is sent as card type 1, with the name, number and address from the front's
        // reading and the dates from the back's.
        assertEquals(listOf("1", "林新", "350502199202021234", "泉州市丰泽区东海街道", "20200101", "20400101"),
                listOf("cardType", "realname", "cardId", "address", "cardValidStartYmd", "cardValidYmd").map { sent.get(it).asString })
        // The two card pictures' file names are exactly the names of the objects the server
        // stored.
        assertEquals(server.objects.keys.map { it.substringAfterLast('/') }.toSet(), listOf("cardFrontPic", "cardBackPic").map { sent.get(it).asString.substringAfterLast('/') }.toSet())
    }

    /** The camera's shot of the owner's ID card [side], and the fields the OCR cloud reads from it. */
    private fun idCard(owner: Activity, side: Int, read: String) {
        // The upload client must exist before the tap. The camera screen is given 64 bytes as its
        // shot, and its result is handed back to the owner screen. The OCR instance then receives
        // the reading, and the final wait idles the main looper once.
        Drive.uploadReady()
        owner.tap(side)
        val camera = Drive.next(CameraActivity::class.java)
        assertTrue(camera.deliver(ByteArray(64) { it.toByte() }))
        Drive.returnResult(owner, camera)
        assertTrue(OCR.getInstance().deliver(read))
        Drive.waitFor { true }
    }

    /**
     * Builds a filing with the given status and adds it to the server's filings. The plate and VIN
     * end in the status, so status 4 gives the plate 泉州G00004. picIds joins four keys with "^_^",
     * and the first key is the front photo.
     */
    private fun gaRecord(status: Int) = server.gson.fromJson("""{"id":"g$status","recordId":"g$status","status":$status,"recordType":5,
        "serviceType":3,"createTime":"1709258400000","plateNo":"泉州G0000$status","vinNo":"LVDC2021000100$status","phone":"13900000002",
        "ownerName":"陈车主","depName":"泉州鼎盛车行","picIds":"upload/g-front.jpg^_^upload/g45.jpg^_^upload/g-back.jpg^_^upload/g-vin.jpg",
        "certPicUrlId":"upload/g-invoice.jpg","cccCertPicId":"upload/g-ccc.jpg"}""", JsonObject::class.java).also { server.filings += it }

    /** The record list's search for [plate] and its row's button: the plate application's detail screen. */
    private fun detailFromTheRecordList(plate: String): WithBrandDetailActivity {
        home("查看备案")
        val records = Drive.next(MyRecordActivity::class.java)
        Drive.search(records.findViewById(R.id.et_client_search), plate)
        // The search for one plate must leave exactly one row, whose detail button opens the
        // filing.
        Drive.click(Drive.rows(records.findViewById(R.id.rv_search_content), 1)[0].findViewById(R.id.btn_detail))
        return Drive.next(WithBrandDetailActivity::class.java)
    }

    @Test fun aRejectedFilingIsSentAgainWithANewVehiclePhoto() {
        val filing = gaRecord(4)
        val detail = detailFromTheRecordList("泉州G00004")
        // The button's text follows the filing's status: 4 offers a resubmission, and 3 offers a
        // withdrawal.
        Drive.waitFor("the record") { detail.findViewById<TextView>(R.id.btn_next).text.toString() == "重新备案" }
        pick(detail, detail.findViewById(R.id.img_car_pic))
        detail.tap(R.id.btn_next)
        Drive.next(HomeActivity::class.java)
        assertEquals("信息已上传成功", Drive.toast())
        val sent = server.received("record-service/updateRecordForGaregister").single()
        assertTrue(server.objects.keys.any { it.endsWith(sent.get("ebikeFrontPic").asString) })
        // Pictures that were not replaced are sent with their stored keys.
        assertEquals("upload/g-ccc.jpg", sent.get("cccCertPic").asString)
        // The server moves the resubmitted filing to status 3 and puts the new front photo first
        // in picIds.
        assertEquals(3, filing.get("status").asInt)
        assertEquals(sent.get("ebikeFrontPic").asString, filing.get("picIds").asString.split("^_^")[0])
    }

    @Test fun aPendingFilingIsWithdrawnOnlyAfterTheConfirm() {
        val filing = gaRecord(3)
        val detail = detailFromTheRecordList("泉州G00003")
        Drive.waitFor("the record") { detail.findViewById<TextView>(R.id.btn_next).text.toString() == "撤回备案" }
        detail.tap(R.id.btn_next)
        // The negative button sends nothing; only the positive one withdraws.
        confirm(DialogInterface.BUTTON_NEGATIVE)
        assertTrue(server.received("ga-register/cancelGaEbikeRecord").isEmpty())
        detail.tap(R.id.btn_next)
        confirm()
        Drive.waitFor("the withdrawal") { detail.isFinishing }
        assertEquals("成功！", Drive.toast())
        // The server marks the withdrawn filing with status 2.
        assertEquals(2, filing.get("status").asInt)
    }
}
