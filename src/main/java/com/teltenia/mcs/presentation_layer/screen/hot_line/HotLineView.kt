/*
 * Declares the hot line screen's view commands, each tagged with the Moxy strategy that decides
 * whether it is replayed when a view reattaches.
 */
package com.teltenia.mcs.presentation_layer.screen.hot_line

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.HotLineContact
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface HotLineView : BaseFragmentView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateSupportsView(list: List<HotLineContact>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setHotLineAreaName(facilityName: String)

    /**
     * One-execution: a dialog or chat launch fires once and is not replayed on a later attach.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showContactPickerDialog(hotLineContact: HotLineContact)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openWhatsappChat(phoneNumber: String)
}
