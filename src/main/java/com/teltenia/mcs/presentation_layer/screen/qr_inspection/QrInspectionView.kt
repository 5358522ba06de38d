/*
 * Declares the screen's view contract, with strategy annotations that decide how the view state
 * replays each call to a view that attaches again.
 */
package com.teltenia.mcs.presentation_layer.screen.qr_inspection

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface QrInspectionView : BaseFragmentView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setUserNumber(text: String)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showAreaPickerDialog(selectedIndex: Int, areaNames: List<String>, callback: (Int) -> Unit)
    /**
     * Unannotated, so the view state records it under AddToEndStrategy.
     */
    fun updateResponseAreaText(text: String)
}
