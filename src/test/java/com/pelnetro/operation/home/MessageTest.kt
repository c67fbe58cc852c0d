package com.pelnetro.operation.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.pelnetro.operation.Drive
import com.pelnetro.operation.R
import com.pelnetro.operation.text
import com.pelnetro.operation.activity.MessageActivity
import com.pelnetro.operation.activity.MessageDetailActivity
import com.pelnetro.operation.fragment.MessageFragment
import com.pelnetro.standin.filings
import com.pelnetro.standin.list
import com.pelnetro.standin.reply
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Filing notices and the replies to the account's feedback. */
@RunWith(RobolectricTestRunner::class)
class MessageTest {

    private val server = Drive.server()

    @After fun stop() = server.close()

    @Test fun aReplyToMyFeedbackShowsInTheMessagesWithItsDetail() {
        // A type-2 feedback with two comma-separated attachment paths, added to the account that
        // logs in.
        server.accounts.first().list("feedbacks").add(JsonObject().apply {
            addProperty("id", "f9"); addProperty("feedbackType", 2); addProperty("feedbackContent", "希望能导出备案清单")
            addProperty("feedbackAttach", "upload/a.jpg,upload/b.jpg"); addProperty("status", 0)
            addProperty("createTime", System.currentTimeMillis().toString())
        })
        // Attaches a reply to the feedback just added; the id must match the f9 given above.
        server.reply("f9", "下个版本支持导出")
        val index = Drive.home(server).page(0).requireView()
        Drive.waitFor("statistics") { index.text(R.id.tv_total_filling) != "" }
        Drive.click(index.findViewById(R.id.iv_message))
        val screen = Drive.next(MessageActivity::class.java)
        // The fragments' lists lay out no rows until the window has been measured.
        layout(screen.window.decorView)
        // Takes the first two MessageFragment views in order: business first, then notices. If
        // there are fewer than two, the destructuring throws.
        val (business, notices) = screen.supportFragmentManager.fragments.filterIsInstance<MessageFragment>().map { it.requireView().findViewById<RecyclerView>(R.id.rl_message_list) }
        Drive.rows(business, server.filings.size)
        Drive.rows(notices, 2)
        // The first business row carries the id of the last filing in the server's list, so the
        // filing added most recently is the one shown first.
        Drive.click(business.layoutManager!!.findViewByPosition(0)!!.findViewById(R.id.lay_item))
        opened()!!.let {
            assertEquals("RecordDetailActivity", it.component!!.className.substringAfterLast('.'))
            assertEquals(server.filings.last().get("id").asString, it.getStringExtra("KEY_ID"))
        }
        val row = notices.layoutManager!!.findViewByPosition(0)!!
        assertEquals("下个版本支持导出", row.text(R.id.msg_content))
        Drive.click(row.findViewById(R.id.lay_item))
        val detail = Drive.next(MessageDetailActivity::class.java)
        // The detail loads after the screen starts; the reply field filling in shows that the load
        // has finished.
        Drive.waitFor("the feedback") { detail.text(R.id.tv_reply_content) != "" }
        assertEquals("产品功能", detail.text(R.id.tv_msg_type))
        assertEquals("希望能导出备案清单", detail.text(R.id.tv_msg_content))
        assertEquals("已完结", detail.text(R.id.tv_msg_state))
        assertEquals("下个版本支持导出", detail.text(R.id.tv_reply_content))
        val images = detail.findViewById<RecyclerView>(R.id.rv_msg_image)
        // One image for each attachment path in the comma-separated field.
        assertEquals(2, images.adapter!!.itemCount)
    }

    @Test fun withoutFilingsTheBusinessTabShowsItsEmptyNotice() {
        // With no filings left, the business tab has nothing to list.
        server.filings.clear()
        val index = Drive.home(server).page(0).requireView()
        Drive.waitFor("statistics") { index.text(R.id.tv_total_filling) != "" }
        Drive.click(index.findViewById(R.id.iv_message))
        val screen = Drive.next(MessageActivity::class.java)
        layout(screen.window.decorView)
        val business = screen.supportFragmentManager.fragments.filterIsInstance<MessageFragment>()[0].requireView()
        Drive.waitFor("the empty notice") { business.findViewById<View>(R.id.layout_empty).visibility == View.VISIBLE }
        // While the empty notice shows, the list itself is hidden.
        assertEquals(View.GONE, business.findViewById<View>(R.id.rl_message_list).visibility)
    }
}
