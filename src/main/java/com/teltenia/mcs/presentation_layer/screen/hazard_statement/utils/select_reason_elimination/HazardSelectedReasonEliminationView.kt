/*
 * Defines the reason-list screen's view contract on top of BaseFragmentView, and marks both added
 * calls as state that is kept for views that re-attach.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement.utils.select_reason_elimination

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardEliminationReason
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface HazardSelectedReasonEliminationView : BaseFragmentView {

    /**
     * A new list replaces any earlier queued list.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateList(list: List<HazardEliminationReason>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setError(errorText: String)
}
