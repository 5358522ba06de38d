/*
 * Defines the notification settings screen view: the shared fragment view calls plus a service
 * list update.
 */
package com.teltenia.mcs.presentation_layer.screen.notifications.setttings

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.services.model.ServiceModel
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface NotificationSettingsView: BaseFragmentView {
    /**
     * Only the newest list stays queued, so a view that reattaches is shown the current services
     * once.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateList(list: List<ServiceModel>)
}
