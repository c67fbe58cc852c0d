package com.pelnetro.operation.home

import android.graphics.Rect
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pelnetro.operation.Drive
import com.pelnetro.operation.R
import com.pelnetro.operation.text
import com.pelnetro.operation.activity.DetailActivity
import com.pelnetro.operation.activity.HomeActivity
import com.pelnetro.operation.activity.MainActivity
import com.pelnetro.standin.depConfig
import com.pelnetro.standin.filings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Home itself: the dashboard, the grid and its gating, the bottom bar and the "more" popup. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {

    /**
     * JUnit builds a new instance of the class for each test method, so every test gets its own
     * server and may change its accounts and config freely.
     */
    private val server = Drive.server()

    /**
     * JUnit runs this after every test, whether it passed or failed, so each server is closed
     * before the next test builds its own.
     */
    @After fun stop() = server.close()

    /** Logs in and waits for the dashboard's figures; returns Home and the dashboard's view. */
    private fun dashboard(): Pair<HomeActivity, View> {
        val home = Drive.home(server)
        val index = home.page(0).requireView()
        // The total field stays blank until the statistics reply arrives. Waiting for it to turn
        // non-empty means the figures read afterwards are the loaded ones.
        Drive.waitFor("statistics") { index.text(R.id.tv_total_filling) != "" }
        return home to index
    }

    /**
     * Children of the grid in on-screen order, so index i here lines up with position i in the
     * label and screen lists used below.
     */
    private fun grid(index: View): List<View> = index.findViewById<ViewGroup>(R.id.afl_index).let { g -> (0 until g.childCount).map { g.getChildAt(it) } }

    private fun labels(index: View) = grid(index).map { it.text(R.id.tv_title) }

    /** On a phone's screen, as the system lays Home's window out: the notices lie below the grid, reached by scrolling. */
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @Test fun dashboardShowsTheFiguresAndTheLatestNotices() {
        // Adds one filing stamped with the current time, which is what makes the today figure read
        // 1.
        server.fileToday()
        val (home, index) = dashboard()
        // the seeded customers c1 and c4 and every filing are this account's; one is from today
        assertEquals((server.filings.size + 2).toString(), index.text(R.id.tv_total_filling))
        assertEquals("1", index.text(R.id.tv_today_add_filling))
        assertEquals("王店长", index.text(R.id.tv_month_filing_champion))
        assertEquals("王店长", index.text(R.id.tv_user_name))
        assertEquals("泉州鼎盛车行", index.text(R.id.tv_shop_name))
        assertEquals("公安备案网点授权编码：QZ3505000018", index.text(R.id.tv_authorization_code))
        // With the default account the membership badge is hidden; the gating test below shows the
        // opposite case.
        assertEquals(View.GONE, index.findViewById<View>(R.id.iv_vip).visibility)
        val notices = index.findViewById<RecyclerView>(R.id.rl_latest_news)
        // The wait also requires that no layout is pending, so the row heights read below are
        // final.
        Drive.waitFor("the notices laid out") { notices.childCount == 3 && !notices.isLayoutRequested }
        // 640dp at xxhdpi, which is 3 px per dp, gives 640 × 3 = 1920 px, so the window takes the
        // full height set in the qualifiers.
        assertEquals(1920, home.window.decorView.height)
        val rows = (0 until 3).map(notices::getChildAt)
        assertTrue(rows.all { it.height > 0 })
        // The list is exactly as tall as its three rows together, so it shows every row without
        // scrolling itself, and the page has to be scrolled to reach them.
        assertEquals(rows.sumOf { it.height }, notices.height)
        val first = notices.layoutManager!!.findViewByPosition(0)!!
        assertEquals("电动自行车备案新规施行", first.text(R.id.tvTitle))
        // the user scrolls the page to the row and taps it where it shows in the window (again, where a later
        // load of the notices, as Home loads them on creating and on resuming the page, replaced the row)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        Drive.waitFor("the notice's detail to start") {
            notices.layoutManager!!.findViewByPosition(0)?.let {
                it.requestRectangleOnScreen(Rect(0, 0, it.width, it.height), true)
                Drive.tapOn(home.window, it)
            }
            // peekNextStartedActivity leaves the intent in the queue, so the loop can test for it
            // each round without taking it away from Drive.next below. The row is looked up again
            // each round because a reload can put a new view in its place.
            app.peekNextStartedActivity() != null
        }
        val detail = Drive.next(DetailActivity::class.java)
        // The web view gets its content some time after the screen starts, so the test waits for
        // HTML to be present before checking its text.
        Drive.waitFor("the notice") { shownHtml(detail) != null }
        assertTrue(shownHtml(detail)!!.contains("新车须先备案"))
    }

    @Test fun everyGridItemAndHeaderOpensItsScreen() {
        val (_, index) = dashboard()
        // For the default account all fourteen tiles show, in this order.
        assertEquals(listOf("验车管理", "报牌登记", "合格证检验", "查看备案", "个人统计", "扫码核销", "核销历史", "行业协会",
                "机构管理", "门店管理", "库存管理", "财务管理", "现场登记", "订单管理"), labels(index))
        // Target screens by tile position: screens[i] is the screen for the i-th label above.
        val screens = listOf("BrandCarManageActivity", "WithBrandBusinessActivity", "QualifiedCheckActivity", "MyRecordActivity",
                "PerStaActivity", "ScanActivity", "VerificationHistoryActivity", "IndustryAssociationActivity",
                "InstitutionManageActivity", "StoresActivity", "InventoryActivity", "FinancialActivity",
                "OnSiteRegistrationActivity", "OrderManagementActivity")
        // opened() pops each intent off the queue, so every round sees only the intent from its
        // own click. The label passed as the message names the tile that failed.
        grid(index).forEachIndexed { i, item ->
            Drive.click(item)
            val intent = opened()!!
            assertEquals(labels(index)[i], screens[i], intent.component!!.className.substringAfterLast('.'))
            // Position 5 is the 扫码核销 tile. The default of 0 makes a missing extra fail as well.
            if (i == 5) assertEquals(100, intent.getIntExtra("KEY_SCAN_TYPE", 0))
        }
        // The photo, the message icon and the record area in the header also open screens, and
        // they are checked the same way as the tiles.
        mapOf(R.id.iv_photo to "UserInfoActivity", R.id.iv_message to "MessageActivity", R.id.ll_record_info to "StatisticsActivity").forEach { (id, screen) ->
            Drive.click(index.findViewById(id))
            assertEquals(screen, opened()!!.component!!.className.substringAfterLast('.'))
        }
    }

    @Test fun gridFollowsTheInstitutionsSettingsAndTheAccount() {
        // Every change is made before dashboard() starts Home, so the first load already sees the
        // new settings.
        listOf("isGaregister", "isStock", "isEnregister").forEach { server.depConfig.addProperty(it, 0) }
        server.accounts.first().apply {
            addProperty("isAppoint", 0)
            addProperty("enableChildren", 0)
            addProperty("associationMemberStatus", 1)
            getAsJsonArray("appConfigList")[0].asJsonObject.addProperty("paramValue", 0)
        }
        val (_, index) = dashboard()
        // Only seven of the fourteen tiles remain. All settings are changed at once, so this
        // checks their combined effect, not which setting hides which tile.
        assertEquals(listOf("验车管理", "合格证检验", "查看备案", "个人统计", "门店管理", "财务管理", "订单管理"), labels(index))
        // With these settings the membership badge shows, the reverse of the default case.
        assertEquals(View.VISIBLE, index.findViewById<View>(R.id.iv_vip).visibility)
    }

    @Test fun aClerkAccountGetsNoStoreOrFinanceItems() {
        // On its own, userType 4 removes three tiles: 机构管理, 门店管理 and 财务管理.
        server.accounts.first().addProperty("userType", 4)
        val (_, index) = dashboard()
        assertEquals(listOf("验车管理", "报牌登记", "合格证检验", "查看备案", "个人统计", "扫码核销", "核销历史", "行业协会",
                "库存管理", "现场登记", "订单管理"), labels(index))
    }

    @Test fun bottomBarSwitchesPagesAndMoreOffersTheFilings() {
        // This test reads no figures, so it starts Home without waiting for the statistics.
        val home = Drive.home(server)
        val bar = home.findViewById<BottomNavigationView>(R.id.bnve_home)
        val pager = home.findViewById<ViewPager>(R.id.vp_home)
        // The index tab comes last, so the bar ends back on page 0. Each selection must move the
        // pager to the page paired with it.
        mapOf(R.id.tab_client to 1, R.id.tab_news to 2, R.id.tab_me to 3, R.id.tab_index to 0).forEach { (tab, page) ->
            bar.selectedItemId = tab
            Drive.waitFor { true }
            assertEquals(page, pager.currentItem)
        }
        val filings = mapOf(R.id.tv_pop_record to "MainActivity", R.id.tv_pop_record_gps to "MainActivity",
                R.id.tv_pop_record_jituan to "GroupRecordActivity", R.id.tv_no_plateno_record to "NoPlateNoActivity",
                R.id.tv_look_record to "MyRecordActivity")
        // The popup closes after each choice (checked at the end of the loop), so the more tab is
        // selected again in every round.
        filings.forEach { (item, screen) ->
            bar.selectedItemId = R.id.tab_more
            Drive.waitFor { true }
            // Robolectric keeps the latest popup window the app showed, which here is the one the
            // more tab opened.
            val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
            assertTrue(popup.isShowing)
            Drive.click(popup.contentView.findViewById(item))
            val intent = opened()!!
            assertEquals(screen, intent.component!!.className.substringAfterLast('.'))
            // Both the plain and the GPS filing items open MainActivity in create mode. The
            // default of -1 makes a missing extra fail.
            if (screen == "MainActivity") assertEquals(MainActivity.modeCreate, intent.getIntExtra(MainActivity.extraTypeKey, -1))
            assertTrue(!popup.isShowing)
        }
        // onKeyDown returns true, so Home handles the first back press itself and shows a hint to
        // press again.
        assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        Drive.waitFor("the hint") { Drive.toast() == "再按一次退出程序" }
    }
}

/** The HTML a notice screen's web view was given. */
fun shownHtml(detail: DetailActivity): String? =
        shadowOf(detail.findViewById<com.tencent.smtt.sdk.WebView>(R.id.web_detail_content).view as android.webkit.WebView).lastLoadDataWithBaseURL?.data
