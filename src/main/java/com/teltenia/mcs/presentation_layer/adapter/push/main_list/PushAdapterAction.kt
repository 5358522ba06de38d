/*
 * Events that rows send to the adapter listener: a tapped push or a tap on the
 * disabled-notifications row.
 */
package com.teltenia.mcs.presentation_layer.adapter.push.main_list

import com.teltenia.mcs.data_layer.model.push.PushData

sealed interface PushAdapterAction {

    data class OnPushClicked(val push: PushData) : PushAdapterAction

    object OnDisableNotificationClicked : PushAdapterAction
}
