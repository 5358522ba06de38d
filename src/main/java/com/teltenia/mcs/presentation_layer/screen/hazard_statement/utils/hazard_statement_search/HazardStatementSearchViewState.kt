/*
 * Lists the states the search screen is rendered from via renderByState. Loading, Initial and
 * Updating carry no data and are singletons, while the other states carry an error message or a
 * list of hazard statement models; SelectionChanged adds two Int counts.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement.utils.hazard_statement_search

import com.teltenia.mcs.presentation_layer.view_holder.HazardStatementSearchViewHolder

sealed class HazardStatementSearchViewState {
    object Loading : HazardStatementSearchViewState()
    object Initial : HazardStatementSearchViewState()
    object Updating : HazardStatementSearchViewState()
    class Error(val message: String) : HazardStatementSearchViewState()
    class SearchLoaded(val list: List<HazardStatementSearchViewHolder.Model.HazardStatement>) :
        HazardStatementSearchViewState()
    class SelectionChanged(val list: List<HazardStatementSearchViewHolder.Model.HazardStatement>, val unSelected:Int, val selected:Int) :
        HazardStatementSearchViewState()
    class Updated(val list: List<HazardStatementSearchViewHolder.Model.HazardStatement>) :
        HazardStatementSearchViewState()
}
