/*
 * Opens a new AI chat by deep link, waits for the popular prompt "Как заказать справку?" to show
 * and taps it by its text, then waits for an answer that quotes the prompt as the question that
 * was sent.
 */
package com.teltenia.mcs.ai

import com.teltenia.mcs.StartPath
import com.teltenia.mcs.awaitText
import com.teltenia.mcs.data_layer.model.transition.DeepLinkScreen
import com.teltenia.mcs.deepLink
import com.teltenia.mcs.signedIn
import com.teltenia.mcs.presentation_layer.screen.nlmk_ai.chat.ChatFragment
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.Server

/** A popular prompt of a new chat asks its question; the streamed answer shows in the chat. */
@RunWith(RobolectricTestRunner::class)
class AiPopularTest {

    private lateinit var server: Server
    private val path = StartPath()

    @Before fun start() { server = Server.start() }
    @After fun stop() { server.stop() }

    @Test
    fun aPopularPromptAsksItsQuestion() {
        path.signedIn()
        path.deepLink(DeepLinkScreen.AI)
        path.awaitFront(ChatFragment::class.java)
        // The prompt is awaited before tap, because tap finds its target by text on the screen as
        // it is at that moment.
        path.awaitText("Как заказать справку?")
        path.tap("Как заказать справку?")
        // The question mark is part of the quoted question, so this prefix matches only if the
        // prompt's whole text went out as the question.
        path.waitUntil("the streamed answer") {
            path.texts().any { it.startsWith("Вы спросили: «Как заказать справку?»") }
        }
    }
}
