/*
 * Lists three theme choices as plain constants, with no extra data or conversion.
 */
package com.teltenia.mcs.data_layer.enums

enum class Theme {
    DARK_THEME,
    LIGHT_THEME,
    LIKE_IN_SYSTEM_THEME
}
