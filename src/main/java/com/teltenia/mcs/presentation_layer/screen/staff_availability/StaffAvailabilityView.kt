/*
 * Declares the calls a presenter makes on this screen; the interface-level strategy keeps only the
 * latest call of each command, for replay when a view reattaches.
 */
package com.teltenia.mcs.presentation_layer.screen.staff_availability

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.VPAdapterItem
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

@StateStrategyType(AddToEndSingleStrategy::class)
interface StaffAvailabilityView : BaseFragmentView {
    fun initScreens(pages: List<VPAdapterItem>)
    fun showToast(message: String)
}
