package com.teltenia.mcs.doc

import android.widget.EditText
import android.widget.TextView
import com.teltenia.mcs.R
import com.teltenia.mcs.StartPath
import com.teltenia.mcs.awaitText
import com.teltenia.mcs.data_layer.model.transition.DeepLinkScreen
import com.teltenia.mcs.deepLink
import com.teltenia.mcs.presentation_layer.screen.doc.code_confirmation.DocCodeConfirmationFragment
import com.teltenia.mcs.presentation_layer.screen.doc.list.DocListFragment
import com.teltenia.mcs.signedIn
import standin.Server

const val SMS_CODES = "/standin/doc/sms_codes/"

/** From the main screen: the documents' tile, the task "Подписать договор", and its [button] (a view id) pressed. */
fun StartPath.pressOnTheTask(button: Int) {
    signedIn()
    deepLink(DeepLinkScreen.DOC)
    awaitFront(DocListFragment::class.java)
    awaitText("Подписать договор")
    tap("Подписать договор")
    waitUntil("the task's button") { front()!!.requireView().findViewById<android.view.View>(button)?.isShown == true }
    click(button)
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

/** Types [code] on the code confirmation screen and sends it. */
fun StartPath.sendSmsCode(code: String) {
    front()!!.requireView().findViewById<EditText>(R.id.codeEditText).setText(code)
    click(R.id.continueButton)
}
