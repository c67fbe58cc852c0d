package com.pelnetro.operation.home

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.github.mikephil.charting.charts.LineChart
import com.pelnetro.operation.Drive
import com.pelnetro.operation.R
import com.pelnetro.operation.text
import com.pelnetro.operation.activity.store.PerStaActivity
import com.pelnetro.operation.activity.store.PersonalStatisticsActivity
import com.pelnetro.operation.activity.store.StatisticsActivity
import com.pelnetro.operation.fragment.StatisticsFragment
import com.pelnetro.standin.filings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The ranking screen from the header, and the personal upload/verification trends from the grid. */
@RunWith(RobolectricTestRunner::class)
class StatisticsTest {

    private val server = Drive.server()

    @After fun stop() = server.close()

    /**
     * Starts Home, then returns the index page once its figures have loaded.
     */
    private fun dashboard(): View {
        val index = Drive.home(server).page(0).requireView()
        Drive.waitFor("statistics") { index.text(R.id.tv_total_filling) != "" }
        return index
    }

    @Test fun rankingScreenShowsMyFiguresTheDepartmentsAndTheBrands() {
        server.fileToday()
        Drive.click(dashboard().findViewById(R.id.ll_record_info))
        val screen = Drive.next(StatisticsActivity::class.java)
        val pager = screen.findViewById<ViewPager>(R.id.vp_statistics)
        // The window is laid out again on every round of the wait, and the round ends only when
        // the pager holds both pages.
        Drive.waitFor("the figures") { layout(screen.window.decorView); pager.childCount == 2 }
        // The first StatisticsFragment is the account's own, and the second is the department's.
        val (mine, dept) = screen.supportFragmentManager.fragments.filterIsInstance<StatisticsFragment>().map { it.requireView() }
        // The same total as on the dashboard: the number of filings plus two.
        assertEquals((server.filings.size + 2).toString(), mine.text(R.id.tv_statistics2))
        // Today's count comes from the single fileToday filing.
        assertEquals("1", mine.text(R.id.tv_statistics3))
        assertEquals("1", dept.text(R.id.tv_statistics1))
        assertEquals("店铺名称", dept.text(R.id.tv_name))
        Drive.rows(mine.findViewById(R.id.rl_record_rank), 3)
        Drive.rows(dept.findViewById(R.id.rl_record_rank), 3)
        Drive.rows(screen.findViewById(R.id.rl_brand), 3)
    }

    @Test fun personalTrendsOfUploadsAndVerifications() {
        server.fileToday()
        val grid = dashboard().findViewById<ViewGroup>(R.id.afl_index)
        // The tile is found by its label, not its position, so a change in the grid's gating does
        // not break the lookup.
        Drive.click((0 until grid.childCount).map { grid.getChildAt(it) }.first { it.text(R.id.tv_title) == "个人统计" })
        val today = Drive.next(PerStaActivity::class.java)
        Drive.waitFor("today's counts") { today.text(R.id.tv_fin_chip_num) != "" }
        assertEquals("1", today.text(R.id.tv_fin_chip_num))
        // The GPS count stays at 0 while the other count is 1.
        assertEquals("0", today.text(R.id.tv_fin_gps_num))

        Drive.click(today.findViewById(R.id.tv_fin_per))
        val uploads = Drive.next(PersonalStatisticsActivity::class.java)
        // Seven rows, one for each day of the range checked below.
        Drive.rows(uploads.findViewById(R.id.rl_personal_list), 7)
        val sent = server.received("statisticalAnalysis-service/assUploadStatisticsByPerson").single()
        // From startTime to endTime is six days in milliseconds: 6 × 24 × 3600 × 1000 =
        // 518,400,000. Counting both ends, that is seven daily points.
        assertEquals(6 * 24 * 3600 * 1000L, sent.get("endTime").asLong - sent.get("startTime").asLong)
        assertEquals("个人上传数量趋势图", uploads.text(R.id.tv_personal_statistics))
        assertEquals("普通备案  2", uploads.text(R.id.tv_personal_record))
        assertEquals("GPS备案  0", uploads.text(R.id.tv_personal_record_gps))
        val chart = uploads.findViewById<LineChart>(R.id.lc_ps_chart).data
        // Three data sets, each with seven points.
        assertEquals(listOf(7, 7, 7), chart.dataSets.map { it.entryCount })
        // The last point of the first set, at index 6, has the value 1.
        assertEquals(1f, chart.getDataSetByIndex(0).getEntryForIndex(6).y)
        // Called directly with an empty list; the counter must then fall to 0 and the list must
        // empty.
        uploads.showPersonalStats(emptyList())
        assertEquals("普通备案  0", uploads.text(R.id.tv_personal_record))
        assertEquals(0, uploads.findViewById<RecyclerView>(R.id.rl_personal_list).adapter!!.itemCount)

        // The earlier PerStaActivity is still available, and its other link opens a second trend
        // screen, this time for verifications.
        Drive.click(today.findViewById(R.id.tv_fin_add))
        val verified = Drive.next(PersonalStatisticsActivity::class.java)
        Drive.rows(verified.findViewById(R.id.rl_personal_list), 7)
        assertEquals("个人核销数量趋势图", verified.text(R.id.tv_personal_statistics))
        // The same screen class shows the verification title and count.
        assertEquals("普通备案  1", verified.text(R.id.tv_personal_record))
    }
}
