/*
 * Declares the search screen's own view calls, on top of those inherited from BaseFragmentView.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement.utils.hazard_employee_search

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

/**
 * Sets AddToEndSingleStrategy as the default for these methods.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface HazardEmployeeSearchView : BaseFragmentView {

    fun renderByStatus(state: HazardEmployeeSearchViewState)
    fun setMatches(number: Int)
    fun setError(error: String)

}
