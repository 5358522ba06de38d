/*
 * Covers confirming a signature by SMS code. `pressOnTheTask` opens the task and touches its sign
 * button. `awaitSmsCode` waits on the code screen until the server has stored a code under
 * `SMS_CODES`, and returns that store key and the code. `sendSmsCode` types the code and
 * continues, after which the store is checked for the task's status and for the code entries left
 * behind.
 */
package com.teltenia.mcs.doc

import com.teltenia.mcs.R
import com.teltenia.mcs.StartPath
import com.teltenia.mcs.contrastOf
import com.teltenia.mcs.touch
import com.teltenia.mcs.shell.ShellPath
import com.teltenia.mcs.presentation_layer.screen.doc.list.DocListFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.Server

/** A document signed: the code the SMS brings typed in, the task signed on the server, the list back. */
@RunWith(RobolectricTestRunner::class)
class DocSignTest {

    private lateinit var server: Server
    private val path = StartPath()

    @Before fun start() { server = Server.start() }
    @After fun stop() { server.stop() }

    @Test
    fun aDocumentIsSignedWithTheSmsCode() {
        path.pressOnTheTask(R.id.signDocsBtn)
        // The store key is ignored here; only the code is typed.
        val (_, code) = path.awaitSmsCode(server)
        path.sendSmsCode(code)
        path.waitUntil("the task signed") {
            server.store().get("api.example", "/standin/doc/tasks/31_32_33")?.asJsonObject?.get("status")?.toString()?.contains("signed") == true
        }
        // After a correct code, no path under `SMS_CODES` remains in the store.
        assertEquals(false, server.store().paths("api.example").any { it.startsWith(SMS_CODES) })
        path.awaitFront(DocListFragment::class.java)
        // the list tells so on its green bar, readable
        val told = ShellPath(path).await("Документ подписан")
        assertTrue("contrast ${contrastOf(told)}", contrastOf(told) >= 4.5)
        path.waitUntil("the signed task off the list") { !path.texts().contains("Подписать договор") }
    }

    @Test
    fun aWrongSmsCodeIsRefusedWithTheServersMessage() {
        path.pressOnTheTask(R.id.signDocsBtn)
        val (key, code) = path.awaitSmsCode(server)
        // Raises each digit by one modulo ten, e.g. "4096" becomes "5107", so every digit differs
        // from the sent code.
        val wrong = code.map { '0' + (it - '0' + 1) % 10 }.joinToString("")
        path.sendSmsCode(wrong)
        // The toast text must equal the server's refusal message exactly.
        path.waitUntil("the refusal shown") { path.toasts() == "Неверный код подтверждения" }
        // A refused code leaves its store entry in place.
        assertEquals(true, server.store().paths("api.example").contains(key))
        // Here `status` is an object, and its `code` stays "open".
        assertEquals("open", server.store().get("api.example", "/standin/doc/tasks/31_32_33").asJsonObject.get("status").asJsonObject.get("code").asString)
    }

    /** Left by the back button while its code counts down and opened again, the screen counts on, and the code sent signs. */
    @Test
    fun theCodeSentBeforeLeavingSignsOnReturn() {
        path.pressOnTheTask(R.id.signDocsBtn)
        val (_, code) = path.awaitSmsCode(server)
        // Leaves the code screen while its countdown is running.
        path.activity.onBackPressed()
        path.waitUntil("the sign button again") { path.front()!!.requireView().findViewById<android.view.View>(R.id.signDocsBtn)?.isShown == true }
        touch(path.front()!!.requireView().findViewById(R.id.signDocsBtn))
        // Waits again for the code screen and a stored code. Its result is ignored, and the code
        // from the first request is the one typed.
        path.awaitSmsCode(server)
        path.sendSmsCode(code)
        path.waitUntil("the task signed") {
            server.store().get("api.example", "/standin/doc/tasks/31_32_33")?.asJsonObject?.get("status")?.toString()?.contains("signed") == true
        }
    }
}
