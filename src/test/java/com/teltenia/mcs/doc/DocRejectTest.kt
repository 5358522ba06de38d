package com.teltenia.mcs.doc

import android.widget.EditText
import android.widget.TextView
import com.teltenia.mcs.R
import com.teltenia.mcs.StartPath
import com.teltenia.mcs.data_layer.model.transition.DeepLinkScreen
import com.teltenia.mcs.awaitText
import com.teltenia.mcs.clickInDialog
import com.teltenia.mcs.deepLink
import com.teltenia.mcs.signedIn
import com.teltenia.mcs.tapInDialog
import com.teltenia.mcs.presentation_layer.screen.doc.code_confirmation.DocCodeConfirmationFragment
import com.teltenia.mcs.presentation_layer.screen.doc.list.DocListFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.Server

/** Job 52: a document rejected with a reason picked from the server's list, confirmed with the SMS code. */
@RunWith(RobolectricTestRunner::class)
class DocRejectTest {

    private lateinit var server: Server
    private val path = StartPath()

    @Before fun start() { server = Server.start() }
    @After fun stop() { server.stop() }

    @Test
    fun aDocumentIsRejectedWithAReason() {
        path.signedIn()
        path.deepLink(DeepLinkScreen.DOC)
        path.awaitFront(DocListFragment::class.java)
        path.awaitText("Подписать договор")
        path.tap("Подписать договор")
        path.waitUntil("the decline button") { path.front()!!.requireView().findViewById<android.view.View>(R.id.declineBtn)?.isShown == true }
        path.click(R.id.declineBtn)
        path.tapInDialog("Не согласен с условиями")
        path.clickInDialog(R.id.choiceButton)
        val confirm = path.awaitFront(DocCodeConfirmationFragment::class.java)
        val codes = "/standin/doc/sms_codes/"
        path.waitUntil("the SMS code") { server.store().paths("api.example").any { it.startsWith(codes) } }
        val key = server.store().paths("api.example").first { it.startsWith(codes) }
        val code = server.store().get("api.example", key).asJsonObject.get("code").asString
        path.waitUntil("the code's countdown") { confirm.requireView().findViewById<TextView>(R.id.message).text.isNotEmpty() }
        confirm.requireView().findViewById<EditText>(R.id.codeEditText).setText(code)
        path.click(R.id.continueButton)
        path.waitUntil("the task rejected") {
            server.store().get("api.example", "/standin/doc/tasks/31_32_33")?.asJsonObject?.get("status")?.toString()?.contains("rejected") == true
        }
        assertEquals("Не согласен с условиями", server.store().get("api.example", "/standin/doc/tasks/31_32_33").asJsonObject.get("comment").asString)
    }
}
