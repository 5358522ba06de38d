/*
 * Lists the ways an alert can reach a user, each with a display string resource and a lowercase
 * key string.
 */
package com.teltenia.mcs.data_layer.model.alert_service

import androidx.annotation.StringRes
import com.teltenia.mcs.R

enum class AlertServiceSubscriptionMethod {
    E_MAIL,
    SMS,
    PUSH;

    @StringRes
    fun getStringRes(): Int = when (this) {
        E_MAIL -> R.string.email
        SMS -> R.string.sms
        PUSH -> R.string.push_notifications
    }

    fun getKeyString() = when (this) {
        E_MAIL -> "email"
        SMS -> "sms"
        PUSH -> "push"
    }
}
