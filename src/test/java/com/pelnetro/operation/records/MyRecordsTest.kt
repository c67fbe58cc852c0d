/*
 * Tests the filing lists and the write-off history under Robolectric against the server from
 * Drive.server(). The shared page helper waits for one tab's fragment of a view pager and returns
 * that tab's rows, and filing builds a filing record that tests add to the server before opening a
 * screen. The MyRecordActivity tests cover status tabs, the screen opened by each row button,
 * keyword search, paging with load-more and refresh on a broadcast, and the tag query with its
 * detail screen. The last test covers the write-off history in the same way. ScanFilingTest reuses
 * page and filing as well.
 */
package com.pelnetro.operation.records

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.allen.library.SuperTextView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.pelnetro.operation.Drive
import com.pelnetro.operation.R
import com.pelnetro.operation.text
import com.pelnetro.operation.activity.BaseActivity
import com.pelnetro.operation.activity.GroupRecordActivity
import com.pelnetro.operation.activity.MainActivity
import com.pelnetro.operation.activity.MyRecordActivity
import com.pelnetro.operation.activity.MyRecordAllActivity
import com.pelnetro.operation.activity.RecordDetailActivity
import com.pelnetro.operation.activity.VerificationHistoryActivity
import com.pelnetro.operation.activity.withbrand.MyRecordAllDetailActivity
import com.pelnetro.operation.activity.withbrand.WithBrandDetailActivity
import com.pelnetro.standin.filings
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The list of the pager's page [position], once it shows [count] rows. */
fun page(activity: FragmentActivity, pager: Int, position: Int, count: Int): List<View> {
    // Captured by the wait lambda, so it must be a var that the polling block can assign.
    var list: RecyclerView? = null
    Drive.waitFor("page $position") {
        // android:switcher:<pager id>:<position> is the tag FragmentPagerAdapter gives its
        // fragments. A tab that has not been created yet yields null, and the wait keeps retrying.
        list = activity.supportFragmentManager.findFragmentByTag("android:switcher:$pager:$position")?.view?.findViewById(R.id.rv_fragment_list)
        list != null
    }
    // After the list exists, Drive.rows waits until it holds count rows and returns their views.
    return Drive.rows(list!!, count)
}

/**
 * Builds a filing whose id doubles as recordId, with the plate 泉州P plus the id, so filing("n3", …)
 * shows 泉州Pn3. serviceType is fixed at 3, and time is sent as a string of epoch milliseconds.
 */
fun filing(id: String, status: Int, recordType: Int, time: Long = 1709000000000) = JsonObject().apply {
    addProperty("id", id); addProperty("recordId", id); addProperty("status", status); addProperty("recordType", recordType)
    addProperty("serviceType", 3); addProperty("plateNo", "泉州P$id"); addProperty("createTime", time.toString())
}

/** Write-off history, and my filings: status tabs, search, paging, tag query, details. */
@RunWith(RobolectricTestRunner::class)
class MyRecordsTest {

    private val server = Drive.server()

    @After fun stop() = server.close()

    /**
     * Opens the filing list from the home grid and returns the new screen. Each test starts from a
     * fresh home screen.
     */
    private fun records(): MyRecordActivity {
        Drive.tapGrid(Drive.home(server), "查看备案")
        return Drive.next(MyRecordActivity::class.java)
    }

    @Test fun statusTabsListTheFilingsAndOpenTheirDetail() {
        val records = records()
        // Tab 0 lists every status. With the server's default data it holds two filings, in this
        // order.
        val all = page(records, R.id.vp_my_record, 0, 2)
        assertEquals(listOf("泉州A54321", "泉州A12345"), all.map { it.text(R.id.tv_plate_no) })
        assertEquals(listOf("备案不通过", "已备案"), all.map { it.text(R.id.tv_status) })
        // The button text depends on the status: the rejected filing offers 完善备案, and the filed
        // one offers 查看详情.
        assertEquals(listOf("完善备案", "查看详情"), all.map { it.text(R.id.btn_detail) })

        // Selecting tab 1 makes the list request the filings with status 1, and only the filed one
        // comes back.
        records.findViewById<TabLayout>(R.id.tab_my_record).getTabAt(1)!!.select()
        val filed = page(records, R.id.vp_my_record, 1, 1)
        assertTrue(server.received("ebike-service/getImageUploadList").any { it.get("status").asInt == 1 })
        Drive.click(filed.single().findViewById(R.id.btn_detail))
        val detail = Drive.next(RecordDetailActivity::class.java)
        Drive.waitFor("the detail") { detail.findViewById<TextView>(R.id.tv_plate_no).text == "泉州A12345" }
        assertEquals("35050000000001", detail.findViewById<TextView>(R.id.tv_electronic_tag).text.toString())
        // The row's time text is the detail's upload time with the 上传时间： prefix, so both show the
        // same value.
        assertEquals(filed.single().text(R.id.tv_record_time), "上传时间：" + detail.text(R.id.tv_upload_time))
        assertEquals(View.GONE, detail.findViewById<View>(R.id.ll_gps_tag).visibility)
    }

    @Test fun aFilingScreenOpensTheTabItNames() {
        // Status 3 is the pending state, which is listed on the tab at position 3.
        server.filings += filing("w1", 3, 1)
        val home = Drive.home(server)
        // The position extra picks the starting tab. With 3, the pending tab is both selected and
        // loaded.
        val records = Drive.start(MyRecordActivity::class.java, Intent(home, MyRecordActivity::class.java).putExtra("position", 3))
        assertEquals(listOf("待审核"), page(records, R.id.vp_my_record, 3, 1).map { it.text(R.id.tv_status) })
        assertEquals(3, records.findViewById<TabLayout>(R.id.tab_my_record).selectedTabPosition)
    }

    @Test fun rowButtonsOpenTheScreenForTheStatusAndRecordType() {
        server.filings.clear()
        // Clears the defaults and adds six filings with decreasing times 6 to 1, so each row's
        // index matches its place in this list. Among them, statuses 1 to 5 each appear at least
        // once.
        listOf(filing("c1", 2, 1, 6), filing("c2", 4, 2, 5), filing("c5", 4, 5, 4), filing("a5", 1, 5, 3), filing("p1", 3, 1, 2), filing("v1", 5, 1, 1))
                .forEach { server.filings += it }
        val records = records()
        val rows = page(records, R.id.vp_my_record, 0, 6)
        // From the pairs above: status 2 is 已取消, 4 is 备案不通过, 1 is 已备案, 3 is 待审核 and 5 is 待激活.
        assertEquals(listOf("已取消", "备案不通过", "备案不通过", "已备案", "待审核", "待激活"), rows.map { it.text(R.id.tv_status) })
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val opened = rows.map { row ->
            Drive.click(row.findViewById(R.id.btn_detail))
            // Reads the class of the next started activity and the filing id, which some screens
            // receive as KEY_ID and others as KEY_DATA.
            app.nextStartedActivity.let { it.component!!.className to (it.getStringExtra("KEY_ID") ?: it.getStringExtra("KEY_DATA")) }
        }
        // The target depends on both status and recordType. Cancelled goes to MainActivity.
        // Rejected goes to GroupRecordActivity for type 2 and to WithBrandDetailActivity for type
        // 5. Filed type 5 also goes to WithBrandDetailActivity, and pending or status 5 type 1
        // goes to RecordDetailActivity.
        assertEquals(listOf(MainActivity::class.java.name to "c1", GroupRecordActivity::class.java.name to "c2",
                WithBrandDetailActivity::class.java.name to "c5", WithBrandDetailActivity::class.java.name to "a5",
                RecordDetailActivity::class.java.name to "p1", RecordDetailActivity::class.java.name to "v1"), opened)
    }

    @Test fun keywordSearchReplacesTheTabsUntilTheKeywordIsCleared() {
        val records = records()
        // Waits for the tabs to load before searching.
        page(records, R.id.vp_my_record, 0, 2)
        val field = records.findViewById<EditText>(R.id.et_client_search)
        // A non-empty keyword shows the search results list and hides the pager. Here A543 matches
        // only one plate.
        Drive.search(field, "A543")
        val results = records.findViewById<RecyclerView>(R.id.rv_search_content)
        Drive.waitFor("the results") { results.visibility == View.VISIBLE && results.adapter?.itemCount == 1 }
        assertEquals(listOf("泉州A54321"), Drive.rows(results, 1).map { it.text(R.id.tv_plate_no) })
        assertEquals(View.GONE, records.findViewById<View>(R.id.vp_my_record).visibility)
        // Clearing the keyword brings the tabs back and hides the results.
        Drive.search(field, "")
        assertEquals(View.VISIBLE, records.findViewById<View>(R.id.tab_my_record).visibility)
        assertEquals(View.GONE, results.visibility)
    }

    @Test fun listsPageOnAndRefreshOnTheRecordBroadcast() {
        (1..10).forEach { server.filings += filing("n$it", 1, 1, 1700000000000 + it) }
        val records = records()
        val layout = { records.supportFragmentManager.findFragmentByTag("android:switcher:${R.id.vp_my_record}:0")!!.view!!
                .findViewById<SmartRefreshLayout>(R.id.refresh_layout_fragment) }
        // The first load shows ten rows.
        page(records, R.id.vp_my_record, 0, 10)
        layout().autoLoadMore()
        // One load-more brings the total to twelve, ending with n2 and n1.
        assertEquals(listOf("泉州Pn2", "泉州Pn1"), page(records, R.id.vp_my_record, 0, 12).takeLast(2).map { it.text(R.id.tv_plate_no) })
        layout().autoLoadMore()
        // A further load-more finds nothing left and shows the no_more_data string as a toast.
        Drive.waitFor("the end") { Drive.toast() == records.getString(R.string.no_more_data) }

        server.filings += filing("new", 3, 1, 1800000000000)
        // The record broadcast reloads the list from its first page. The new filing's later time
        // puts it first among the ten rows again.
        records.sendBroadcast(Intent("com.pelnetro.operation.record"))
        assertEquals("泉州Pnew", page(records, R.id.vp_my_record, 0, 10).first().text(R.id.tv_plate_no))
    }

    @Test fun tagQueryShowsTheFilingAndItsDetail() {
        val records = records()
        // The title bar's right text opens the tag query screen.
        Drive.click(BaseActivity.getRightTextView(records))
        val query = Drive.next(MyRecordAllActivity::class.java)
        val results = query.findViewById<RecyclerView>(R.id.rv_search_content)
        // The query searches by electronic tag. This tag belongs to the rejected filing, so that
        // filing is the single result.
        Drive.search(query.findViewById(R.id.et_client_search), "35050000000002")
        Drive.waitFor("the filing") { results.adapter?.itemCount == 1 }
        val row = Drive.rows(results, 1).single()
        assertEquals(listOf("泉州A54321", "备案不通过", "完善备案"), listOf(R.id.tv_plate_no, R.id.tv_status, R.id.btn_detail).map { row.text(it) })

        Drive.search(query.findViewById(R.id.et_client_search), "35059999999999")
        // An unknown tag still sends a second checkTagRecord request. The check below expects the
        // earlier result to stay listed afterwards.
        Drive.waitFor("the reply") { server.received("ebike-service/checkTagRecord").size == 2 }
        // A wait whose condition already holds gives the reply handling one pass before the rows
        // are read.
        Drive.waitFor { true }
        assertEquals(listOf("泉州A54321"), Drive.rows(results, 1).map { it.text(R.id.tv_plate_no) })

        Drive.click(row.findViewById(R.id.btn_detail))
        val detail = Drive.next(MyRecordAllDetailActivity::class.java)
        val status = detail.findViewById<SuperTextView>(R.id.stv_statusCN)
        // The detail loads asynchronously. Its status and remark are shown as the right-hand text
        // of SuperTextViews.
        Drive.waitFor("the detail") { status.rightString == "备案不通过" }
        assertEquals("车辆照片不清晰", detail.findViewById<SuperTextView>(R.id.stv_remark).rightString)
    }

    @Test fun writeOffHistoryListsVerifiedFilingsAndRefreshesOnTheBroadcast() {
        Drive.tapGrid(Drive.home(server), "核销历史")
        val history = Drive.next(VerificationHistoryActivity::class.java)
        // The write-off history's first tab holds one verified filing from the default data.
        val row = page(history, R.id.vp_ver_history, 0, 1).single()
        assertEquals(listOf("订单编号:o0001", "已核销", "现场登记", "泉州A12345"),
                listOf(R.id.tv_order_code, R.id.ver_statu, R.id.ver_title, R.id.ver_PlateNO).map { row.text(it) })
        assertEquals(View.GONE, row.findViewById<View>(R.id.ll_ver).visibility)
        // The history requests its list with status 2, and exactly once.
        assertEquals(2, server.received("scanWriteOff-service/listVerifications").single().get("status").asInt)

        // Links a new filing to a registration and an order. Its later time puts it at the top of
        // the history once the list is reloaded.
        server.filings += filing("x1", 3, 1, 1800000000000).apply { addProperty("enregisterRecordId", "r9"); addProperty("orderId", "o9") }
        // The same record broadcast that refreshes the filing list also refreshes the history,
        // which then holds two rows.
        history.sendBroadcast(Intent("com.pelnetro.operation.record"))
        assertEquals("订单编号:o9", page(history, R.id.vp_ver_history, 0, 2).first().text(R.id.tv_order_code))
    }
}
