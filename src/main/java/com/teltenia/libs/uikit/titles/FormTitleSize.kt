/*
 * Two title sizes, which views select by the attribute's ordinal.
 */
package com.teltenia.libs.uikit.titles

enum class FormTitleSize { SMALL, LARGE }
