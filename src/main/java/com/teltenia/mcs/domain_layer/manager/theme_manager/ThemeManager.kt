package com.teltenia.mcs.domain_layer.manager.theme_manager

import com.teltenia.mcs.data_layer.enums.Theme

interface ThemeManager {
    fun isThemeLikeInSystem(): Boolean

    /**
     * Reports false whenever the holiday flag cannot be obtained.
     */
    fun isHolidayTheme(): Boolean

    /**
     * Установить системную тему.
     */
    fun setSystemTheme()

    /**
     * Fixes light or dark independently of the system setting.
     */
    fun setCustomTheme(isDark: Boolean)

    /**
     * Узнать сохранённую тему приложения.
     *
     * @return DARK_THEME - если сохранена темная тема,
     * LIGHT_THEME - в остальных случаях
     */
    fun currentTheme(): Theme
}
