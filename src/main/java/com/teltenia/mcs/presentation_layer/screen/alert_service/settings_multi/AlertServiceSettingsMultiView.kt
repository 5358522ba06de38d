/*
 * Declares what a presenter can push to this screen, on top of BaseFragmentView's calls: a
 * name-picker list, the ready button's enabled flag, an error text and a scroll position. Each
 * uses AddToEndSingleStrategy, so only the latest call of each is kept and replayed to a newly
 * attached view.
 */
package com.teltenia.mcs.presentation_layer.screen.alert_service.settings_multi

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.presentation_layer.adapter.name_picker_adapter.NamePickerModel
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface AlertServiceSettingsMultiView : BaseFragmentView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateNamePickerList(namePickerList: List<NamePickerModel>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateReadyButtonState(enabled: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setError(error: String?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun scrollToPosition(position: Int)
}
