/*
 * Signs in, opens the AI chat by deep link and asks one question by typing it and pressing send,
 * then waits for the streamed answer before going to the chat history. The history list must show
 * the question as a chat title, and the chevron of that row opens the saved chat, which must hold
 * both the question and its answer. Each step waits for its fragment or text to reach the front
 * before acting, because every lookup goes through the fragment that path currently shows.
 */
package com.teltenia.mcs.ai

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.teltenia.mcs.R
import com.teltenia.mcs.StartPath
import com.teltenia.mcs.data_layer.model.transition.DeepLinkScreen
import com.teltenia.mcs.allViews
import com.teltenia.mcs.awaitText
import com.teltenia.mcs.deepLink
import com.teltenia.mcs.signedIn
import com.teltenia.mcs.touch
import com.teltenia.mcs.presentation_layer.screen.nlmk_ai.chat.ChatFragment
import com.teltenia.mcs.presentation_layer.screen.nlmk_ai.chatsHistory.ChatsHistoryFragment
import com.teltenia.mcs.presentation_layer.screen.nlmk_ai.historyChatItem.HistoryChatItemFragment
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.Server

/** The chat history: a question asked is listed there, and opened it shows the question and its answer. */
@RunWith(RobolectricTestRunner::class)
class AiHistoryTest {

    /**
     * Each test starts its own Server instance in start() and stops it in stop().
     */
    private lateinit var server: Server
    private val path = StartPath()

    @Before fun start() { server = Server.start() }
    @After fun stop() { server.stop() }

    @Test
    fun anAskedQuestionIsInTheHistory() {
        path.signedIn()
        path.deepLink(DeepLinkScreen.AI)
        val chat = path.awaitFront(ChatFragment::class.java)
        chat.requireView().findViewById<EditText>(R.id.message).setText("Как заказать пропуск")
        path.click(R.id.send_button)
        // Only the start of the answer is awaited, so the wait ends as soon as a text beginning
        // with the quoted question shows, even if more words are still streaming in.
        path.waitUntil("the streamed answer") { path.texts().any { it.startsWith("Вы спросили: «Как заказать пропуск»") } }
        // The chat's right toolbar icon is touched through the shared touch helper, while the
        // history row's chevron below is clicked directly with performClick.
        touch(chat.requireView().findViewById(R.id.ai_right_icon))
        path.awaitFront(ChatsHistoryFragment::class.java)
        path.awaitText("Как заказать пропуск")
        // The title is matched on its exact text. Its chevron is looked up in the title's parent,
        // so this only works while the title and the chevron share one parent in the history row.
        val title = allViews(path.front()!!.requireView())
            .first { it.id == R.id.idTitle && (it as TextView).text.toString() == "Как заказать пропуск" }
        (title.parent as View).findViewById<View>(R.id.id_chevron_button).performClick()
        path.awaitFront(HistoryChatItemFragment::class.java)
        // texts() is read twice on each poll. The wait holds until the exact question and an
        // answer that starts with it are both on the opened chat screen.
        path.waitUntil("the question and its answer") {
            path.texts().contains("Как заказать пропуск") && path.texts().any { it.startsWith("Вы спросили: «Как заказать пропуск»") }
        }
    }
}
