/*
 * Declares the commands a presenter sends to the paged FAQ detail screen, on top of those from
 * BaseFragmentView: the list of FAQModel items, the page to select, and whether the previous and
 * next buttons are enabled.
 */
package com.teltenia.mcs.presentation_layer.screen.faq.faq_detail_main

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.FAQModel
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface FaqDetailMainView : BaseFragmentView {
    /**
     * Under AddToEndSingleStrategy only the latest call of each method is kept, so a re-attached
     * view receives the last list, page and button states.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setAdapterData(dataArray: List<FAQModel>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun selectPage(page: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setPreviousButtonEnabled(isEnabled: Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setNextButtonEnabled(isEnabled: Boolean)
}
