/*
 * Declares the commands a presenter sends to the notifications screen: set up its pages, and
 * update or clear per-page badge counts. Each command is kept and replayed to a view that attaches
 * later.
 */
package com.teltenia.mcs.presentation_layer.screen.notifications.main

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.VPAdapterItem
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface NotificationMainView : BaseFragmentView {
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun initScreens(pages: List<VPAdapterItem>)


    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun changeBadgeCount(changes: Map<Int, Int>)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun clearAllBadges(pageCount: Int)
}
