/*
 * Declares the two calls the FAQ detail presenter makes on its screen; with
 * AddToEndSingleStrategy, a view that attaches again receives only the newest title and content.
 */
package com.teltenia.mcs.presentation_layer.screen.faq.faq_detail_content

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface FaqDetailContentView : BaseFragmentView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setTitleText(text: String?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setContentText(text: String?)
}
