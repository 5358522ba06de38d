/*
 * Declares the view contract for the notification list screen on top of the base fragment view;
 * both list updates and the refresh flag replay only their latest call.
 */
package com.teltenia.mcs.presentation_layer.screen.notifications.list

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.push.PushModel
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface NotificationListView : BaseFragmentView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateList(list: List<PushModel>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setIsRefreshing(isRefreshing: Boolean)
}
