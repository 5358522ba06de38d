/*
 * Covers a member's path into a community's documents: downloading a document, a document or
 * folder surviving the rebuild of its screen, the document presenter's download listener after the
 * screen is left, and the chooser that opens a downloaded file. openDocuments first stores the
 * user as a member of community 401, then goes from the feed's community tab to that community and
 * its documents. openDocument goes one step further, into the schedule document. Each test gets a
 * fresh Server in start, which is stopped in stop.
 */
package com.teltenia.mcs.community

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Parcel
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.google.gson.JsonParser
import com.teltenia.mcs.App
import com.teltenia.mcs.R
import com.teltenia.mcs.domain_layer.service.DownloadingService
import com.teltenia.mcs.feed.FeedSteps
import com.teltenia.mcs.feed.FeedSteps.Companion.APP
import com.teltenia.mcs.presentation_layer.screen.community.community_doc_download.CommunityDocDownloadFragment
import com.teltenia.mcs.presentation_layer.screen.community.community_documents.CommunityDocumentsFragment
import com.teltenia.mcs.presentation_layer.screen.community.community_documents.CommunityDocumentsMainFragment
import com.teltenia.mcs.presentation_layer.routing.IntentScreen
import com.teltenia.mcs.presentation_layer.screen.community.community_main.CommunityMainFragment
import com.teltenia.mcs.touchIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.Server

/** A member opens the community's documents, a document, and downloads it. */
@RunWith(RobolectricTestRunner::class)
class CommunityDocumentsTest {

    /**
     * A new Server is made for each test in start, so records added to its store don't outlive the
     * test.
     */
    private lateinit var server: Server
    private lateinit var feed: FeedSteps

    /**
     * The server must exist before FeedSteps is built on it.
     */
    @Before
    fun start() {
        server = Server.start()
        feed = FeedSteps(server)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun aDocumentIsOpenedAndDownloaded() {
        openDocument()
        val doc = feed.path.awaitFront(CommunityDocDownloadFragment::class.java).requireView()
        feed.waitText("Расписание забегов.pdf")
        val toolbar = doc.findViewById<Toolbar>(R.id.toolbar)
        // The download action is used only once the toolbar menu actually holds the item.
        feed.path.waitUntil("the download button") { toolbar.menu.findItem(R.id.navDownload) != null }
        // The write permission is granted before the menu action is performed, so it is already
        // held when the download is requested.
        shadowOf(feed.path.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        toolbar.menu.performIdentifierAction(R.id.navDownload, 0)
        var started: android.content.Intent? = null
        // Drains Robolectric's queue of started services and skips any that are not
        // DownloadingService; the inner loop stops at the first download service or at an empty
        // queue, and the wait tries again until a download service appears.
        feed.path.waitUntil("the download started") {
            started = shadowOf(feed.path.app).nextStartedService
            while (started != null && started!!.component?.className != DownloadingService::class.java.name) started = shadowOf(feed.path.app).nextStartedService
            started != null
        }
        // The service must receive the document's file link in its url extra.
        assertEquals("https://app.company.example/files/run.pdf", started!!.getStringExtra("url"))
    }

    /** The document's screen made again by the system (as on a turn of the device) still shows the document. */
    @Test
    fun aDocumentKeepsItsNameWhenTheScreenIsMadeAgain() {
        openDocument()
        val shown = feed.path.awaitFront(CommunityDocDownloadFragment::class.java)
        // recreate rebuilds the activity and the fragments shown in it.
        feed.path.recreate()
        // The identity check against the instance shown before requires a new fragment, so a
        // screen left in place does not pass the wait.
        feed.path.waitUntil("the document's screen made again") { feed.path.front() is CommunityDocDownloadFragment && feed.path.front() !== shown }
        feed.waitText("Расписание забегов.pdf")
    }

    /** A folder's screen made again by the system in a new process (its arguments saved and read back) lists the folder's documents. */
    @Test
    fun aFolderMadeAgainListsItsDocuments() {
        val docs = "/api/v1/mobile/community/documents"
        // A folder record and one file whose parentId is the folder's id (452), both under entity
        // 401, the community that openDocuments opens.
        server.store().add(APP, docs, JsonParser.parseString("""{"id": 452, "entityId": "401", "name": "Протоколы", "type": 0, "parentId": 0}"""))
        server.store().add(APP, docs, JsonParser.parseString("""{"id": 453, "entityId": "401", "name": "Протокол собрания.pdf", "type": 1, "parentId": 452,
            "file": {"id": "453", "link": "https://app.company.example/files/minutes.pdf", "size": 18, "fileName": "minutes.pdf", "contentType": "application/pdf", "originalName": "Протокол собрания.pdf"}}"""))
        openDocuments()
        // Tapping the folder row's clickLayout opens a CommunityDocumentsFragment for that folder.
        feed.item("Протоколы").findViewById<View>(R.id.clickLayout).performClick()
        val folder = feed.path.awaitFront(CommunityDocumentsFragment::class.java)
        feed.waitText("Протокол собрания.pdf")
        // The position is reset to 0 so that readBundle reads from the start of what was just
        // written, much as saved state is read back in a new process.
        val parcel = Parcel.obtain().apply { writeBundle(folder.arguments); setDataPosition(0) }
        // The new fragment receives only the read-back bundle, so it has to list the folder from
        // what survived parcelling.
        val again = CommunityDocumentsFragment().apply { arguments = parcel.readBundle(javaClass.classLoader) }
        // The FragmentScreen returns this exact instance, so the check below can compare against
        // it by identity.
        App.router.navigateTo(FragmentScreen { again })
        feed.path.waitUntil("the folder made again lists its document") { feed.path.front() === again && "Протокол собрания.pdf" in feed.texts(again.requireView()) }
    }

    /** The document's screen left: its presenter no longer listens to the app's downloads. */
    @Test
    fun aDocumentScreenLeftStopsListeningToDownloads() {
        openDocument()
        // The presenter is taken while the screen is in front, because the check after leaving
        // needs it.
        val presenter = feed.path.awaitFront(CommunityDocDownloadFragment::class.java).presenter
        feed.path.activity.onBackPressed()
        feed.path.awaitFront(CommunityDocumentsMainFragment::class.java)
        // Reads the manager's private fileDownloadListeners field by reflection; the same list
        // object is then checked on every try of the wait.
        val listeners = App.downloadingManager.javaClass.getDeclaredField("fileDownloadListeners")
            .apply { isAccessible = true }.get(App.downloadingManager) as List<*>
        feed.path.waitUntil("the screen's presenter let go", 5) { presenter !in listeners }
    }

    /** The chooser that opens a downloaded document starts from a context that is no screen, such as the app's own. */
    @Test
    fun theDocumentChooserStartsFromTheApp() {
        // Started from the application context, not from an activity; the next started activity
        // must carry the chooser action.
        feed.path.app.startActivity(IntentScreen.openDocument(Uri.parse("content://downloads/run.pdf"), "application/pdf"))
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(feed.path.app).nextStartedActivity?.action)
    }

    /** The running club's documents, the schedule tapped: a member's way to its screen. */
    private fun openDocument() {
        openDocuments()
        feed.item("Расписание забегов.pdf").findViewById<View>(R.id.clickLayout).performClick()
    }

    /** The running club's documents opened by a member. */
    private fun openDocuments() {
        // Stores the user as a member of community 401 before the feed loads, so the community
        // opens for a member.
        server.store().put(APP, "/api/v2/mobile/info/community/list/401", JsonParser.parseString("""{"userIsMember":true}"""))
        feed.openFeed()
        feed.openTab("Сообщество")
        touchIn(feed.item("Клуб бега"), "Клуб бега")
        val main = feed.path.awaitFront(CommunityMainFragment::class.java).requireView()
        // Waits for the community's post before touching the documents entry, so the screen has
        // loaded first.
        feed.waitText("Встреча клуба бега")
        main.findViewById<View>(R.id.documents).performClick()
        feed.path.awaitFront(CommunityDocumentsMainFragment::class.java)
    }
}
