/*
 * Tests the industry association screen reached from Home. The account's associationMemberStatus
 * on the server decides which of four status panels shows. Applying goes through the instructions
 * dialog, and members see four tabs of notices, web pages and contacts. status writes straight
 * into the first server account, so it must come before association() for the screen to load the
 * new value. Tabs are switched by setting the ViewPager's item and then finding the fragment whose
 * position argument matches.
 */
package com.pelnetro.operation.money

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.pelnetro.operation.Drive
import com.pelnetro.operation.R
import com.pelnetro.operation.text
import com.pelnetro.operation.activity.ContactsActivity
import com.pelnetro.operation.activity.DetailActivity
import com.pelnetro.operation.activity.HomeActivity
import com.pelnetro.operation.activity.IndustryAssociationActivity
import com.pelnetro.operation.widget.TipDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL

/** Join the industry association, and the member tabs. */
@RunWith(RobolectricTestRunner::class)
class AssociationTest {

    private val server = Drive.server()

    @After fun stop() = server.close()

    /**
     * Sets the field on the first stored account, replacing any earlier value, so later requests
     * from the screen see it. The tests map the values to panels: 0 shows review, 1 shows member
     * and 2 shows rejected.
     */
    private fun status(value: Int) = server.accounts.first().addProperty("associationMemberStatus", value)

    /**
     * Opens the screen through Drive.open with the entry labelled by the given text.
     */
    private fun HomeActivity.association() = Drive.open(this, "行业协会", IndustryAssociationActivity::class.java)

    /** Which of the four status panels are shown: not joined, in review, rejected, member. */
    private fun Activity.panels() = listOf(R.id.rl_join_association, R.id.rl_under_review, R.id.rl_review_no_passed, R.id.ll_review_passed)
            .map { findViewById<View>(it)!!.visibility == View.VISIBLE }

    /** Taps [button], reads the admission instructions, ticks that they were read and applies. */
    private fun IndustryAssociationActivity.apply(button: Int) {
        Drive.click(findViewById(button)!!)
        Drive.waitFor("the instructions") { Drive.latestDialog() is TipDialog }
        val tip = Drive.latestDialog()!!
        // The instructions are fetched by a fixed id, checked here against the last such request.
        assertEquals("lFykyeq8KWJLDhjIbZWHoH6bjoMl38w9", server.received("association-service/getAdmissionInstructionsDetail").last().get("id").asString)
        assertEquals("入会须知", tip.findViewById<View>(R.id.title)!!.text(R.id.title))
        // Submit stays disabled until the confirm box is ticked.
        assertFalse(tip.findViewById<Button>(R.id.submit)!!.isEnabled)
        tip.findViewById<CheckBox>(R.id.confirm)!!.isChecked = true
        Drive.click(tip.findViewById(R.id.submit)!!)
        // Both patterns have the review panel showing, so the wait passes whether or not the
        // rejected panel is still visible.
        Drive.waitFor("the review panel") { panels() == listOf(false, true, false, false) || panels() == listOf(false, true, true, false) }
    }

    @Test fun applyToJoin() {
        val association = Drive.home(server).association()
        // The panels list gives one flag per panel in the order not joined, review, rejected,
        // member; here only the first shows.
        Drive.waitFor("the status") { association.panels() == listOf(true, false, false, false) }
        association.apply(R.id.btn_join_association)
        assertEquals(listOf(false, true, false, false), association.panels())
        // Applying leaves the server status at 0, the value that shows the review panel.
        assertEquals(0, server.accounts.first().get("associationMemberStatus").asInt)
    }

    @Test fun eachStatusShowsItsPanelAndARejectedOneReapplies() {
        status(0)
        val home = Drive.home(server)
        val reviewing = home.association()
        Drive.waitFor("the status") { reviewing.panels() == listOf(false, true, false, false) }
        reviewing.finish()
        status(2)
        // The remark set on the account is the text the rejected panel must show.
        server.accounts.first().addProperty("associationRemark", "营业执照不清晰")
        val rejected = home.association()
        // The content view serves as the root for reading the tip's text by id.
        Drive.waitFor("the remark") { rejected.findViewById<View>(android.R.id.content)!!.text(R.id.tv_review_no_passed_tip) == "营业执照不清晰" }
        assertEquals(listOf(false, false, true, false), rejected.panels())
        rejected.apply(R.id.btn_re_review)
        // Reapplying from the rejected panel sends exactly one applyJoin request.
        assertEquals(1, server.received("association-service/applyJoin").size)
    }

    private fun IndustryAssociationActivity.tab(position: Int): View {
        findViewById<ViewPager>(R.id.vp_industry_association)!!.currentItem = position
        // Lets queued work run so the page's fragment exists; first throws if no fragment has that
        // position argument.
        Drive.waitFor { true }
        return supportFragmentManager.fragments.first { it.requireArguments().getInt("position") == position }.requireView()
    }

    private fun loadedPage(tab: View, id: Int): String {
        val web = tab.findViewById<com.tencent.smtt.sdk.WebView>(id)!!
        val url = shadowOf(web.view as android.webkit.WebView).lastLoadedUrl
        assertEquals(server.baseUrl(), url.substringBefore("my/"))
        return URL(url).readText()
    }

    @Test fun memberTabs() {
        status(1)
        val association = Drive.home(server).association()
        Drive.waitFor("the member tabs") { association.panels() == listOf(false, false, false, true) }
        val tabs = association.findViewById<TabLayout>(R.id.tab_industry_association)!!
        // The tab titles must match the four strings in this order.
        assertEquals(listOf(R.string.oa_association, R.string.oa_council, R.string.oa_congress, R.string.oa_secretariat).map { association.getString(it) },
                (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        val notice = Drive.rows(association.tab(0).findViewById<RecyclerView>(R.id.rl_association_notice)!!, 1).single()
        assertEquals("协会年会通知", notice.text(R.id.tvTitle))
        // One announcement request is sent with type 2, and the notice opens the detail screen
        // with id n3 and type 2.
        assertEquals(2, server.received("association-service/getAnnouncementList").single().get("type").asInt)
        Drive.click(notice.findViewById(R.id.rlNoticeItem)!!)
        val detail = Drive.next(DetailActivity::class.java)
        // getIntExtra falls back to 0, so a missing type would fail the check rather than pass.
        assertEquals(listOf("n3", 2), listOf(detail.intent.getStringExtra("id"), detail.intent.getIntExtra("type", 0)))

        assertEquals(true, loadedPage(association.tab(1), R.id.webview_introduction).contains("协会简介"))
        assertEquals(true, loadedPage(association.tab(2), R.id.webview_regulations).contains("协会章程"))

        val contacts = association.tab(3)
        val groups = Drive.rows(contacts.findViewById<RecyclerView>(R.id.rl_association_contacts)!!, 3)
        // The group counts 1 + 2 + 1 add up to the four people in the full contact list below.
        assertEquals(listOf("会长单位(1)", "理事单位(2)", "秘书处(1)"), groups.map { it.text(R.id.tvClassification) })
        val people = contacts.findViewById<RecyclerView>(R.id.rl_association_contacts_list)!!
        Drive.rows(people, 4)
        // A search narrows the people list to one row and hides the group list; an empty search
        // brings back all four rows.
        Drive.search(contacts.findViewById(R.id.et_contacts_search)!!, "林美华")
        assertEquals("泉州绿源电动车", Drive.rows(people, 1).single().text(R.id.tvInstitution))
        assertEquals(View.GONE, contacts.findViewById<View>(R.id.rl_association_contacts)!!.visibility)
        Drive.search(contacts.findViewById(R.id.et_contacts_search)!!, "")
        Drive.rows(people, 4)

        // The second group, with two members, opens its own contact list, and a search there
        // narrows it to one.
        Drive.click(groups[1].findViewById(R.id.rlItem)!!)
        val group = Drive.next(ContactsActivity::class.java)
        val members = group.findViewById<RecyclerView>(R.id.rl_contacts_list)!!
        assertEquals(listOf("林美华", "黄建国"), Drive.rows(members, 2).map { it.text(R.id.tvName) })
        Drive.search(group.findViewById(R.id.et_contacts_search)!!, "雅迪")
        assertEquals("黄建国", Drive.rows(members, 1).single().text(R.id.tvName))
    }
}
