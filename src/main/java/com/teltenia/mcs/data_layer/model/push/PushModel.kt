package com.teltenia.mcs.data_layer.model.push

import com.teltenia.mcs.data_layer.enums.notifications.NotificationPageType

/**
 * A row of the notifications list; viewType is the code PushAdapter creates its holder by.
 */
sealed class PushModel(val viewType: Int) {

    data class DisabledNotification(val pageType: NotificationPageType) : PushModel(0)

    data class Push(val pushData: PushData) : PushModel(1)

    object EmptyPushListItem : PushModel(2)

    object ProgressBar : PushModel(3)
}
