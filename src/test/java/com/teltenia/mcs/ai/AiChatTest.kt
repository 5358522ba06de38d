package com.teltenia.mcs.ai

import android.widget.EditText
import com.teltenia.mcs.R
import com.teltenia.mcs.StartPath
import com.teltenia.mcs.data_layer.model.transition.DeepLinkScreen
import com.teltenia.mcs.deepLink
import com.teltenia.mcs.signedIn
import com.teltenia.mcs.touch
import com.teltenia.mcs.presentation_layer.screen.nlmk_ai.chat.ChatFragment
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.Ai
import standin.Server

/** Job 50: a question asked in the AI chat; the answer streamed over the WebSocket shows in the chat; more asked by touch
 *  once the chat holds several messages, each question after the whole answer to the one before. */
@RunWith(RobolectricTestRunner::class)
class AiChatTest {

    private lateinit var server: Server
    private val path = StartPath()

    @Before fun start() { server = Server.start() }
    @After fun stop() { server.stop() }

    @Test
    fun aQuestionGetsItsStreamedAnswer() {
        path.signedIn()
        path.deepLink(DeepLinkScreen.AI)
        val chat = path.awaitFront(ChatFragment::class.java)
        listOf("Как оформить отпуск", "Где получить пропуск", "Когда придёт аванс", "Как заказать справку", "Где сдать спецодежду").forEach { question ->
            chat.requireView().findViewById<EditText>(R.id.message).setText(question)
            touch(chat.requireView().findViewById(R.id.send_button))
            // the whole answer in one bubble before the next question: words still streaming would open the next bubble
            path.waitUntil("the whole answer to \"$question\"") { path.texts().contains(Ai.answerTo(question)) }
        }
    }
}
