/*
 * Defines the facility list screen contract on top of BaseFragmentView, adding one call that
 * pushes companies to the screen.
 */
package com.teltenia.mcs.presentation_layer.screen.facility.facility_list

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.Company
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface FacilityListView : BaseFragmentView {

    /**
     * This strategy means a reattached view receives only the most recent list.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateCompaniesList(list: List<Company>)
}
