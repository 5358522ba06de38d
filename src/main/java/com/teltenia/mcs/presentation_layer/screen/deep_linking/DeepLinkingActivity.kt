/*
 * Sends an incoming link or push intent on to the right screen. If the main activity has not been
 * launched yet it builds a splash-screen intent, otherwise a main-screen intent, and passes the
 * push payload either way. The link is attached as the intent's data only when it starts with one
 * of the allowed https host and path prefixes. The activity then starts that intent and finishes
 * itself at once.
 */
package com.teltenia.mcs.presentation_layer.screen.deep_linking

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.teltenia.mcs.App
import com.teltenia.mcs.data_layer.model.web_sockets.PushMessageData
import com.teltenia.mcs.presentation_layer.screen.main.MainActivity
import com.teltenia.mcs.presentation_layer.screen.splash.SplashActivity

/*
* Данный класс без принципов MVP нужен для обработки диплинков.
* Если MainActivity еще не запущена, загружаем SplashActivity,
* иначе MainActivity. Корректный диплинк передается
* в запускаемую активность.
* */

class DeepLinkingActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // A missing data string becomes an empty string, which matches no prefix, so no data is
        // attached.
        val deepLink = intent.dataString ?: ""
        val pushData = PushMessageData.getPushMessageDataFromIntent(intent)
        val intentForStartup: Intent = if (!App.getMainActivityLaunched()) {
            SplashActivity.getIntent(baseContext, null, pushData)
        } else {
            MainActivity.getIntent(baseContext, pushData)
        }
        if (deepLink.isDeepLinkCorrect()) {
            val deepLinkUri = Uri.parse(deepLink)
            intentForStartup.data = deepLinkUri
        }

        startActivity(intentForStartup)
        finish()

        super.onCreate(savedInstanceState)
    }

    private fun String?.isDeepLinkCorrect(): Boolean {
        if (this == null) return false

        val link = this
        val domains = listOf("portal.teltenia.com", "portal.nlmk.ru", "portal.nlmk.one")
        val pathSegments = listOf("stream/log", "stream_user", "polls/view", "workgroups/group")

        for (domain in domains) {
            for (pathSegment in pathSegments) {
                val pattern = "https://$domain/$pathSegment"
                if (link.startsWith(pattern)) {
                    return true
                }
            }
        }
        return false
    }

}
