/*
 * Declares the calls the ideas filter presenter can make on its screen, on top of those from
 * BaseFragmentView, and uses @StateStrategyType to tell Moxy how each call is kept for views that
 * attach later. AddToEndSingleStrategy marks screen state that is replayed with its latest value.
 * OneExecutionStateStrategy marks one-shot actions, such as the deleted-filter snackbar and the
 * filter name dialog, which are delivered once and then dropped.
 */
package com.teltenia.mcs.presentation_layer.screen.ideas.ideas_filter.ideas_filter_main

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.entity.FilterIdeas
import com.teltenia.mcs.data_layer.model.bank_idea.IdNameModel
import com.teltenia.mcs.data_layer.model.feed.FilterItem
import com.teltenia.mcs.presentation_layer.adapter.filter.FilterAdapterItem
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface IdeasFilterMainView : BaseFragmentView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setSaveButtonEnabled(isEnabled: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDeletedFilterSnackbar(filterIdeas: FilterIdeas)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setSavedFilters(list: List<FilterAdapterItem>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setSavedFilterVisibility(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setSavedFiltersShowAllButtonVisibility(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setSavedFiltersShowAllButtonText(text: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showFilterNameDialog()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setApplyButtonEnabled(isEnabled: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setDateFromText(text: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setDateToText(text: String)

    /**
     * Both checkbox setters are one-shot, so a view recreated after delivery is not sent the
     * checkbox state again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setIdeaNameCheckboxState(isChecked: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setIdeaDescriptionCheckboxState(isChecked: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateSourceItems(list: List<FilterItem>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateEffectTypeItems(list: List<FilterItem>)

    /**
     * Null is accepted for the facility, workshop and plot. With AddToEndSingleStrategy, a null
     * call replaces the earlier stored value for that method.
     */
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
