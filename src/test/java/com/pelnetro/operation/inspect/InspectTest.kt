package com.pelnetro.operation.inspect

import android.app.Activity
import android.app.AlertDialog
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.bingoogolapple.qrcode.zbar.ZBarView
import com.allen.library.SuperTextView
import com.pelnetro.operation.Drive
import com.pelnetro.operation.R
import com.pelnetro.operation.text
import com.pelnetro.operation.activity.BaseActivity
import com.pelnetro.operation.activity.HomeActivity
import com.pelnetro.operation.activity.inventory.*
import com.pelnetro.operation.activity.qualified.*
import com.pelnetro.operation.activity.withbrand.*
import com.pelnetro.standin.StandInServer
import com.pelnetro.standin.inspections
import com.pelnetro.standin.vehicles
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Opens the Home grid item [label] and returns the screen it starts. */
fun <T : Activity> fromHome(server: StandInServer, label: String, cls: Class<T>): T = Drive.open(Drive.home(server), label, cls)

/**
 * Reads the right-hand string of the SuperTextView with [id]; the result screens put their values
 * there.
 */
fun right(screen: Activity, id: Int): String? = screen.findViewById<SuperTextView>(id).rightString

/** A screen's own state, where nothing on screen tells that a reply has arrived. */
fun field(screen: Any, name: String): Any? = screen.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(screen)

/** Lets the replies to requests the server has received arrive. */
fun settle() {
    // Sets a wall-clock deadline 500 ms ahead. The wait below ends only once the current time has
    // passed it.
    val end = System.currentTimeMillis() + 500
    Drive.waitFor { System.currentTimeMillis() > end }
}

/** The text of the latest toast, also of those that show their text in a view of their own. */
fun toast(): String? = ShadowToast.getLatestToast()?.let { it.view?.findViewById<TextView>(android.R.id.message)?.text?.toString() ?: Drive.toast() }


/** Conformity-certificate check, vehicle inspection requests and their results. */
@RunWith(RobolectricTestRunner::class)
class InspectTest {

    /**
     * A fresh server for each test, since the tests change its vehicles and inspections.
     */
    private val server = Drive.server()

    @After fun stop() = server.close()

    /**
     * Fails the test unless deliver returns true for the code.
     */
    private fun scan(screen: Activity, code: String) = assertTrue(screen.findViewById<ZBarView>(R.id.zbarview_car_info).deliver(code))

    @Test fun scannedCertificateShowsEveryField() {
        val scanner = fromHome(server, "合格证检验", QualifiedCheckActivity::class.java)
        scan(scanner, "HGZ1002")
        val page = Drive.next(QualifiedCheckResultActivity::class.java)
        // Twenty expected values, matched by position to the twenty row ids below.
        assertEquals(listOf("爱玛", "TDT1002", "黑色", "20210111191002", "2", "2021-06-11", "爱玛科技集团有限公司", "爱玛",
                "1780mm", "680mm", "1080mm", "1250mm", "55kg", "25km/h", "400W", "48V", "LVDC20210001002", "DJ20211002", "48V400W", "HGZ1002"),
                listOf(R.id.stv_qualified_brand, R.id.stv_qualified_model, R.id.stv_qualified_color, R.id.stv_qualified_cccNo,
                        R.id.stv_qualified_cccVersion, R.id.stv_qualified_cccIsueDate, R.id.stv_qualified_producer,
                        R.id.stv_qualified_manufacturer, R.id.stv_qualified_l, R.id.stv_qualified_w, R.id.stv_qualified_h,
                        R.id.stv_qualified_centerDistance, R.id.stv_qualified_weight, R.id.stv_qualified_maxSpeed,
                        R.id.stv_qualified_outputVolume, R.id.stv_qualified_ratedVolatage, R.id.stv_qualified_vinNo,
                        R.id.stv_qualified_engineNo, R.id.stv_qualified_engineModel, R.id.stv_qualified_bikeCertNo).map { right(page, it) })
        // Exactly one lookup request, keyed by the scanned code.
        assertEquals("HGZ1002", server.received("ebike-service/getInfoByScanCode").single().get("id").asString)
        // After a successful lookup the scanner screen closes itself.
        assertTrue(scanner.isFinishing)
    }

    @Test fun unknownCodeOpensTheFailPage() {
        val scanner = fromHome(server, "合格证检验", QualifiedCheckActivity::class.java)
        scan(scanner, "NOT-A-CERT")
        val fail = Drive.next(QualifiedCheckFailActivity::class.java)
        // The fail page opens together with a toast.
        assertEquals("未查询到合格证信息", Drive.toast())
        Drive.click(fail.findViewById(R.id.btn_back))
        // The fail page's back button closes both the fail page and the scanner beneath it.
        assertTrue(fail.isFinishing && scanner.isFinishing)
    }

    /**
     * The management screen from this test's first addRequest. JUnit makes a new instance for each
     * test, so this starts as null, and a second call in the same test reuses the screen instead
     * of logging in again.
     */
    private var manage: BrandCarManageActivity? = null

    private fun addRequest(): AddBrandCarActivity {
        val manage = manage ?: fromHome(server, "验车管理", BrandCarManageActivity::class.java).also { manage = it }
        // Each call taps the management screen's add button and returns the new request screen.
        Drive.click(manage.findViewById(R.id.sbt_add_brand))
        return Drive.next(AddBrandCarActivity::class.java)
    }

    /** A new request's batch choice: the stock's vehicles to pick for inspection. */
    private fun batchFromStock(): BatchValidateCarActivity {
        val add = addRequest()
        // ll_more picks the batch option, and the next button then opens the list of stock
        // vehicles.
        Drive.click(add.findViewById(R.id.ll_more))
        Drive.click(add.findViewById(R.id.btn_next))
        return Drive.next(BatchValidateCarActivity::class.java)
    }

    @Test fun singleInspectionByScan() {
        val add = addRequest()
        Drive.click(add.findViewById(R.id.btn_next))
        // Pressing next with no option picked only shows this toast.
        assertEquals("请选择一项！", toast())
        // Both options are clicked, and the scan screen opens next, so the later choice, ll_one,
        // is the one that counts.
        Drive.click(add.findViewById(R.id.ll_more))
        Drive.click(add.findViewById(R.id.ll_one))
        Drive.click(add.findViewById(R.id.btn_next))
        scan(Drive.next(ScanValidateCarActivity::class.java), "HGZ1001")
        val result = Drive.next(ScanValidateCarResultActivity::class.java)
        assertEquals("LVDC20210001001", right(result, R.id.stv_qualified_vinNo))
        // Nothing on screen shows that the vehicle lookup has finished, so the test waits on the
        // screen's idList field before committing.
        Drive.waitFor("the vehicle") { (field(result, "idList") as List<*>).isNotEmpty() }
        Drive.click(result.findViewById(R.id.btn_commit))
        val summary = Drive.next(BatchValidateCarResultActivity::class.java)
        // The stock vehicle whose VIN matches the scanned certificate.
        val car = server.vehicles.first { it.get("vinNo").asString == "LVDC20210001001" }
        // The batch request carried exactly this vehicle's id, and the server then set the
        // vehicle's status to 1.
        assertEquals(car.get("id"), server.received("inventory-service/batchInspection").single().getAsJsonArray("idList").single())
        assertEquals(1, car.get("status").asInt)
        // The summary shows the number of the server's first inspection and a count of 1.
        assertEquals("业务编号：${server.inspections.first().get("no").asString}", summary.text(R.id.tv_no))
        assertEquals("本次验车数量：1", summary.text(R.id.tv_number))
        Drive.click(summary.findViewById(R.id.sbt_back_home))
        // The back-home button returns to Home.
        Drive.next(HomeActivity::class.java)
    }

    @Test fun scanOfAVehicleNotInStockAsksAndCloses() {
        val add = addRequest()
        Drive.click(add.findViewById(R.id.ll_one))
        Drive.click(add.findViewById(R.id.btn_next))
        val scanner = Drive.next(ScanValidateCarActivity::class.java)
        scan(scanner, "HGZ1003")
        // The warning comes as a dialog after the lookup reply, so the test waits for it to show.
        Drive.waitFor("the popup") { Drive.latestDialog()?.isShowing == true }
        assertEquals("库存中未找到该车辆，请先入库", shadowOf(Drive.latestDialog() as AlertDialog).message)
        // Confirming the dialog closes the scanner, and no inspection request is sent.
        Drive.confirm()
        assertTrue(scanner.isFinishing)
        assertTrue(server.received("inventory-service/batchInspection").isEmpty())
    }

    @Test fun batchInspectionFromStock() {
        val batch = batchFromStock()
        val list = batch.findViewById<RecyclerView>(R.id.batch_validate_car_list_rv)
        // All three stock vehicles are listed before any search.
        assertEquals(3, Drive.rows(list, 3).size)
        Drive.click(batch.findViewById(R.id.visitor_channel_sb_sure))
        // Submitting with nothing checked is refused with a toast.
        assertEquals("请选择数据！", Drive.toast())
        // The search narrows the list to two vehicles; the shown rows and the adapter's count must
        // agree.
        Drive.search(batch.findViewById(R.id.visitor_channel_et_search), "LVDC")
        val shown = Drive.rows(list, 2)
        assertEquals(2, list.adapter!!.itemCount)
        // Checks only the second shown row, so the request must carry just that vehicle's id.
        Drive.click(shown[1].findViewById<CheckBox>(R.id.cb_select))
        Drive.click(batch.findViewById(R.id.visitor_channel_sb_sure))
        Drive.next(BatchValidateCarResultActivity::class.java)
        val sent = server.received("inventory-service/batchInspection").single().getAsJsonArray("idList").map { it.asString }
        assertEquals(listOf(server.vehicles.first { it.get("vinNo").asString == "LVDC20210001002" }.get("id").asString), sent)
        // The batch list closes once the request goes through.
        assertTrue(batch.isFinishing)
    }

    @Test fun selectAllSubmitsTheWholeStockAndAnEmptyStockSaysSo() {
        val batch = batchFromStock()
        val list = batch.findViewById<RecyclerView>(R.id.batch_validate_car_list_rv)
        Drive.rows(list, 3)
        // The title bar's right text toggles select-all: the first click checks every row and the
        // second clears them all.
        Drive.click(BaseActivity.getRightTextView(batch))
        assertTrue(Drive.rows(list, 3).all { it.findViewById<CheckBox>(R.id.cb_select).isChecked })
        Drive.click(BaseActivity.getRightTextView(batch))
        assertTrue(Drive.rows(list, 3).none { it.findViewById<CheckBox>(R.id.cb_select).isChecked })
        // Even with every row cleared, this button submits the whole stock: the summary counts 3,
        // and no vehicle of d1 is left at status 0.
        Drive.click(batch.findViewById(R.id.sbt_batch_validate_all))
        val summary = Drive.next(BatchValidateCarResultActivity::class.java)
        assertEquals("本次验车数量：3", summary.text(R.id.tv_number))
        assertTrue(server.vehicles.none { it.get("depId").asString == "d1" && it.get("status").asInt == 0 })

        // Continue leaves the summary, and addRequest then reuses the cached management screen.
        Drive.click(summary.findViewById(R.id.sbt_continue))
        val again = addRequest()
        Drive.click(again.findViewById(R.id.ll_more))
        Drive.click(again.findViewById(R.id.btn_next))
        Drive.next(BatchValidateCarActivity::class.java)
        // With every stock vehicle already inspected, the batch list shows the empty toast.
        Drive.waitFor("the empty notice") { Drive.toast() == "暂无数据" }
    }

    @Test fun requestDetailVehiclesAndReinspection() {
        val manage = fromHome(server, "验车管理", BrandCarManageActivity::class.java)
        // The default server holds one inspection request.
        val records = Drive.rows(manage.findViewById(R.id.batch_validate_car_list_rv), 1)
        assertEquals("YC20210001", records[0].findViewById<TextView>(R.id.tv_carnumber).text.toString())
        assertEquals("核验通过", records[0].findViewById<TextView>(R.id.tv_carstatus).text.toString())
        Drive.click(records[0].findViewById(R.id.rl_carinfo))
        val detail = Drive.next(BrandCarManageDetailActivity::class.java)
        Drive.waitFor("the detail") { detail.text(R.id.tv_result_no) == "YC20210001" }
        assertEquals("3", detail.text(R.id.tv_result_top))
        assertEquals("核验通过", right(detail, R.id.stv_result_status))
        // Sections 02 and 03 and the button bar show, while 04 stays hidden.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE, View.VISIBLE),
                listOf(R.id.ll_brand_car_result02, R.id.ll_brand_car_result03, R.id.ll_brand_car_result04, R.id.ll_sbts).map { detail.findViewById<View>(it).visibility })
        assertEquals("泉州市公安局交警支队车管所", right(detail, R.id.stv_acceptDepName))
        assertEquals(listOf("1辆通过 1辆不通过", "1辆车架号拓印不清"), listOf(right(detail, R.id.stv_result), right(detail, R.id.stv_remark)))
        // The detail's add button starts WithBrandBusinessActivity.
        Drive.click(detail.findViewById(R.id.sbt_add_brand))
        Drive.started(WithBrandBusinessActivity::class.java)

        Drive.click(detail.findViewById(R.id.stv_car_number))
        val cars = Drive.next(BrandCarResultActivity::class.java)
        // This request holds two vehicles: one passed and one failed.
        val carRows = Drive.rows(cars.findViewById(R.id.batch_validate_car_list_rv), 2)
        assertEquals(listOf("验车通过", "验车不通过"), carRows.map { it.findViewById<TextView>(R.id.item_brand_tv_status).text.toString() })

        Drive.click(carRows[0].findViewById(R.id.cl_list))
        val passed = Drive.next(BrandCarDetailActivity::class.java)
        // For a passed vehicle the button reads 报牌登记, and it starts registration with the
        // vehicle's VIN as VinNo.
        assertEquals("报牌登记", passed.text(R.id.btn_back))
        Drive.click(passed.findViewById(R.id.btn_back))
        assertEquals("LVDC20210001004", Drive.started(WithBrandBusinessActivity::class.java).getStringExtra("VinNo"))

        Drive.click(carRows[1].findViewById(R.id.cl_list))
        val failed = Drive.next(BrandCarDetailActivity::class.java)
        assertEquals("验车不通过", right(failed, R.id.stv_car_status))
        // Picks and uploads a photo. Afterwards the server holds exactly one object, and its size
        // equals the photo file's length.
        val photo = Drive.pickPhoto(failed, failed.findViewById(R.id.img_car_pic))
        assertEquals("图片上传成功", Drive.toast())
        assertEquals(listOf(photo.length().toInt()), server.objects.values.map { it.size })
        // On a failed vehicle the same button resubmits the vehicle for inspection, and the screen
        // closes once the request returns.
        Drive.click(failed.findViewById(R.id.btn_back))
        Drive.waitFor("the request") { failed.isFinishing }
        assertEquals("提交成功！", Drive.toast())
        val car = server.vehicles.first { it.get("vinNo").asString == "LVDC20210001005" }
        // The resubmission sends only this vehicle and sets its status to 1. The vehicle's picId
        // becomes the key of the uploaded object.
        assertEquals(car.get("id"), server.received("inventory-service/batchInspection").single().getAsJsonArray("idList").single())
        assertEquals(1, car.get("status").asInt)
        assertEquals(server.objects.keys.single(), car.get("picId").asString)
    }

    @Test fun statusTimelineFollowsTheRequestsStatus() {
        // Adds four copies of the first request with statuses 0, 1, 3 and 4, ids q<status> and
        // numbers YC<status>. The labels in these pairs are not used here; the expected map below
        // repeats them.
        val base = server.inspections.first()
        listOf(0 to "待受理", 1 to "已受理待验车", 3 to "已发放牌照", 4 to "核验不通过").forEach { (status, _) ->
            server.inspections += base.deepCopy().apply { addProperty("id", "q$status"); addProperty("no", "YC$status"); addProperty("status", status) }
        }
        val manage = fromHome(server, "验车管理", BrandCarManageActivity::class.java)
        val list = manage.findViewById<RecyclerView>(R.id.batch_validate_car_list_rv)
        // For each number the list holds the status text, the top figure, then the visibility of
        // sections 02, 03 and 04 and of the button bar. For these four requests the figure is
        // status + 1; for example, status 3 gives 4.
        val expected = mapOf("YC0" to listOf("待受理", "1", View.GONE, View.GONE, View.GONE, View.GONE),
                "YC1" to listOf("已受理待验车", "2", View.VISIBLE, View.GONE, View.GONE, View.GONE),
                "YC3" to listOf("已发放牌照", "4", View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE),
                "YC4" to listOf("核验不通过", "5", View.VISIBLE, View.VISIBLE, View.GONE, View.GONE))
        expected.forEach { (no, shown) ->
            val row = Drive.rows(list, 5).first { it.findViewById<TextView>(R.id.tv_carnumber).text == no }
            assertEquals(shown[0], row.findViewById<TextView>(R.id.tv_carstatus).text.toString())
            Drive.click(row.findViewById(R.id.rl_carinfo))
            val detail = Drive.next(BrandCarManageDetailActivity::class.java)
            // Waits until the detail shows this request's number, so the values read belong to
            // this request.
            Drive.waitFor("the detail of $no") { detail.text(R.id.tv_result_no) == no }
            assertEquals(shown, listOf(detail.text(R.id.tv_result_status), detail.text(R.id.tv_result_top)) +
                    listOf(R.id.ll_brand_car_result02, R.id.ll_brand_car_result03, R.id.ll_brand_car_result04, R.id.ll_sbts).map { detail.findViewById<View>(it).visibility })
        }
    }
}
