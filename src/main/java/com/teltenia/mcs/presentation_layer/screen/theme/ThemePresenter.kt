/*
 * Reads the saved theme when the presenter is created and marks the matching radio button. Each
 * user choice then becomes a themeManager call: either a custom light or dark flag, or following
 * the system.
 */
package com.teltenia.mcs.presentation_layer.screen.theme

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.data_layer.enums.Theme
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter

@InjectViewState
class ThemePresenter : BaseFragmentPresenter<ThemeView>() {

    /**
     * Moxy's view state keeps this command and replays it once the fragment attaches. The
     * system-following mode takes priority over the stored theme.
     */
    init {
        val theme = themeManager.currentTheme()
        if (themeManager.isThemeLikeInSystem()) {
            viewState.checkThemeRadioButton(Theme.LIKE_IN_SYSTEM_THEME)
        } else {
            viewState.checkThemeRadioButton(theme)
        }
    }

    fun setTheme(theme: Theme) {
        when (theme) {
            Theme.LIGHT_THEME -> themeManager.setCustomTheme(false)
            Theme.DARK_THEME -> themeManager.setCustomTheme(true)
            Theme.LIKE_IN_SYSTEM_THEME -> themeManager.setSystemTheme()
            else -> {}
        }
    }
}
