/*
 * Declares the calls a presenter makes on the list screen. By default, Moxy stores the latest call
 * of each method and gives it again to a view that attaches later.
 */
package com.teltenia.mcs.presentation_layer.screen.zni.filters.filter

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.zni_statuses.zni_list.ZniListModel
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

@StateStrategyType(AddToEndSingleStrategy::class)
interface ZniFilterView : BaseFragmentView {

    fun showList(list: List<ZniListModel>)

    fun setErrorMessage(message: String?)

    /**
     * Overrides the default so that a scroll request reaches a view once and is not repeated when
     * a view attaches again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun scrollToTop()

}
