/*
 * Declares display calls for the vacation days count, the actual date text and an
 * update-in-progress flag. For each call, only the latest one is kept in the saved view state for
 * replay.
 */
package com.teltenia.mcs.presentation_layer.screen.vacation.vacation_main

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface VacationMainView : BaseFragmentView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateAvailableVacationDaysCount(count: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateActualDateText(formattedActualDate: String?)

    /**
     * A view that attaches during an update is sent the most recent flag value.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setIsDaysCountUpdateInProgress(inProgress: Boolean)
}
