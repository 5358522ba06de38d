package com.teltenia.mcs.doc

import android.widget.EditText
import android.widget.TextView
import com.teltenia.mcs.R
import com.teltenia.mcs.StartPath
import com.teltenia.mcs.assertReadsWhole
import com.teltenia.mcs.awaitText
import com.teltenia.mcs.contrastOf
import com.teltenia.mcs.data_layer.model.transition.DeepLinkScreen
import com.teltenia.mcs.deepLink
import com.teltenia.mcs.presentation_layer.screen.doc.code_confirmation.DocCodeConfirmationFragment
import com.teltenia.mcs.presentation_layer.screen.doc.list.DocListFragment
import com.teltenia.mcs.signedIn
import com.teltenia.mcs.touch
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import standin.Server

const val SMS_CODES = "/standin/doc/sms_codes/"

/** From the main screen: the documents' tile, the task "Подписать договор", and its [button] (a view id) touched. */
fun StartPath.pressOnTheTask(button: Int) {
    signedIn()
    deepLink(DeepLinkScreen.DOC)
    awaitFront(DocListFragment::class.java)
    awaitText("Подписать договор")
    tap("Подписать договор")
    waitUntil("the task's button") { front()!!.requireView().findViewById<android.view.View>(button)?.isShown == true }
    touch(front()!!.requireView().findViewById(button))
}

/** The documents list's title, "Документы", reads whole on its blue bar. */
fun StartPath.assertTitleReads() {
    val title = front()!!.requireView().findViewById<TextView>(R.id.title_text_view)
    assertEquals("Документы", title.text.toString())
    assertReadsWhole(title)
    assertTrue("contrast ${contrastOf(title)}", contrastOf(title) >= 4.5)
}

/** On the code confirmation screen: the stand-in's key of the SMS code it sent, and the code, once the screen counts down. */
fun StartPath.awaitSmsCode(server: Server): Pair<String, String> {
    val confirm = awaitFront(DocCodeConfirmationFragment::class.java)
    waitUntil("the SMS code") { server.store().paths("api.example").any { it.startsWith(SMS_CODES) } }
    val key = server.store().paths("api.example").first { it.startsWith(SMS_CODES) }
    val code = server.store().get("api.example", key).asJsonObject.get("code").asString
    waitUntil("the code's countdown") { confirm.requireView().findViewById<TextView>(R.id.message).text.isNotEmpty() }
    return key to code
}

/** Touches the code's field ("Код из SMS") on the code confirmation screen, types [code] and touches "Продолжить". */
fun StartPath.sendSmsCode(code: String) {
    val screen = front()!!.requireView()
    assertEquals("Код из SMS", screen.findViewById<TextInputLayout>(R.id.codeInputLayout).hint.toString())
    val field = screen.findViewById<EditText>(R.id.codeEditText)
    touch(field)
    field.setText(code)
    touch(screen.findViewById(R.id.continueButton))
}
