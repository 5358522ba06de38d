/*
 * Applies the app theme through AppCompatDelegate's default night mode and saves the choice in two
 * preference entries: a string naming the theme and a boolean telling whether the app follows the
 * system. setSystemTheme turns following on and also stores whichever of dark or light the current
 * configuration shows. setCustomTheme turns following off and goes through the private dark or
 * light setter, which both applies and saves. currentTheme and isThemeLikeInSystem only read those
 * entries, while isHolidayTheme is separate and asks EventApi on each call.
 */
package com.teltenia.mcs.domain_layer.manager.theme_manager

import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import com.teltenia.mcs.data_layer.enums.Theme
import com.teltenia.mcs.domain_layer.database.Database
import com.teltenia.mcs.domain_layer.network.api.EventApi
import com.teltenia.mcs.domain_layer.network.api.UserApi

internal class ThemeManagerImpl(
    private val database: Database,
    private val userApi: UserApi,
    private val eventApi: EventApi,
    private val context: Context
) : ThemeManager {

    /**
     * Установить темную тему в приложении, сохранить значение выбора.
     */
    private fun setDarkTheme() {
        // The night mode is applied first and the matching string saved after it, so the stored
        // value and the applied mode agree.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        database.preferences.edit().putString(APP_THEME_KEY, DARK_THEME).apply()
    }

    /**
     * Установить светлую тему в приложении, сохранить значение выбора.
     */
    private fun setLightTheme() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        database.preferences.edit().putString(APP_THEME_KEY, LIGHT_THEME).apply()
    }

    /**
     * Следовать системной теме, сохранить значение выбора.
     */
    override fun setSystemTheme() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        database.preferences.edit().putBoolean(LIKE_IN_SYSTEM_THEME_KEY, true).apply()
        // The stored string is taken from the configuration at this moment, so currentTheme
        // reports the shown theme in follow-system mode; nothing in this class refreshes it if the
        // system switches later.
        if (isDarkThemeOn(context)) {
            database.preferences.edit().putString(APP_THEME_KEY, DARK_THEME).apply()
        } else {
            database.preferences.edit().putString(APP_THEME_KEY, LIGHT_THEME).apply()
        }
    }

    /**
     * Сохранить произвольно выбранное значение светлой или темной темы.
     */
    override fun setCustomTheme(isDark: Boolean) {
        // The flag is written before the theme, so isThemeLikeInSystem returns false after any
        // custom choice.
        database.preferences.edit().putBoolean(LIKE_IN_SYSTEM_THEME_KEY, false).apply()
        if (isDark) {
            setDarkTheme()
        } else {
            setLightTheme()
        }
    }

    override fun currentTheme(): Theme {
        // Only the exact string dark maps to dark; the empty default and any other stored text,
        // including system, fall back to light.
        return when (database.preferences.getString(APP_THEME_KEY, "")) {
            DARK_THEME -> Theme.DARK_THEME
            else -> Theme.LIGHT_THEME
        }
    }

    override fun isThemeLikeInSystem(): Boolean {
        // Defaults to true, so before any choice is saved the app counts as following the system.
        return database.preferences.getBoolean(LIKE_IN_SYSTEM_THEME_KEY, true)
    }

    override fun isHolidayTheme(): Boolean {
        val response = eventApi.getActualEvent()
        return if (response.isSuccessful()) {
            // A successful response with a null value or a false flag gives false, as does any
            // failed response.
            response.value?.showHolidayBackground == true
        } else {
            false
        }
    }

    private fun isDarkThemeOn(context: Context): Boolean {
        // Masks uiMode down to its night bits and compares them with UI_MODE_NIGHT_YES; for
        // example UI_MODE_NIGHT_NO or UI_MODE_NIGHT_UNDEFINED gives false.
        return context.resources.configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
    }

    private companion object {
        const val APP_THEME_KEY = "app_theme_key"
        const val LIKE_IN_SYSTEM_THEME_KEY = "like_in_system_theme"
        const val LIGHT_THEME = "light"
        const val DARK_THEME = "dark"
        const val SYSTEM_THEME = "system"
    }
}
