/*
 * Declares what the IPR help screen can be told to show: the FAQ list, the city text and error
 * text, where city and error may be null. Each call is kept so that only its latest value is
 * replayed.
 */
package com.teltenia.mcs.presentation_layer.screen.ipr.ipr_help

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.FAQModel
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface IPRHelpView : BaseFragmentView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateFAQView(list: List<FAQModel>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateCityView(city: String?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setError(error: String?)

}
