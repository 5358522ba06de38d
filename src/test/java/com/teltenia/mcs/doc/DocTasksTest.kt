/*
 * Drives the documents task list against a fresh Server. Each test signs in, deep-links to the
 * list and waits for "Подписать договор" before acting. Tests that need more data first edit the
 * store under "api.example": an added task, or an attachment together with its file. Results are
 * read back from the store, such as the opened flag, and from the screen, such as shown texts,
 * fragment tags and view bounds.
 */
package com.teltenia.mcs.doc

import androidx.recyclerview.widget.RecyclerView
import com.teltenia.libs.uikit.inputs.SearchBar
import com.teltenia.mcs.R
import com.teltenia.mcs.StartPath
import com.teltenia.mcs.data_layer.model.transition.DeepLinkScreen
import com.teltenia.mcs.awaitText
import com.teltenia.mcs.awaitDialogText
import com.teltenia.mcs.presentation_layer.dialog.doc.doc_sorting.DocSortingDialog
import com.teltenia.mcs.deepLink
import com.teltenia.mcs.signedIn
import com.teltenia.mcs.presentation_layer.screen.doc.list.DocListFragment
import com.teltenia.mcs.presentation_layer.screen.doc.search.DocSearchFragment
import org.junit.After
import android.widget.TextView
import com.google.gson.JsonParser
import com.teltenia.mcs.allViews
import com.teltenia.mcs.presentation_layer.screen.pdf.PdfFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.Server

/** The documents' task list, a task opened (it counts as opened on the server), its detail; an attachment of it
 *  opened in the PDF viewer; the tasks searched by their document's name (the found list the rest of the screen). */
@RunWith(RobolectricTestRunner::class)
class DocTasksTest {

    private lateinit var server: Server
    private val path = StartPath()

    @Before fun start() { server = Server.start() }
    @After fun stop() { server.stop() }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // words measured at their real width, as on a phone (320x470 dp)
    fun aTaskFromTheListOpensItsDetail() {
        path.signedIn()
        path.deepLink(DeepLinkScreen.DOC)
        path.awaitFront(DocListFragment::class.java)
        path.awaitText("Подписать договор")
        // Checks the list's title text, its fit and its contrast while the list is showing.
        path.assertTitleReads()
        path.tap("Подписать договор")
        path.waitUntil("the task's detail") { path.front() !is DocListFragment && path.texts().contains("Подписать договор") }
        // Reads the first task in the stored list, which the app must have marked `opened_by_user`
        // when it opened the task.
        val task = server.store().get("api.example", "/standin/doc/tasks").asJsonArray[0].asJsonObject
        assertTrue(task.toString(), task.get("opened_by_user").asBoolean)
        // The raw status value "open" must not be shown as text on the detail.
        assertFalse(path.texts().toString(), path.texts().contains("open"))
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // words measured at their real width, as on a phone
    fun aSearchListsTheTasksOfTheDocumentsNamed() {
        // The added task starts from the first task's fields, then takes its own id and names.
        val task = server.store().get("api.example", "/standin/doc/tasks").asJsonArray[0].asJsonObject
        task.addProperty("id", "41_42_43")
        task.addProperty("task_name", "Согласовать смету")
        task.addProperty("doc_name", "Смета ремонта насосной")
        server.store().add("api.example", "/standin/doc/tasks", task)
        path.signedIn()
        path.deepLink(DeepLinkScreen.DOC)
        path.awaitFront(DocListFragment::class.java)
        path.awaitText("Подписать договор")
        path.assertTitleReads()
        path.click(R.id.search_button)
        val search = path.awaitFront(DocSearchFragment::class.java).requireView()
        // "смета" matches "Смета ремонта насосной" only when case is ignored. The task's own name
        // holds "смету", not "смета", so the hit comes from the document's name.
        search.findViewById<SearchBar>(R.id.search_view).editText!!.setText("смета")
        path.awaitText("Согласовать смету")
        // The search results replace the list, so the unmatched task must be absent.
        assertFalse(path.texts().toString(), path.texts().contains("Подписать договор"))
        val list = search.findViewById<RecyclerView>(R.id.rv)
        val top = IntArray(2).also { list.getLocationInWindow(it) }[1]
        // The list must reach the window's bottom, e.g. top 200 px plus height 1080 px reaches a
        // 1280 px window.
        assertTrue("list ${list.height} px from $top", top + list.height >= path.activity.window.decorView.height)
    }

    /** The sorting sheet open when the list is made again by the system (as on a turn of the device): the sheet, with none to tell
     *  of a pick, closes. */
    @Test
    fun theSortingSheetClosesWhenTheListIsMadeAgain() {
        path.signedIn()
        path.deepLink(DeepLinkScreen.DOC)
        path.awaitFront(DocListFragment::class.java)
        path.awaitText("Подписать договор")
        path.click(R.id.sort_button)
        path.awaitDialogText("По названию")
        // Recreates the activity while the sorting dialog is showing.
        path.recreate()
        path.awaitFront(DocListFragment::class.java)
        // After recreation, no fragment with the dialog's tag is left in the list's child fragment
        // manager.
        assertNull(path.front()!!.childFragmentManager.findFragmentByTag(DocSortingDialog.TAG))
    }

    @Test
    fun anAttachmentOpensInThePdfViewer() {
        val task = "/standin/doc/tasks/31_32_33"
        val details = server.store().get("api.example", task).asJsonObject.getAsJsonObject("details")
        // Id 3107 links this attachment entry to the file added below.
        details.getAsJsonArray("attachments").add(JsonParser.parseString(
            """{"id": 3107, "mimetype": "application/pdf", "name": "Спецификация.pdf", "is_main": false, "children": []}"""))
        server.store().put("api.example", task, JsonParser.parseString("""{"details": $details}"""))
        // Builds the page objects "3 0 obj …" and "4 0 obj …", joined by a backslash-n that the
        // JSON parse turns into a newline.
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
            // The viewer shows its page count at the end of a visible text, here "— 2 стр." for
            // the two pages.
            allViews(pdf.requireView()).any { it is TextView && it.isShown && it.text.endsWith("— 2 стр.") }
        }
    }
}
