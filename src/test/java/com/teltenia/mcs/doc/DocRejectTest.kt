package com.teltenia.mcs.doc

import com.teltenia.mcs.R
import com.teltenia.mcs.StartPath
import com.teltenia.mcs.presentation_layer.screen.doc.list.DocListFragment
import com.teltenia.mcs.clickInDialog
import com.teltenia.mcs.shell.ShellPath
import com.teltenia.mcs.tapInDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.Server

/** A document rejected with a reason picked from the server's list, confirmed with the SMS code; the list back,
 *  telling so by the document's name, without the task. */
@RunWith(RobolectricTestRunner::class)
class DocRejectTest {

    private lateinit var server: Server
    private val path = StartPath()

    @Before fun start() { server = Server.start() }
    @After fun stop() { server.stop() }

    @Test
    fun aDocumentIsRejectedWithAReason() {
        path.pressOnTheTask(R.id.declineBtn)
        path.tapInDialog("Не согласен с условиями")
        path.clickInDialog(R.id.choiceButton)
        val (_, code) = path.awaitSmsCode(server)
        path.sendSmsCode(code)
        path.waitUntil("the task rejected") {
            server.store().get("api.example", "/standin/doc/tasks/31_32_33")?.asJsonObject?.get("status")?.toString()?.contains("rejected") == true
        }
        assertEquals("Не согласен с условиями", server.store().get("api.example", "/standin/doc/tasks/31_32_33").asJsonObject.get("comment").asString)
        path.awaitFront(DocListFragment::class.java)
        // the list tells so, naming the document, and lists the task no more
        ShellPath(path).await("Документ «Договор поставки №15» отклонён")
        path.waitUntil("the list again, without the rejected task") { "Рассмотреть протокол" in path.texts() && "Подписать договор" !in path.texts() }
    }
}
