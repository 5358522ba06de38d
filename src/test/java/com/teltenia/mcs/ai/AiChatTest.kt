package com.teltenia.mcs.ai

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teltenia.mcs.R
import com.teltenia.mcs.StartPath
import com.teltenia.mcs.allViews
import com.teltenia.mcs.contrastOf
import com.teltenia.mcs.plateBehind
import com.teltenia.mcs.topInWindow
import com.teltenia.mcs.data_layer.model.transition.DeepLinkScreen
import com.teltenia.mcs.deepLink
import com.teltenia.mcs.signedIn
import com.teltenia.mcs.touch
import com.teltenia.mcs.presentation_layer.screen.nlmk_ai.chat.ChatFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.Ai
import standin.Server

/** A question asked in the AI chat; the answer streamed over the WebSocket shows in the chat; more asked by touch
 *  once the chat holds several messages, each question after the whole answer to the one before; the question in its bubble,
 *  the answer on its own plate with its copy icon beside it. */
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
        val root = chat.requireView()
        assertEquals("Ваш вопрос", root.findViewById<EditText>(R.id.message).hint.toString())
        val shown = { id: Int, text: String -> allViews(root).first { it.id == id && it.isShown && (it as TextView).text.toString().trim() == text } as TextView }
        val asked = shown(R.id.idMessage, "Где сдать спецодежду")
        assertTrue("the question in its bubble", generateSequence(asked as View) { it.parent as? View }.any { it.id == R.id.userCardId })
        val answer = shown(R.id.id_Message, Ai.answerTo("Где сдать спецодежду"))
        val row = generateSequence(answer as View) { it.parent as? View }.first { it.parent is RecyclerView }
        assertNotEquals("the answer on its own plate", plateBehind(row), plateBehind(answer))
        val copy = row.findViewById<View>(R.id.idCopyIcon)
        val at = { v: View -> IntArray(2).also { v.getLocationInWindow(it) }[0] }
        assertTrue("the copy icon beside the answer", at(copy) >= at(answer) + answer.width && topInWindow(copy) < topInWindow(answer) + answer.height)
        listOf(asked, answer).forEach { assertTrue("${it.text}: ${contrastOf(it)}", contrastOf(it) >= 4.5) }
    }
}
