/*
 * Turns Firebase push messages and file-download progress into Android system notifications, all
 * posted on one high-importance channel. A web-socket push records its pushId so handlePushMessage
 * can drop the matching Firebase push; other pushes are shown only for an authenticated user, with
 * every data entry passed as an extra to DeepLinkingActivity. Download notifications share one id
 * per file name, stored in DownloadingManager by downloadingNotification, so that call must come
 * first and later progress, completion, stop and failure calls replace the same notification.
 * Terminal download states are posted after a short delay on the main thread.
 */
package com.teltenia.mcs.domain_layer.manager.notification_manager

import android.app.Notification
import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.google.firebase.messaging.RemoteMessage
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.response_body.WebSocketsPush
import com.teltenia.mcs.domain_layer.manager.downloading_manager.DownloadingManager
import com.teltenia.mcs.domain_layer.manager.user_manager.UserManager
import com.teltenia.mcs.extension.getCompatColor
import com.teltenia.mcs.presentation_layer.screen.deep_linking.DeepLinkingActivity

import kotlin.random.Random

class NotificationManagerImpl(
    private val context: Context,
    private val userManager: UserManager,
    private val downloadingManager: DownloadingManager
) : NotificationManager {

    companion object {
        const val LOG_TAG = "NOTIFICATION_MANAGER"
        private const val UPDATE_DELAY = 300L

        private const val BASE_CHANNEL_ID = "base_channel_id"
    }

    /**
     * Holds only the latest web-socket pushId; a null push or message clears it, and nothing
     * resets it after a match, so every later Firebase push with that id stays suppressed.
     */
    private var displayedSocketPushSnackbarId: String? = null

    /**
     * Bound to the main looper, so delayed terminal download notifications run on the main thread
     * whatever thread calls in.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun socketPushReceived(webSocketsPush: WebSocketsPush?) {
        displayedSocketPushSnackbarId = webSocketsPush?.message?.pushId
    }

    override fun handlePushMessage(remoteMessage: RemoteMessage) {
        val title = remoteMessage.notification?.title
        val body = remoteMessage.notification?.body

        // Apart from pushId, used for the duplicate check, these values are read only for logging;
        // the whole data map reaches the notification through getPendingIntentEvent.
        val pushId = remoteMessage.data["pushId"]
        val employeeId = remoteMessage.data["employeeId"]
        val source = remoteMessage.data["source"]
        val tag = remoteMessage.data["tag"]
        val type = remoteMessage.data["type"]
        val objectId = remoteMessage.data["objectId"]
        val messageDetail = remoteMessage.data["messageDetail"]

        Log.d(LOG_TAG, "=====================================================================")
        Log.d(LOG_TAG, "all data: ${remoteMessage.data}")
        Log.d(LOG_TAG, "title: $title")
        Log.d(LOG_TAG, "body: $body")
        Log.d(LOG_TAG, "message: $messageDetail")
        Log.d(LOG_TAG, "pushId: $pushId")
        Log.d(LOG_TAG, "employeeId: $employeeId")
        Log.d(LOG_TAG, "source: $source")
        Log.d(LOG_TAG, "tag: $tag")
        Log.d(LOG_TAG, "type: $type")
        Log.d(LOG_TAG, "objectId: $objectId")
        Log.d(LOG_TAG, "=====================================================================")

        if (!userManager.isAuth) {
            Log.d(LOG_TAG, "user not auth")
            return
        }
        // The null check stops a push with no pushId from matching when no socket push has been
        // recorded, since null == null would otherwise suppress it.
        if (displayedSocketPushSnackbarId != null && displayedSocketPushSnackbarId == pushId) {
            Log.d(LOG_TAG, "push already received from webSockets")
            return
        }

        val notificationBuilder = getNotificationBuilder(title, body)
        notificationBuilder.setContentIntent(getPendingIntentEvent(remoteMessage.data))
        // A fresh random id gives each push its own notification rather than replacing an earlier
        // one.
        val id = getNotificationId()
        val notification = notificationBuilder.build()
        showNotification(id, notification)
    }

    private fun showNotification(id: Int, notification: Notification) {
        getNotificationManager().notify(id, notification)
    }

    /**
     * Builds and registers the channel before every notify; registering an existing channel id
     * again adds no second channel, so this only ensures the channel exists.
     */
    private fun getNotificationManager(): NotificationManagerCompat {
        val notificationManager = NotificationManagerCompat.from(context)
        val importance = NotificationManagerCompat.IMPORTANCE_HIGH
        val notificationChannel =
            NotificationChannel(BASE_CHANNEL_ID, context.getString(R.string.app_name), importance)
        notificationChannel.lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC
        notificationManager.createNotificationChannel(notificationChannel)
        return notificationManager
    }

    private fun getPendingIntentEvent(remoteMessageData: Map<String, String>?): PendingIntent {
        val intent = Intent(context, DeepLinkingActivity::class.java)
        // Every data pair becomes a String extra, so DeepLinkingActivity gets the same keys the
        // push carried, such as pushId, type and objectId.
        remoteMessageData?.map {
            intent.putExtra(it.key, it.value)
        }
        // Intent matching ignores extras, so each push gets its own random request code to keep
        // its own extras under FLAG_UPDATE_CURRENT.
        return PendingIntent.getActivity(
            context, getNotificationId(), intent,
            PendingIntent.FLAG_IMMUTABLE
                    or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    private fun getNotificationBuilder(title: String?, body: String?): NotificationCompat.Builder {
        // decodeResource returns null when the resource cannot be decoded as a bitmap, hence the
        // nullable type.
        val largeIcon: Bitmap? = BitmapFactory.decodeResource(context.resources, R.drawable.ic_notification)
        // PRIORITY_HIGH and DEFAULT_ALL matter on devices that take priority and defaults from the
        // notification itself rather than its channel.
        return NotificationCompat.Builder(context, BASE_CHANNEL_ID)
            .setBadgeIconType(NotificationCompat.BADGE_ICON_LARGE)
            .setShowWhen(true)
            .setContentTitle(title)
            .setContentText(body)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .setSmallIcon(R.drawable.ic_notification)
            .setLargeIcon(largeIcon)
            .setColor(context.getCompatColor(R.color.colorTextBlue))
            .setAutoCancel(true)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
    }

    override fun downloadingNotification(fileName: String?) {
        // Zero means no id yet for this fileName: a random id is stored only once, so every later
        // call for the same file reuses it.
        if (downloadingManager.getNotificationId(fileName) == 0) {
            downloadingManager.setNotificationId(fileName, getNotificationId())
        }
        val id = downloadingManager.getNotificationId(fileName)
        val notification = getDownloadingNotificationBuilder().build()
        showNotification(id, notification)
    }

    override fun updateNotification(currentProgress: Int, fileName: String?) {
        // Uses the id assigned in downloadingNotification; for currentProgress 42 the bar shows 42
        // of 100 and the text reads "42%".
        val id = downloadingManager.getNotificationId(fileName)
        val notificationBuilder = getDownloadingNotificationBuilder()
        notificationBuilder.setProgress(100, currentProgress, false)
        notificationBuilder.setContentText("$currentProgress%")
        val notification = notificationBuilder.build()
        showNotification(id, notification)
    }

    override fun downloadCompleted(fileName: String?) {
        val id = downloadingManager.getNotificationId(fileName)
        val notificationBuilder = getDownloadingNotificationBuilder()
        // Max 0 and progress 0 remove the bar, leaving only the completed title.
        notificationBuilder.setProgress(0, 0, false)
        notificationBuilder.setContentTitle(context.getString(R.string.download_сompleted))
        notificationBuilder.setContentText("")
        // Progress updates are shown at once, so posting this UPDATE_DELAY (300 ms) later lets the
        // final state land after any progress update issued up to 300 ms after this call.
        handler.postDelayed({
            val notification = notificationBuilder.build()
            showNotification(id, notification)
        }, UPDATE_DELAY)
    }

    override fun downloadStopped(currentProgress: Int, fileName: String?) {
        val id = downloadingManager.getNotificationId(fileName)
        val notificationBuilder = getDownloadingNotificationBuilder()
        // Freezes the bar at the progress reached, e.g. 60 of 100 with "60%", under the stopped
        // title, posted after the same delay.
        notificationBuilder.setProgress(100, currentProgress, false)
        notificationBuilder.setContentTitle(context.getString(R.string.download_stopped))
        notificationBuilder.setContentText("$currentProgress%")
        handler.postDelayed({
            val notification = notificationBuilder.build()
            showNotification(id, notification)
        }, UPDATE_DELAY)
    }

    override fun downloadFailed(fileName: String?) {
        val id = downloadingManager.getNotificationId(fileName)
        val notificationBuilder = getDownloadingNotificationBuilder()
        // Clears the bar like downloadCompleted and shows the failed title after the same delay.
        notificationBuilder.setProgress(0, 0, false)
        notificationBuilder.setContentTitle(context.getString(R.string.download_failed))
        notificationBuilder.setContentText("")
        handler.postDelayed({
            val notification = notificationBuilder.build()
            showNotification(id, notification)
        }, UPDATE_DELAY)
    }

    /**
     * Base for every download notification; its in-progress title is replaced by the completed,
     * stopped and failed variants.
     */
    private fun getDownloadingNotificationBuilder(): NotificationCompat.Builder {
        return NotificationCompat.Builder(context, BASE_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(context.getString(R.string.download_in_progress))
            .setAutoCancel(true)
    }

    /**
     * The upper bound is exclusive, so ids fall in 1..99999998 and are never 0, the value
     * downloadingNotification treats as unassigned.
     */
    private fun getNotificationId(): Int {
        return Random.nextInt(1, 99999999)
    }
}
