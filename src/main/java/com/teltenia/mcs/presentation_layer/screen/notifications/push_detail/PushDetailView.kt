/*
 * Declares the push-detail screen's one extra view call: the title, description and date to show.
 * Under AddToEndSingleStrategy, only the latest call stays queued.
 */
package com.teltenia.mcs.presentation_layer.screen.notifications.push_detail

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface PushDetailView : BaseFragmentView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setPushData(title : String, description : String, date : String)

}
