/*
 * Declares what a presenter can tell the news filter screen to do: enable the save and apply
 * buttons, fill and show the saved-filter list and its show-all button, set the date texts, update
 * the rubric and vacancy lists, set three checkboxes, and show the name dialog or the
 * deleted-filter snackbar. Each annotation picks the strategy the view state uses for that call.
 * The strategy decides whether the call is kept and replayed on a newly attached view, or
 * delivered only once.
 */
package com.teltenia.mcs.presentation_layer.screen.feed.feed_news_filter.feed_news_filter_main

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.entity.FilterNews
import com.teltenia.mcs.data_layer.model.feed.FilterItem
import com.teltenia.mcs.presentation_layer.adapter.filter.FilterAdapterItem
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface FeedNewsFilterMainView : BaseFragmentView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setSaveButtonEnabled(isEnabled: Boolean)

    /**
     * This is a one-shot command, so after it has run, a recreated view does not show the snackbar
     * again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDeletedFilterSnackbar(filterNews: FilterNews)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setSavedFilters(list: List<FilterAdapterItem>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setSavedFilterVisibility(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setSavedFiltersShowAllButtonVisibility(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setSavedFiltersShowAllButtonText(text: String)

    /**
     * This is one-shot, so replay does not reopen the dialog after the view is recreated.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showFilterNameDialog()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setApplyButtonEnabled(isEnabled: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setDateFromText(text: String?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setDateToText(text: String?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateRubricItems(list: List<FilterItem>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateVacancyItems(list: List<FilterItem>)

    /**
     * Unlike the lists and date texts, the checkbox states are one-shot: once they have run, a
     * recreated view gets no checkbox state from the view state.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setCommunityCheckboxState(isChecked: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setBlogCheckboxState(isChecked: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setAppointmentCheckboxState(isChecked: Boolean)
}
