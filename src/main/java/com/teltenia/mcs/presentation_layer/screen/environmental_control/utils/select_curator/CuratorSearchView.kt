/*
 * Declares the curator search screen's contract on top of the base fragment view; the
 * interface-level strategy makes Moxy keep only each command's latest call for replay.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control.utils.select_curator

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.environmental_control.CuratorModel
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface CuratorSearchView : BaseFragmentView {
    fun showCurators(curators: List<CuratorModel>)

    fun setError(error: String?)

    fun setClearButtonVisibility(isVisible: Boolean)

    fun clearSearchIncButton()
}
