/*
 * Contract for system notifications: noting pushes already delivered over web sockets, turning
 * Firebase messages into notifications, and reporting a download's lifecycle per file name.
 */
package com.teltenia.mcs.domain_layer.manager.notification_manager

import com.google.firebase.messaging.RemoteMessage
import com.teltenia.mcs.data_layer.response_body.WebSocketsPush

interface NotificationManager {

    fun socketPushReceived(webSocketsPush: WebSocketsPush?)

    fun handlePushMessage(remoteMessage: RemoteMessage)

    fun downloadingNotification(fileName: String?)

    fun downloadCompleted(fileName: String?)

    fun downloadStopped(currentProgress: Int, fileName: String?)

    fun downloadFailed(fileName: String?)

    fun updateNotification(currentProgress: Int, fileName: String?)

}
