/*
 * Declares the calls a presenter can make on this filter screen beyond those of BaseFragmentView:
 * date texts, checkbox states, filter item lists, facility, workshop and plot choices, and button
 * enabled states. Through @StateStrategyType, it tells Moxy how each call is kept for views that
 * attach later. Most calls keep only their latest value for replay.
 */
package com.teltenia.mcs.presentation_layer.screen.ideas.ideas_filter.ideas_filter_saved

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.bank_idea.IdNameModel
import com.teltenia.mcs.data_layer.model.feed.FilterItem
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface IdeasFilterSavedView : BaseFragmentView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setSaveButtonEnabled(isEnabled: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setDateFromText(text: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setDateToText(text: String)

    /**
     * Unlike the others, these two checkbox calls are one-shot; the view state class uses the same
     * strategy in their command classes.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setIdeaNameCheckboxState(isChecked: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setIdeaDescriptionCheckboxState(isChecked: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateSourceItems(list: List<FilterItem>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateEffectTypeItems(list: List<FilterItem>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setFacility(company: IdNameModel?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setWorkshop(company: IdNameModel?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setPlot(company: IdNameModel?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setChoiceWorkshopButtonEnabled(isEnabled: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setChoicePlaceButtonEnabled(isEnabled: Boolean)
}
