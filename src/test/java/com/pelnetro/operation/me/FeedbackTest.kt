/*
 * Drives the feedback screen with real clicks under Robolectric against the local server from
 * Drive.server(). It then checks the createFeedback request body and the screen that follows.
 * Every test enters through MeTest.meTab and the feedback row. addPhoto watches the server's
 * stored objects to know when an upload is done, so the server is the state the helpers share.
 */
package com.pelnetro.operation.me

import android.app.AlertDialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.iflytek.cloud.ui.RecognizerDialog
import com.pelnetro.operation.Drive
import com.pelnetro.operation.R
import com.pelnetro.operation.activity.FeedBackActivity
import com.pelnetro.operation.activity.FeedBackTipActivity
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Feedback with a type, text, dictation and photos, from the Me tab to the tip page. */
@RunWith(RobolectricTestRunner::class)
class FeedbackTest {

    private val server = Drive.server()

    @After fun stop() = server.close()

    private fun open(): FeedBackActivity {
        Drive.click(MeTest.meTab(Drive.home(server)).requireView().findViewById(R.id.rl_feedback))
        return Drive.next(FeedBackActivity::class.java)
    }

    /**
     * findViewHolderForAdapterPosition gives null for a position that is not laid out, and the !!
     * then throws, so the list must show that position when this runs.
     */
    private fun cell(screen: FeedBackActivity, list: Int, position: Int): View =
            screen.findViewById<RecyclerView>(list).findViewHolderForAdapterPosition(position)!!.itemView

    /** Picks a photo through the grid's add cell and waits for its upload. */
    private fun addPhoto(screen: FeedBackActivity): ByteArray {
        val grid = screen.findViewById<RecyclerView>(R.id.rv_feedback_image)
        val before = server.objects.size
        // The add cell is the grid's last item, at itemCount - 1; with no photos yet that is
        // position 0.
        val file = Drive.pickPhoto(screen, cell(screen, R.id.rv_feedback_image, grid.adapter!!.itemCount - 1), toasts = false)
        // Both conditions are needed, a new stored object and the progress dialog gone, so the
        // next pick does not start while the screen still shows the upload as busy.
        Drive.waitFor("the upload") { server.objects.size > before && !screen.pDialog.isShowing }
        return file.readBytes()
    }

    @Test fun feedbackWithTypeDictationAndPhotosReachesTheServer() {
        val screen = open()
        // The cell at position 2, the third type, is chosen here; the body must then carry
        // feedbackType 3.
        Drive.click(cell(screen, R.id.rv_feedback_type, 2).findViewById<TextView>(R.id.tvType))
        shadowOf(Drive.latestDialog() as AlertDialog).clickOnItem(0)
        Drive.click(screen.findViewById(R.id.iv_speech))
        // The expected content shows both recognized pieces, a comma and then a phrase, appended
        // in order after the text already in the box.
        assertTrue((Drive.latestDialog() as RecognizerDialog).deliver("""{"ws":[{"cw":[{"w":"，"}]},{"cw":[{"w":"页面太慢"}]}]}""", true))
        val photos = listOf(addPhoto(screen), addPhoto(screen))
        Drive.click(screen.findViewById(R.id.btn_feedback))

        Drive.next(FeedBackTipActivity::class.java)
        val sent = server.received("feedback-service/createFeedback").single()
        assertEquals(3, sent.get("feedbackType").asInt)
        assertEquals("我就是喜欢吐槽，页面太慢", sent.get("feedbackContent").asString)
        // feedbackAttach joins the storage keys with commas in the order the photos were added, so
        // zip pairs each key with the bytes of the file picked at that turn.
        val keys = sent.get("feedbackAttach").asString.split(",")
        assertEquals(2, keys.size)
        keys.zip(photos).forEach { (key, bytes) -> assertArrayEquals(bytes, server.objects[key]) }
        assertTrue(screen.isFinishing)
    }

    @Test fun emptyContentIsRefusedAndASecondTapSendsNothingMore() {
        val screen = open()
        Drive.click(screen.findViewById(R.id.btn_feedback))
        assertEquals(screen.getString(R.string.feedback_tip), Drive.toast())
        screen.findViewById<EditText>(R.id.et_feedback_content).setText("扫码很快")
        // Two taps with no wait between them; the single request counted below shows the second
        // adds nothing.
        screen.findViewById<View>(R.id.btn_feedback).apply { performClick(); performClick() }
        val tip = Drive.next(FeedBackTipActivity::class.java)
        assertEquals(1, server.received("feedback-service/createFeedback").size)
        // No type was picked in this test, so 1 is the type sent when none is chosen.
        assertEquals(1, server.received("feedback-service/createFeedback").single().get("feedbackType").asInt)
        Drive.click(tip.findViewById(R.id.btn_continue_feedback))
        Drive.next(FeedBackActivity::class.java)
        assertTrue(tip.isFinishing)
    }

    @Test fun eightPhotosAtMost() {
        val screen = open()
        val grid = screen.findViewById<RecyclerView>(R.id.rv_feedback_image)
        repeat(7) { addPhoto(screen) }
        // Seven photos plus the add cell make eight items. The eighth photo takes the add cell's
        // place, so the count stays at eight and the last cell shows a delete mark.
        assertEquals(8, grid.adapter!!.itemCount)
        addPhoto(screen)
        assertEquals(8, grid.adapter!!.itemCount)
        assertEquals(View.VISIBLE, cell(screen, R.id.rv_feedback_image, 7).findViewById<View>(R.id.tv_grid_delete).visibility)
    }
}
