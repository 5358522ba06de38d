/*
 * Declares the Ideas help screen's view contract: the base fragment view calls plus one call that
 * receives the FAQ entries, whose command keeps only the latest list.
 */
package com.teltenia.mcs.presentation_layer.screen.ideas.ideas_help

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.FAQModel
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface IdeasHelpView : BaseFragmentView {
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun updateFAQView(list: List<FAQModel>)
}
