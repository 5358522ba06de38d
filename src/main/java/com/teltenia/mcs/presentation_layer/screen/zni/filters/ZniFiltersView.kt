/*
 * Declares this screen's view calls on top of BaseFragmentView. By default each call is replayed
 * to a recreated view, while showTabs and clearSearchQuery run only once.
 */
package com.teltenia.mcs.presentation_layer.screen.zni.filters

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

@StateStrategyType(AddToEndSingleStrategy::class)
interface ZniFiltersView: BaseFragmentView {
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showTabs()

    /**
     * Has no annotation of its own, so it takes the interface-level AddToEndSingleStrategy and
     * only its latest value is kept for replay.
     */
    fun setClearButtonInputVisibility(isVisible: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun clearSearchQuery()
}
