/*
 * Adds a theme radio-button call to the base fragment view contract, marked one-execution so a
 * queued selection is delivered once and then dropped.
 */
package com.teltenia.mcs.presentation_layer.screen.theme

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.enums.Theme
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface ThemeView : BaseFragmentView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun checkThemeRadioButton(theme: Theme)
}
