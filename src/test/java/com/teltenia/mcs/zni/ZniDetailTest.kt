package com.teltenia.mcs.zni

import android.view.View
import android.widget.EditText
import com.teltenia.mcs.R
import com.teltenia.mcs.StartPath
import com.teltenia.mcs.allViews
import com.teltenia.mcs.awaitText
import com.teltenia.mcs.contrastOf
import com.teltenia.mcs.shell.ShellPath
import com.teltenia.mcs.awaitDialogText
import com.teltenia.mcs.textsOf
import com.teltenia.mcs.touch
import com.teltenia.mcs.touchIn
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.teltenia.mcs.presentation_layer.screen.zni.detail.ZniDetailFragment
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import standin.Server

/** From an issue's detail, a comment sent to its assignee; access asked to a project the user lacks. */
@RunWith(RobolectricTestRunner::class)
class ZniDetailTest {

    private lateinit var server: Server
    private val path = StartPath()

    @Before fun start() { server = Server.start() }
    @After fun stop() { server.stop() }

    /**
     * Waiting for the assignee's name ensures the detail screen has loaded, not just been pushed
     * to the front.
     */
    private fun openIssue() {
        path.openMyIssues()
        touch(allViews(path.activity.window.decorView).first { it.id == R.id.zniButton && it.isShown })
        path.awaitFront(ZniDetailFragment::class.java)
        path.awaitText("Петров П. П.")
    }

    /**
     * Returns null while no visible view has the id, so callers can poll it until it appears.
     */
    private fun shown(id: Int): View? = allViews(path.activity.window.decorView).firstOrNull { it.id == id && it.isShown }

    @Test
    fun aCommentIsSentToTheAssignee() {
        openIssue()
        path.waitUntil("the message button") { shown(R.id.assigneeMessageButton) != null }
        touch(shown(R.id.assigneeMessageButton)!!)
        path.waitUntil("the message dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.messageEditText)?.isShown == true }
        val dialog = ShadowDialog.getLatestDialog()
        // Before sending, the dialog names the assignee and shows no success text.
        assertTrue(textsOf(dialog.window!!.decorView).toString(), textsOf(dialog.window!!.decorView)
            .let { "Петров П. П." in it && "Сообщение отправлено" !in it })
        assertFalse(dialog.findViewById<View>(R.id.messageSendSuccessfullyImage).isShown)
        dialog.findViewById<EditText>(R.id.messageEditText).setText("Когда будет готово?")
        touchIn(dialog.window!!.decorView, "Отправить")
        path.waitUntil("the comment kept") {
            // Each step uses a safe call, so a missing comments field counts as not yet kept
            // instead of throwing.
            server.store().get("portal.example", "/apiv2/jira/issues/my/ZNI-1").asJsonObject.get("comments")
                ?.toString()?.contains("Когда будет готово?") == true
        }
        path.awaitDialogText("Сообщение отправлено")
        assertTrue(dialog.findViewById<View>(R.id.messageSendSuccessfullyImage).isShown)
        // After a successful send, the input area is hidden and the success image is shown in its
        // place.
        assertFalse(dialog.findViewById<View>(R.id.messageInputLayout).isShown)
    }

    @Test
    fun accessToAProjectIsRequested() {
        openIssue()
        path.awaitText("Запросить доступ")
        path.tap("Запросить доступ")
        path.waitUntil("the request kept") {
            // The request must name the project MES. A null store entry just keeps the wait going.
            server.store().get("portal.example", "/standin/jira/access_requests")?.toString()?.contains("\"MES\"") == true
        }
        // the popup that tells so reads on its green
        val told = ShellPath(path).await("Доступ запрошен")
        // A contrast of 4.5 is the same threshold the other readability checks in these tests use.
        assertTrue("contrast ${contrastOf(told)}", contrastOf(told) >= 4.5)
    }
}
