package com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.handling_info

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface HandlingInfoView : BaseFragmentView {
    /**
     * Отобразить выбор участка ответственности.
     *
     * @param selectedIndex выбранный участок ответственности.
     * @param areaNames доступные участки ответственности.
     * @param callback действие при выборе участка ответственности.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showAreaPickerDialog(selectedIndex: Int, areaNames: List<String>, callback: (Int) -> Unit)

    /**
     * Shows the given text for the response area; the value is passed through unchanged.
     */
    fun updateResponseAreaText(text: String)
}
