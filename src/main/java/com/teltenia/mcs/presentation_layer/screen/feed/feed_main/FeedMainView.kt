/*
 * Declares the feed main screen's view contract. Each annotation picks how the Moxy view state
 * keeps that call for views that attach later: replaced by the newest call, run once, or dropped.
 */
package com.teltenia.mcs.presentation_layer.screen.feed.feed_main

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.entity.User
import com.teltenia.mcs.data_layer.model.AccessSettings
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface FeedMainView : BaseFragmentView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun initView(accessSettings: AccessSettings)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showFabTooltip()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun initUser(user: User)

    @StateStrategyType(SkipStrategy::class)
    fun openHotHazardButtonsDialog()

    /**
     * With no strategy annotation the default AddToEndStrategy applies, so every call is kept and
     * replayed.
     */
    fun setHolidayBackground(image: Int)
}
