/*
 * Receives the SMS Retriever broadcast and passes the retrieved message text to a callback, which
 * getInstance or the action property must set before a message arrives, or the text is dropped.
 */
package com.teltenia.mcs.presentation_layer

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class SmsVerificationReceiver : BroadcastReceiver() {

    var action: ((String) -> Unit)? = null

    override fun onReceive(context: Context, intent: Intent?) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent?.action) {

            val extras = intent.extras
            val status = extras?.get(SmsRetriever.EXTRA_STATUS) as Status

            // Only SUCCESS forwards the message; every other status code falls through with no
            // action.
            when (status.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    val message: String = extras!!.getString(SmsRetriever.EXTRA_SMS_MESSAGE) as String
                    action?.invoke(message)
                }
            }
        }
    }

    companion object {
        fun getInstance(action: (String) -> Unit): SmsVerificationReceiver {
            return SmsVerificationReceiver().also { smsVerificationReceiver ->
                smsVerificationReceiver.action = action
            }
        }
    }
}
