package com.teltenia.mcs.doc

import com.teltenia.mcs.StartPath
import com.teltenia.mcs.data_layer.model.transition.DeepLinkScreen
import com.teltenia.mcs.awaitText
import com.teltenia.mcs.deepLink
import com.teltenia.mcs.signedIn
import com.teltenia.mcs.presentation_layer.screen.doc.list.DocListFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.Server

/** Job 52: the documents' task list, a task opened (it counts as opened on the server), its detail. */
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
    }
}
