package com.pelnetro.operation.home

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pelnetro.operation.Drive
import com.pelnetro.operation.R
import com.pelnetro.operation.text
import com.pelnetro.operation.activity.DetailActivity
import com.pelnetro.operation.activity.DynamicNewsActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The news tab (also reached from the dashboard's "more" link), a notice's page, and the news list screen. */
@RunWith(RobolectricTestRunner::class)
class NewsTest {

    private val server = Drive.server()

    @After fun stop() = server.close()

    @Test fun newsTabListsTheNewsAndOpensOne() {
        val home = Drive.home(server)
        val index = home.page(0).requireView()
        Drive.waitFor("statistics") { index.text(R.id.tv_total_filling) != "" }
        // The more link must switch the pager to page 2 and also move the bar's selection to the
        // news tab.
        Drive.click(index.findViewById(R.id.tv_news_more))
        assertEquals(2, home.findViewById<ViewPager>(R.id.vp_home).currentItem)
        assertEquals(R.id.tab_news, home.findViewById<BottomNavigationView>(R.id.bnve_home).selectedItemId)
        val news = home.page(2).requireView()
        val list = news.findViewById<RecyclerView>(R.id.rv_fragment_list)
        Drive.rows(list, 2)
        // So far there is exactly one list request, and it asked for type 1.
        assertEquals(1, server.received("association-service/getAnnouncementList").single().get("type").asInt)
        // pulling up asks for page 2, which is empty: the rows stay
        news.findViewById<SmartRefreshLayout>(R.id.refresh_layout_fragment).autoLoadMore()
        Drive.waitFor("page 2") { server.received("association-service/getAnnouncementList").size == 2 }
        Drive.rows(list, 2)
        // The latest request must carry pageNum 2, which is what pulling up asked for.
        assertEquals(2, server.received("association-service/getAnnouncementList").last().get("pageNum").asInt)
        val second = list.layoutManager!!.findViewByPosition(1)!!
        assertEquals("备案网点服务规范", second.text(R.id.tvTitle))
        // Tapping the row opens the notice. The detail request must then carry this row's id, n2,
        // which is checked below.
        Drive.click(second.findViewById(R.id.rlNoticeItem))
        val detail = Drive.next(DetailActivity::class.java)
        Drive.waitFor("the notice") { shownHtml(detail) != null }
        assertTrue(shownHtml(detail)!!.contains("请核对车主身份"))
        // Exactly one detail request, for the tapped notice.
        assertEquals("n2", server.received("association-service/getNoticeDetail").single().get("id").asString)
    }

    /** Nothing in the app opens this screen; it is started as the system would after logging in. */
    @Test fun newsListScreenShowsAllNews() {
        Drive.home(server)
        // Home is started first only to log in; the news screen is then started directly, without
        // going through Home.
        val screen = Drive.start(DynamicNewsActivity::class.java)
        Drive.rows(screen.findViewById(R.id.rl_news_list), 2)
        // The screen fetches its list in a single request with a page size of 999.
        assertEquals(999, server.received("association-service/getAnnouncementList").single().get("pageSize").asInt)
    }
}
