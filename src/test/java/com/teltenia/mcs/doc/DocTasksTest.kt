package com.teltenia.mcs.doc

import com.teltenia.mcs.StartPath
import com.teltenia.mcs.data_layer.model.transition.DeepLinkScreen
import com.teltenia.mcs.awaitText
import com.teltenia.mcs.deepLink
import com.teltenia.mcs.signedIn
import com.teltenia.mcs.presentation_layer.screen.doc.list.DocListFragment
import org.junit.After
import android.widget.TextView
import com.google.gson.JsonParser
import com.teltenia.mcs.allViews
import com.teltenia.mcs.presentation_layer.screen.pdf.PdfFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.Server

/** Job 52: the documents' task list, a task opened (it counts as opened on the server), its detail; an attachment of it
 *  opened in the PDF viewer. */
@RunWith(RobolectricTestRunner::class)
class DocTasksTest {

    private lateinit var server: Server
    private val path = StartPath()

    @Before fun start() { server = Server.start() }
    @After fun stop() { server.stop() }

    @Test
    fun aTaskFromTheListOpensItsDetail() {
        path.signedIn()
        path.deepLink(DeepLinkScreen.DOC)
        path.awaitFront(DocListFragment::class.java)
        path.awaitText("Подписать договор")
        path.tap("Подписать договор")
        path.waitUntil("the task's detail") { path.front() !is DocListFragment && path.texts().contains("Подписать договор") }
        val task = server.store().get("api.example", "/standin/doc/tasks").asJsonArray[0].asJsonObject
        assertTrue(task.toString(), task.get("opened_by_user").asBoolean)
        assertFalse(path.texts().toString(), path.texts().contains("open"))
    }

    @Test
    fun anAttachmentOpensInThePdfViewer() {
        val task = "/standin/doc/tasks/31_32_33"
        val details = server.store().get("api.example", task).asJsonObject.getAsJsonObject("details")
        details.getAsJsonArray("attachments").add(JsonParser.parseString(
            """{"id": 3107, "mimetype": "application/pdf", "name": "Спецификация.pdf", "is_main": false, "children": []}"""))
        server.store().put("api.example", task, JsonParser.parseString("""{"details": $details}"""))
        val pages = (1..2).joinToString("\\n") { "${it + 2} 0 obj <</Type /Page /Parent 2 0 R>> endobj" }
        server.store().add("api.example", "/standin/doc/files", JsonParser.parseString(
            """{"id": 3107, "content": "%PDF-1.4\n2 0 obj <</Type /Pages /Count 2>> endobj\n$pages\n%%EOF\n"}"""))
        path.signedIn()
        path.deepLink(DeepLinkScreen.DOC)
        path.awaitFront(DocListFragment::class.java)
        path.awaitText("Подписать договор")
        path.tap("Подписать договор")
        path.awaitText("Спецификация.pdf")
        path.tap("Спецификация.pdf")
        val pdf = path.awaitFront(PdfFragment::class.java)
        path.waitUntil("the document shown") {
            allViews(pdf.requireView()).any { it is TextView && it.isShown && it.text.endsWith("— 2 стр.") }
        }
    }
}
