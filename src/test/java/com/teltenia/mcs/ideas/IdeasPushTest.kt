/*
 * Feeds "ideas" RemoteMessages straight to the app's notification manager. It then sends the
 * posted notification's content intent and follows the activities this starts, DeepLinkingActivity
 * and then MainActivity, to the idea detail. The second test posts two pushes and taps the older
 * one, so each notification must keep its own objectId in its intent. After each test the path is
 * closed before the server stops.
 */
package com.teltenia.mcs.ideas

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.teltenia.mcs.App
import com.teltenia.mcs.StartPath
import com.teltenia.mcs.awaitText
import com.teltenia.mcs.signedIn
import com.teltenia.mcs.presentation_layer.screen.deep_linking.DeepLinkingActivity
import com.teltenia.mcs.presentation_layer.screen.ideas.idea_detail.IdeaDetailFragment
import com.teltenia.mcs.presentation_layer.screen.main.MainActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.Server

/** An "ideas" push: its notification tapped opens the idea. */
@RunWith(RobolectricTestRunner::class)
class IdeasPushTest {

    private lateinit var server: Server
    private val path = StartPath()

    @Before fun start() { server = Server.start() }
    @After fun stop() { path.close(); server.stop() }

    @Test
    fun theIdeasPushOpensTheIdea() {
        path.signedIn()
        // The message is handed to the app directly, without going through Firebase delivery, and
        // carries type, objectId and pushId as data.
        App.appComponent.notificationManager.handlePushMessage(
            RemoteMessage.Builder("standin@fcm").addData("type", "ideas").addData("objectId", "901").addData("pushId", "p1").build()
        )
        val system = path.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The last notification in the shadow's list is taken as the one just posted.
        val notification = shadowOf(system).allNotifications.last()
        notification.contentIntent.send()
        // The deep-link activity must start first and pass on to MainActivity. Following them in
        // this order mirrors that hand-over.
        path.follow(DeepLinkingActivity::class.java)
        path.follow(MainActivity::class.java)
        path.awaitFront(IdeaDetailFragment::class.java)
        path.awaitText("Поставить датчики")
    }

    /** Two "ideas" pushes shown side by side: the older one tapped opens its own idea, not the newer one's. */
    @Test
    fun theOlderOfTwoIdeasPushesOpensItsOwnIdea() {
        path.signedIn()
        // "p1"/"901" is posted first, which makes it the older of the two notifications.
        listOf("p1" to "901", "p2" to "902").forEach { (pushId, objectId) ->
            App.appComponent.notificationManager.handlePushMessage(RemoteMessage(Bundle().apply {
                putString("gcm.n.e", "1")
                putString("gcm.notification.title", "Идея $objectId")
                putString("type", "ideas")
                putString("objectId", objectId)
                putString("pushId", pushId)
            }))
        }
        val system = path.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single fails if no notification, or more than one, carries the title "Идея 901".
        shadowOf(system).allNotifications.single { shadowOf(it).contentTitle.toString() == "Идея 901" }.contentIntent.send()
        path.follow(DeepLinkingActivity::class.java)
        path.follow(MainActivity::class.java)
        path.awaitFront(IdeaDetailFragment::class.java)
        // The wait accepts either idea's text. A wrong idea then fails the next assertion with the
        // screen's texts listed, instead of timing out.
        path.waitUntil("an idea's solution") { path.texts().any { it == "Поставить датчики" || it == "Вести журнал в планшете" } }
        assertTrue(path.texts().toString(), "Поставить датчики" in path.texts())
    }
}
