/*
 * Robolectric tests walk through the stock screens against the server from Drive.server(),
 * checking both what each screen shows and what the server received and stored. Every test starts
 * from the inventory screen, which stock() opens once from the home menu and then reuses. Each
 * test adds its own setup to the server's vehicles and stockStore records. Then it moves screen to
 * screen through open() and Drive.next(). Shared helpers cover the certificate scan that adds a
 * vehicle, picking a dealer and scanning devices for a transfer, and seeding an outgoing transfer
 * record.
 */
package com.pelnetro.operation.stock

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import cn.bingoogolapple.qrcode.zbar.ZBarView
import com.allen.library.SuperTextView
import com.google.gson.JsonObject
import com.pelnetro.operation.Drive
import com.pelnetro.operation.R
import com.pelnetro.operation.text
import com.pelnetro.operation.activity.BaseActivity
import com.pelnetro.operation.activity.PutInStorageActivity
import com.pelnetro.operation.activity.inventory.*
import com.pelnetro.operation.activity.qualified.QualifiedCheckFailActivity
import com.pelnetro.operation.activity.transfer.*
import com.pelnetro.operation.activity.withbrand.WithBrandBusinessActivity
import com.pelnetro.operation.inspect.*
import com.pelnetro.operation.widget.MyDialog
import com.pelnetro.operation.widget.ScanNewActivity
import com.pelnetro.standin.stockStore
import com.pelnetro.standin.vehicles
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration

/** Adding vehicles to stock, vehicle and plate stock, stock records and transfers to sub-dealers. */
@RunWith(RobolectricTestRunner::class)
class StockTest {

    /**
     * JUnit 4 makes a new instance of the class for each test method, so each test gets its own
     * server and its own vehicles and records.
     */
    private val server = Drive.server()

    /**
     * Runs after every test, so no server outlives the test that created it.
     */
    @After fun stop() = server.close()

    /**
     * Null until the first stock() call in a test; being an instance field, it is null again at
     * the start of each test.
     */
    private var stockScreen: InventoryActivity? = null

    /**
     * Only the first call goes through the home menu entry "库存管理"; later calls return the same
     * activity. transferScreen() therefore starts both of its visits from one inventory screen.
     */
    private fun stock() = stockScreen ?: fromHome(server, "库存管理", InventoryActivity::class.java).also { stockScreen = it }

    /**
     * Clicks the view with id on from, then returns the next started screen, expected to be of
     * class cls.
     */
    private fun <T : Activity> open(from: Activity, id: Int, cls: Class<T>): T {
        Drive.click(from.findViewById(id))
        return Drive.next(cls)
    }

    /**
     * Kotlin's first throws NoSuchElementException when no stored vehicle has this vinNo, so a
     * wrong VIN fails the test here rather than later.
     */
    private fun vehicle(vin: String) = server.vehicles.first { it.get("vinNo").asString == vin }

    /** The scanner sees [code] (it looks again a second after each code). */
    private fun scan(screen: Activity, id: Int, code: String) {
        // Advances the main looper by one second of clock time before delivering, so a scanner
        // that has just read a code is looking again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The assertion needs deliver to report that the scanner view took the code.
        assertTrue(screen.findViewById<ZBarView>(id).deliver(code))
        // Runs whatever the delivery posted to the main thread, such as a new screen or a toast.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Taps the electric-car entry, which shows a list dialog; item 0 of that dialog leads to the
     * certificate scanner.
     */
    private fun addCar(): AddCarScanActivity {
        Drive.click(stock().findViewById(R.id.tv_inv_elecar))
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        return Drive.next(AddCarScanActivity::class.java)
    }

    /**
     * Certificate code HGZ1003 resolves to VIN LVDC20210001003. The photo page then asks for three
     * photos in a fixed order before it accepts the submission.
     */
    @Test fun addAVehicleByItsCertificateAndThreePhotos() {
        scan(addCar(), R.id.zbarview_car_info, "HGZ1003")
        val check = Drive.next(AddCarCheckResultActivity::class.java)
        Drive.waitFor("the certificate") { right(check, R.id.stv_qualified_vinNo) == "LVDC20210001003" }
        assertEquals("台铃", right(check, R.id.stv_qualified_brand))
        Drive.click(check.findViewById(R.id.btn_next))
        val photos = Drive.next(AddCarInfoUploadPicActivity::class.java)
        val next = photos.findViewById<View>(R.id.btn_next)
        // Each pair is a tap area and the image it fills, zipped with the toast shown while that
        // photo is still missing. Next is tapped before each photo is picked, so the list order
        // must match the order in which the page reports missing photos.
        listOf(R.id.rl_car_pic to R.id.img_car_pic, R.id.rl_allcar_no to R.id.img_allcar_no, R.id.rl_ccc_pic to R.id.img_ccc_pic)
                .zip(listOf("请上传车辆照片", "请上传整车编号照片", "请上传产品合格证")).forEach { (slot, missing) ->
                    Drive.click(next)
                    assertEquals(missing, toast())
                    Drive.pickPhoto(photos, photos.findViewById(slot.first))
                    // A picked photo shows up by making the slot's image view visible.
                    assertEquals(View.VISIBLE, photos.findViewById<View>(slot.second).visibility)
                }
        Drive.click(next)
        val done = Drive.next(AddCarSuccessActivity::class.java)
        assertEquals("信息已上传成功", toast())
        // single() requires exactly one submission, so an extra or a missing request fails here.
        val sent = server.received("inventory-service/submitInspectionRecord").single()
        // Comparing sets ignores order: the three photo ids sent must be exactly the keys of the
        // objects the server stored from the uploads.
        assertEquals(server.objects.keys.toSet(), listOf("picId", "vinNoPic", "cccCertPic").map { sent.get(it).asString }.toSet())
        val car = vehicle("LVDC20210001003")
        // The stored vehicle has the certificate's brand, this dealer as the sales company, the
        // bike length and status "0".
        assertEquals(listOf("台铃", "泉州鼎盛车行", "1780", "0"), listOf("brand", "salesCompany", "bikeLength", "status").map { car.get(it).asString })
        Drive.click(done.findViewById(R.id.sbt_back))
        Drive.next(InventoryActivity::class.java)
        // Back from the success page must finish both the photo page and the success page, so the
        // inventory screen is reached without stepping through them.
        assertTrue(photos.isFinishing && done.isFinishing)
    }

    /**
     * A code the server does not know still opens the check page first; that page then forwards to
     * the fail page without sending any inspection record.
     */
    @Test fun unknownCertificateOpensTheFailPage() {
        scan(addCar(), R.id.zbarview_car_info, "NO-SUCH-CODE")
        Drive.next(AddCarCheckResultActivity::class.java)
        Drive.next(QualifiedCheckFailActivity::class.java)
        assertTrue(server.received("inventory-service/submitInspectionRecord").isEmpty())
    }

    @Test fun vehicleStockSearchAndPhotoEdit() {
        val list = open(stock(), R.id.ll_car_inventory, CarInventoryActivity::class.java)
        val rv = list.findViewById<RecyclerView>(R.id.rl_car_inventory_list)
        // Drive.rows(rv, 10) reads ten rows; the unfiltered list fills them.
        assertEquals(10, Drive.rows(rv, 10).size)
        // the screen loads the list on resuming and on its auto pull-to-refresh, which the first answer cancels when it comes
        // before the pull starts: a search waits for the pull and its answer, if any, or a late one replaces its result
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Together, the idle, the real-time sleep and the always-true wait let the pull and its
        // answer finish before the search, so no late list answer can replace the one-row result
        // checked below.
        Thread.sleep(500)
        Drive.waitFor { true }
        Drive.click(list.findViewById(R.id.search_car))
        // A search with an empty keyword only shows this toast.
        assertEquals("请输入关键字", toast())
        list.findViewById<TextView>(R.id.et_base_station_search).text = "LYD0000000000001"
        Drive.click(list.findViewById(R.id.search_car))
        Drive.waitFor("the search") { rv.adapter!!.itemCount == 1 }
        val row = Drive.rows(rv, 1)[0]
        assertEquals("已入库", row.findViewById<TextView>(R.id.car_status).text.toString())
        Drive.click(row.findViewById(R.id.layout_car))
        val detail = Drive.next(CarInventoryDetailActivity::class.java)
        // For a vehicle in stock, the title bar's right text offers to submit an inspection and
        // the bottom button submits edits.
        assertEquals("提交验车", BaseActivity.getRightTextView(detail).text.toString())
        assertEquals("提交修改", detail.text(R.id.btn_back))
        // Picking a photo for the frame number uploads it at once; the toast confirms the upload
        // before anything is submitted.
        Drive.pickPhoto(detail, detail.findViewById(R.id.img_allcar_no))
        assertEquals("图片上传成功", toast())
        Drive.click(detail.findViewById(R.id.btn_back))
        Drive.waitFor("the change") { detail.isFinishing }
        val sent = server.received("inventory-service/updateInspection").single()
        // The update names vehicle v1 and the single uploaded object as the new frame-number
        // photo; single() also requires that exactly one object was uploaded.
        assertEquals(listOf("v1", server.objects.keys.single()), listOf(sent.get("id").asString, sent.get("vinNoPic").asString))
        assertEquals(server.objects.keys.single(), vehicle("LYD0000000000001").get("vinNoPic").asString)
    }

    @Test fun detailActionsFollowTheVehiclesStatus() {
        // Setting recordStatus before the list opens makes this vehicle show as plate-bound, with
        // only a back action in its detail.
        vehicle("LYD0000000000005").addProperty("recordStatus", 1)
        val list = open(stock(), R.id.ll_car_inventory, CarInventoryActivity::class.java)
        val rv = list.findViewById<RecyclerView>(R.id.rl_car_inventory_list)
        fun detailOf(vin: String): CarInventoryDetailActivity {
            // Looks for the VIN among the first ten rows and opens that row's detail.
            Drive.click(Drive.rows(rv, 10).first { it.findViewById<TextView>(R.id.car_num).text == vin }.findViewById(R.id.layout_car))
            return Drive.next(CarInventoryDetailActivity::class.java)
        }
        val stored = detailOf("LYD0000000000001")
        // For an in-stock vehicle, the right text submits it for inspection after a confirm
        // dialog.
        Drive.click(BaseActivity.getRightTextView(stored))
        Drive.confirm()
        Drive.waitFor("the request") { stored.isFinishing }
        val failed = detailOf("LYD0000000000004")
        // For a vehicle that failed inspection, the right text is empty and the bottom button
        // re-inspects it.
        assertEquals(listOf("", "重新验车", "验车不通过"), listOf(BaseActivity.getRightTextView(failed).text.toString(), failed.text(R.id.btn_back), right(failed, R.id.stv_car_status)))
        Drive.pickPhoto(failed, failed.findViewById(R.id.img_car_pic))
        Drive.click(failed.findViewById(R.id.btn_back))
        Drive.waitFor("the request") { failed.isFinishing }
        // The re-inspection stores the newly uploaded vehicle photo as the vehicle's picId.
        assertEquals(server.objects.keys.single(), vehicle("LYD0000000000004").get("picId").asString)
        // Two batchInspection requests of one id each, in submission order: v1 first, then v4.
        assertEquals(listOf(listOf("v1"), listOf("v4")), server.received("inventory-service/batchInspection").map { b -> b.getAsJsonArray("idList").map { it.asString } })
        assertEquals(listOf(1, 1), listOf("v1", "v4").map { id -> server.vehicles.first { it.get("id").asString == id }.get("status").asInt })
        // This toast is read after both submissions.
        assertEquals("提交成功！", toast())

        val passed = detailOf("LYD0000000000003")
        Drive.click(passed.findViewById(R.id.btn_back))
        // A vehicle that passed inspection hands over to the plate-binding screen, which gets the
        // VIN in the "VinNo" extra.
        assertEquals("LYD0000000000003", Drive.started(WithBrandBusinessActivity::class.java).getStringExtra("VinNo"))
        val recorded = detailOf("LYD0000000000005")
        assertEquals(listOf("返回", "已绑牌"), listOf(recorded.text(R.id.btn_back), right(recorded, R.id.stv_car_status)))
        Drive.click(recorded.findViewById(R.id.btn_back))
        assertTrue(recorded.isFinishing)
        // The list's own right text opens batch validation.
        Drive.click(BaseActivity.getRightTextView(list))
        Drive.next(BatchValidateCarActivity::class.java)
    }

    @Test fun plateStock() {
        val list = open(stock(), R.id.ll_plate_inventory, PlateInventoryActivity::class.java)
        val rv = list.findViewById<RecyclerView>(R.id.rl_plate_inventory_list)
        // The three stored plates list in this order, each with a different status.
        assertEquals(listOf("已入库", "登记审核中", "已出库"), Drive.rows(rv, 3).map { it.findViewById<TextView>(R.id.tv_status).text.toString() })
        Drive.click(list.findViewById(R.id.search_plate))
        assertEquals("请输入关键字", toast())
        list.findViewById<TextView>(R.id.et_base_station_search).text = "23456"
        Drive.click(list.findViewById(R.id.search_plate))
        Drive.waitFor("the search") { rv.adapter!!.itemCount == 1 }
        Drive.click(Drive.rows(rv, 1)[0].findViewById(R.id.item))
        val detail = Drive.next(PlateInventoryDetailActivity::class.java)
        // The detail fills in after its request returns, so the plate number is awaited before the
        // other fields are read.
        Drive.waitFor("the plate") { detail.text(R.id.plate_no) == "23456" }
        assertEquals(listOf("泉州C", "登记审核中", "泉州市公安局交警支队", "LYD0000000000006", "23456"), listOf(detail.text(R.id.tv_city),
                right(detail, R.id.stv_plate_status), right(detail, R.id.stv_plate_certDepId), right(detail, R.id.stv_car_vinNo), right(detail, R.id.stv_plate_no)))
    }

    @Test fun overviewCountsAndRecords() {
        val stock = stock()
        // The counts arrive after the screen opens; an empty car count means the answer has not
        // come yet.
        Drive.waitFor("the counts") { stock.text(R.id.tv_inv_car_num).isNotEmpty() }
        // Expected texts pair one to one with the view ids below, in the same order.
        assertEquals(listOf("10", "今日4   ", "累计10", "3", "累计5", "2", "累计3", "1", "累计3"),
                listOf(R.id.tv_inv_car_num, R.id.tv_inv_car_use, R.id.tv_inv_car_use_all, R.id.tv_inv_chip_num, R.id.tv_inv_chip_use_all,
                        R.id.tv_inv_gps_num, R.id.tv_inv_gps_use_all, R.id.tv_inv_plate_num, R.id.tv_inv_plate_use_all).map { stock.text(it) })
        val inRecords = open(stock, R.id.tv_inv_ru, PutInStorageActivity::class.java)
        // The inbound records list four rows: the first two are titled by device type and the last
        // two have empty titles.
        assertEquals(listOf("标签设备" to "3", "GPS设备" to "2", "" to "4", "" to "6"),
                Drive.rows(inRecords.findViewById(R.id.rl_storage_list), 4).map { it.text(R.id.tv_putin_title) to it.text(R.id.tv_putin_num) })
        // Seeding the outgoing record before the out list opens makes it the only row; its code is
        // "DB" plus the id, giving "DBr8".
        outgoing("r8", "v6")
        val outRecords = open(stock, R.id.tv_inv_chu, PutInStorageActivity::class.java)
        assertEquals(listOf("DBr8", "1"), Drive.rows(outRecords.findViewById(R.id.rl_storage_list), 1)[0].let { listOf(it.text(R.id.tv_putin_code), it.text(R.id.tv_putin_num)) })
        // Both record screens are PutInStorageActivity. The out list must have asked for its data
        // exactly once.
        assertEquals(1, server.received("inventory-service/getOutStorageList").size)
    }

    /**
     * Each call opens a new check-in screen from the cached inventory screen and goes on to the
     * transfer form.
     */
    private fun transferScreen(): TransferObjectActivity {
        val checkIn = open(stock(), R.id.tv_inv_creat_transfer, CheckInActivity::class.java)
        return open(checkIn, R.id.tv_go_to_check_in, TransferObjectActivity::class.java)
    }

    private fun pickDealer(transfer: TransferObjectActivity) {
        val dealers = open(transfer, R.id.tv_choose_car_dealer, CarDealerListActivity::class.java)
        val list = dealers.findViewById<RecyclerView>(R.id.rl_car_list)
        // Taps the first of two dealers; the list closes itself after a choice.
        Drive.tapRow(list, Drive.rows(list, 2)[0])
        assertTrue(dealers.isFinishing)
        // Hands the finished dealer list's result back to the transfer form, which shows the
        // chosen dealer and enables commit.
        Drive.returnResult(transfer, dealers)
    }

    /**
     * Scans the codes one at a time; each later scan waits until the server has checked the one
     * before it.
     */
    private fun scanDevices(transfer: TransferObjectActivity, button: Int, vararg codes: String): ScanNewActivity {
        val scanner = open(transfer, button, ScanNewActivity::class.java)
        codes.forEach { code ->
            val checked = server.received("inventory-service/validateTags").size
            scan(scanner, R.id.zbarview, code)
            Drive.waitFor("the check of $code") { server.received("inventory-service/validateTags").size > checked }
            settle()
        }
        return scanner
    }

    @Test fun transferVehiclesAndDevicesToASubDealer() {
        val transfer = transferScreen()
        // Commit stays disabled until a dealer is chosen.
        assertFalse(transfer.findViewById<View>(R.id.tv_commit).isEnabled)
        pickDealer(transfer)
        assertEquals("泉州鼎盛二店", transfer.text(R.id.tv_choose_car_dealer))
        assertTrue(transfer.findViewById<View>(R.id.tv_commit).isEnabled)

        val picker = open(transfer, R.id.tv_add, TransferSelectCarActivity::class.java)
        val rv = picker.findViewById<RecyclerView>(R.id.batch_validate_car_list_rv)
        assertEquals(2, Drive.rows(rv, 2).size)
        // The vehicle picker asks once for the inspection list, with status 3.
        assertEquals(3, server.received("inventory-service/getInspectionList").single().get("status").asInt)
        // The search "0006" narrows the picker to one vehicle.
        Drive.search(picker.findViewById(R.id.visitor_channel_et_search), "0006")
        assertEquals(1, rv.adapter!!.itemCount)
        Drive.click(BaseActivity.getRightTextView(picker))
        // Two rows are read after the select-all tap, so both vehicles are listed again and both
        // are checked.
        assertTrue(Drive.rows(rv, 2).all { it.findViewById<CheckBox>(R.id.select_car_inventory_cb).isChecked })
        Drive.click(picker.findViewById(R.id.visitor_channel_sb_sure))
        assertTrue(picker.isFinishing)
        // The chosen vehicles are listed on the transfer form by plate number.
        assertEquals(listOf("泉州C10001", "泉州C10002"), Drive.rows(transfer.findViewById(R.id.rv_device_data), 2).map { it.findViewById<TextView>(R.id.tv_record_list_car_no).text.toString() })

        Drive.click(scanDevices(transfer, R.id.tv_tag_device, "TAG0001", "TAG0003").findViewById(R.id.tv_finish))
        val again = scanDevices(transfer, R.id.tv_gps_device, "GPS0002")
        Drive.click(again.findViewById(R.id.tv_finish))
        val tagsAgain = open(transfer, R.id.tv_tag_device, ScanNewActivity::class.java)
        // Reopening the tag scanner passes in the tags already scanned, so earlier scans carry
        // over into the new scanner visit.
        assertEquals(listOf("TAG0001", "TAG0003"), tagsAgain.intent.getStringArrayListExtra(ScanNewActivity.LIST_DEVICE_TYPE))
        Drive.click(tagsAgain.findViewById(R.id.tv_finish))

        Drive.click(transfer.findViewById(R.id.tv_commit))
        Drive.waitFor("the transfer") { transfer.isFinishing }
        assertEquals("提交成功", toast())
        val sent = server.received("inventory-service/submitStockRecord").single()
        // The body sends the chosen dealer d2 as the receiving side, d1 as the sending side, stock
        // type 0 and two vehicles.
        assertEquals(listOf("d2", "d1", "0", "2"), listOf("inDepId", "outDepId", "stockType", "stockCount").map { sent.get(it).asString })
        assertEquals(listOf("v5", "v6"), sent.getAsJsonArray("list").map { it.asJsonObject.get("id").asString })
        assertEquals(listOf(listOf("TAG0001", "TAG0003"), listOf("GPS0002")), listOf("tagList", "gpsList").map { n -> sent.getAsJsonArray(n).map { it.asString } })
        // Only the tag that was not transferred remains in the server's tag stock.
        assertEquals(listOf("TAG0002"), server.stockStore.tags)
        // Both transferred vehicles now have an empty depId while the transfer waits for receipt.
        assertEquals(listOf("", ""), listOf("v5", "v6").map { id -> server.vehicles.first { it.get("id").asString == id }.get("depId").asString })

        val next = transferScreen()
        Drive.click(BaseActivity.getRightTextView(next))
        val history = Drive.next(TransferHistoryActivity::class.java)
        val list = history.findViewById<RecyclerView>(R.id.rl_list)
        // The history lists three transfers, all to the dealer chosen above.
        val rows = Drive.rows(list, 3)
        assertEquals(listOf("泉州鼎盛二店", "泉州鼎盛二店", "泉州鼎盛二店"), rows.map { it.findViewById<TextView>(R.id.tv_car_dealer).text.toString() })
        // Tapping a history row opens a dialog listing that transfer's two items; its submit
        // button closes it.
        Drive.tapRow(list, rows[1])
        val dialog = Drive.latestDialog() as MyDialog
        assertEquals(2, Drive.rows(dialog.findViewById(R.id.rv_list_), 2).size)
        Drive.click(dialog.findViewById(R.id.tvSubmit_))
        assertFalse(dialog.isShowing)
    }

    @Test fun transferChecks() {
        val transfer = transferScreen()
        pickDealer(transfer)
        // Committing with a dealer but no vehicles shows the plate-number prompt.
        Drive.click(transfer.findViewById(R.id.tv_commit))
        assertEquals(transfer.getString(R.string.please_input_or_scan_plate_num), toast())
        val picker = open(transfer, R.id.tv_add, TransferSelectCarActivity::class.java)
        Drive.rows(picker.findViewById(R.id.batch_validate_car_list_rv), 2)
        // Confirming the picker with nothing selected leaves the form without vehicles, so the
        // same prompt appears again.
        Drive.click(picker.findViewById(R.id.visitor_channel_sb_sure))
        Drive.click(transfer.findViewById(R.id.tv_commit))
        assertEquals(transfer.getString(R.string.please_input_or_scan_plate_num), toast())

        val scanner = scanDevices(transfer, R.id.tv_tag_device, "TAG0002", "TAG9999")
        // TAG0002 is accepted; TAG9999 is refused because it is not in stock.
        Drive.waitFor("the refusal") { toast() == "设备不在库存中" }
        scan(scanner, R.id.zbarview, "TAG0002")
        // A tag already scanned is rejected as a duplicate.
        assertEquals(transfer.getString(R.string.toast_information_exists), toast())
        scan(scanner, R.id.zbarview, "TAG00000000000000000001")
        assertEquals(transfer.getString(R.string.scan_no_number), toast())
        // Only the first two scans reached the server; the duplicate and the over-long code are
        // rejected without a request.
        assertEquals(2, server.received("inventory-service/validateTags").size)
        // Only the accepted tag is kept in the scanner's device list.
        assertEquals(listOf("TAG0002"), (scanner.findViewById<RecyclerView>(R.id.rv_device).adapter as com.pelnetro.operation.widget.CommonAdapter<*>).mDataList)
        assertTrue(server.received("inventory-service/submitStockRecord").isEmpty())
    }

    /** The records list of tab [position] (全部, 调拨出库, 调拨入库). */
    private fun tab(records: TransferRecordActivity, position: Int): RecyclerView {
        // Switching the pager and idling lets the tab's fragment build its view before it is
        // looked up.
        records.findViewById<ViewPager>(R.id.vp_ver_history).currentItem = position
        shadowOf(Looper.getMainLooper()).idle()
        // Every fragment in the manager must carry arguments, and the matching one must already
        // have its view, or the !! operators throw.
        return records.supportFragmentManager.fragments.first { it.arguments!!.getInt("KEY_POSITION") == position }
                .view!!.findViewById(R.id.rv_fragment_list)
    }

    /**
     * Adds a transfer from d1 to d2 in status 1 carrying one vehicle, and clears that vehicle's
     * depId the way a submitted transfer does above.
     */
    private fun outgoing(id: String, vehicle: String) = server.stockStore.records.add(JsonObject().apply {
        listOf("id" to id, "stockNo" to "DB$id", "outDepId" to "d1", "outDepName" to "泉州鼎盛车行", "inDepId" to "d2", "inDepName" to "泉州鼎盛二店").forEach { (k, v) -> addProperty(k, v) }
        addProperty("status", 1); addProperty("stockCount", 1); addProperty("stockType", 0); addProperty("createTime", 1623300000000)
        add("vehicleIds", com.google.gson.JsonArray().apply { add(vehicle) })
        server.vehicles.first { it.get("id").asString == vehicle }.addProperty("depId", "")
    })

    @Test fun confirmAnIncomingTransfer() {
        val records = open(stock(), R.id.tv_inv_transfer, TransferRecordActivity::class.java)
        // Tab 2 is the incoming tab and holds one transfer waiting for receipt.
        val incoming = tab(records, 2)
        assertEquals(listOf("待入库"), Drive.rows(incoming, 1).map { it.findViewById<TextView>(R.id.sb_record_list_status).text.toString() })
        assertEquals(listOf("DB0000000001", "福建鼎盛总仓"), Drive.rows(incoming, 1)[0].let { row ->
            listOf(row.findViewById<TextView>(R.id.tv_record_list_title).text.toString(), (row.findViewById<SuperTextView>(R.id.stv_record_list_out_dep).getChildAt(0) as TextView).text.toString()) })
        Drive.click(Drive.rows(incoming, 1)[0].findViewById(R.id.cl_record_list_item))
        val detail = Drive.next(TransferRecordListDetailActivity::class.java)
        assertEquals(listOf("DB0000000001", "福建鼎盛总仓", "泉州鼎盛车行", "1", "待入库"), listOf(right(detail, R.id.stv_transfer_detail_no),
                right(detail, R.id.stv_transfer_detail_out), right(detail, R.id.stv_transfer_detail_in), right(detail, R.id.stv_transfer_detail_number), detail.text(R.id.tv_transfer_detail_status)))
        // An incoming transfer hides the cancel-transfer button and shows the receive buttons.
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(R.id.btn_quxiaodiaobo, R.id.ll_in).map { detail.findViewById<View>(it).visibility })
        assertEquals(1, Drive.rows(detail.findViewById(R.id.rv_device_data), 1).size)
        Drive.click(detail.findViewById(R.id.btn_querenruku))
        Drive.waitFor("the receipt") { detail.isFinishing }
        assertEquals("成功!", toast())
        // Receiving sends dealResult 1 for record r0.
        assertEquals(listOf("r0", "1"), server.received("inventory-service/dealStockRecord").single().let { listOf(it.get("id").asString, it.get("dealResult").asString) })
        // The received vehicle v7 now belongs to d1.
        assertEquals("d1", server.vehicles.first { it.get("id").asString == "v7" }.get("depId").asString)
        // This broadcast makes the records list reload; until then the row keeps its old status.
        RuntimeEnvironment.getApplication().sendBroadcast(Intent("com.pelnetro.operation.record"))
        Drive.waitFor("the list to refresh") { Drive.rows(incoming, 1)[0].findViewById<TextView>(R.id.sb_record_list_status).text == "已入库" }
    }

    @Test fun cancelOutgoingOrIncomingReturnsTheVehicles() {
        outgoing("r8", "v6")
        // A deep copy of the first stored record under a new id and stockNo, so the out tab has
        // one record and the incoming tab has two.
        server.stockStore.records.add(server.stockStore.records.first().deepCopy().apply { addProperty("id", "r9"); addProperty("stockNo", "DB9") })
        val records = open(stock(), R.id.tv_inv_transfer, TransferRecordActivity::class.java)
        // The all tab lists every record: the seeded outgoing one, the copy and the stored one.
        assertEquals(3, Drive.rows(tab(records, 0), 3).size)
        val out = tab(records, 1)
        assertEquals(1, Drive.rows(out, 1).size)
        Drive.click(Drive.rows(out, 1)[0].findViewById(R.id.cl_record_list_item))
        val outDetail = Drive.next(TransferRecordListDetailActivity::class.java)
        // An outgoing transfer shows the cancel-transfer button and hides the receive buttons.
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(R.id.btn_quxiaodiaobo, R.id.ll_in).map { outDetail.findViewById<View>(it).visibility })
        Drive.click(outDetail.findViewById(R.id.btn_quxiaodiaobo))
        Drive.waitFor("the cancel") { outDetail.isFinishing }
        val incoming = tab(records, 2)
        Drive.click(Drive.rows(incoming, 2)[0].findViewById(R.id.cl_record_list_item))
        val inDetail = Drive.next(TransferRecordListDetailActivity::class.java)
        Drive.click(inDetail.findViewById(R.id.btn_quxiaoruku))
        Drive.waitFor("the cancel") { inDetail.isFinishing }
        val dealt = server.received("inventory-service/dealStockRecord")
        // Cancelling from either side sends dealResult 2, outgoing first and then incoming.
        assertEquals(listOf("2", "2"), dealt.map { it.get("dealResult").asString })
        // Cancelling the outgoing transfer returns v6 to the sender d1.
        assertEquals("d1", server.vehicles.first { it.get("id").asString == "v6" }.get("depId").asString)
        // dealt[1] is the incoming cancel, so its record must now be in status 0.
        val cancelledIn = server.stockStore.records.first { it.get("id").asString == dealt[1].get("id").asString }
        assertEquals(0, cancelledIn.get("status").asInt)
        // Cancelling the incoming transfer returns v7 to d0.
        assertEquals("d0", server.vehicles.first { it.get("id").asString == "v7" }.get("depId").asString)
    }
}
