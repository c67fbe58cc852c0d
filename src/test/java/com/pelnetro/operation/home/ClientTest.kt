/*
 * Drives Home's customers tab against the fake server. Each test opens the tab through
 * customersTab() and waits for one row per seeded filing plus four. It then searches, pages, or
 * sets a date range, and checks the rows shown and the request sent.
 */
package com.pelnetro.operation.home

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.contrarywind.view.WheelView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pelnetro.common_library.TimeUtils
import com.pelnetro.operation.Drive
import com.pelnetro.operation.R
import com.pelnetro.operation.text
import com.pelnetro.operation.activity.ClientDetailActivity
import com.pelnetro.standin.filings
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

/** The department's customers, filtered by keyword and date, a customer's detail and a call. */
@RunWith(RobolectricTestRunner::class)
class ClientTest {

    private val server = Drive.server()

    @After fun stop() = server.close()

    /**
     * page(1) is the tab's fragment; requireView throws if its view is not created yet.
     */
    private fun customersTab(): View {
        val home = Drive.home(server)
        home.findViewById<BottomNavigationView>(R.id.bnve_home).selectedItemId = R.id.tab_client
        return home.page(1).requireView()
    }

    @Test fun searchACustomerOpenItAndCall() {
        val page = customersTab()
        val list = page.findViewById<RecyclerView>(R.id.rl_client_list)
        Drive.rows(list, server.filings.size + 4)
        Drive.search(page.findViewById(R.id.et_client_search), "王五")
        Drive.rows(list, 1)
        assertEquals("姓名:王五", list.layoutManager!!.findViewByPosition(0)!!.text(R.id.tvOwnerName))
        // Taps the single row left by the search.
        Drive.tapRow(list, Drive.rows(list, 1)[0])
        val detail = Drive.next(ClientDetailActivity::class.java)
        Drive.waitFor("the customer") { detail.text(R.id.tv_name) != "" }
        assertEquals("泉州A10003", detail.text(R.id.tv_plate_no))
        assertEquals("VIN0003", detail.text(R.id.tv_frame_no))
        Drive.click(detail.findViewById(R.id.tv_user_phone))
        // The phone tap must fire a dial intent whose data is the owner's number as a tel: URI.
        opened()!!.let {
            assertEquals(Intent.ACTION_DIAL, it.action)
            assertEquals("tel:13900000013", it.dataString)
        }
    }

    @Test fun noMatchShowsTheEmptyNoticeAndAnEmptyNextPageKeepsTheRows() {
        val page = customersTab()
        val list = page.findViewById<RecyclerView>(R.id.rl_client_list)
        Drive.rows(list, server.filings.size + 4)
        Drive.search(page.findViewById(R.id.et_client_search), "不存在的车主")
        Drive.waitFor("the empty notice") { page.findViewById<View>(R.id.layout_empty).visibility == View.VISIBLE }
        assertEquals(View.GONE, list.visibility)
        // An empty search brings the list back and hides the empty notice.
        Drive.search(page.findViewById(R.id.et_client_search), "")
        Drive.waitFor("the list again") { list.visibility == View.VISIBLE }
        assertEquals(View.GONE, page.findViewById<View>(R.id.layout_empty).visibility)
        Drive.rows(list, server.filings.size + 4)
        // Loading more returns nothing new; the toast appears and the row count stays unchanged.
        page.findViewById<SmartRefreshLayout>(R.id.refresh_client).autoLoadMore()
        Drive.waitFor("page 2") { Drive.toast() == "没有更多数据" }
        Drive.rows(list, server.filings.size + 4)
    }

    @Test fun dateFilterKeepsTheEndAfterTheStart() {
        val page = customersTab()
        val list = page.findViewById<RecyclerView>(R.id.rl_client_list)
        Drive.rows(list, server.filings.size + 4)
        Drive.click(page.findViewById(R.id.iv_calendar))
        val picker = Drive.latestDialog()!!.window!!.decorView
        val start = picker.findViewById<View>(R.id.tv_start_date)
        val end = picker.findViewById<View>(R.id.tv_end_date)
        val year = picker.findViewById<WheelView>(R.id.year)
        val today = TimeUtils.getNowDateString()
        // an end before the start is refused
        Drive.click(end)
        // Index 0 is the earliest year; an end before the start is refused and stays today.
        year.pick(0)
        assertEquals(today, picker.text(R.id.tv_end_date))
        // from 2017 to December 2024: the seeded filings of 2024 only
        Drive.click(start)
        year.pick(0)
        // The start takes the earliest year and keeps today's month and day.
        assertEquals("2017" + today.substring(4), picker.text(R.id.tv_start_date))
        Drive.click(end)
        // Wheel indexes count from the earliest year; month index 11 is the twelfth month.
        year.pick(2024 - 2017)
        picker.findViewById<WheelView>(R.id.month).pick(11)
        val last = picker.text(R.id.tv_end_date)
        assertEquals("2024-12", last.substring(0, 7))
        Drive.click(picker.findViewById(R.id.tv_finish))
        // The expected rows are filings whose createTime millis fall in that year in the default
        // time zone.
        val inYear = server.filings.count { it.get("createTime").asString.toLong().let { t -> Calendar.getInstance().apply { timeInMillis = t }.get(Calendar.YEAR) == 2024 } }
        Drive.rows(list, inYear)
        val sent = server.received("record-service/listDepCustomers").last()
        assertEquals(TimeUtils.string2Millis("2017" + today.substring(4)), sent.get("startTime").asLong)
        // The end bound is the end date's millis plus 86,400,000 minus 1, the last millisecond of
        // that day.
        assertEquals(TimeUtils.string2Millis(last) + 24 * 3600 * 1000 - 1, sent.get("endTime").asLong)
    }
}
