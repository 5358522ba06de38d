/*
 * Names the five kinds of filter list the picker can show. Each kind maps to a string key, a title
 * string resource and a plural resource for the selected-count text, and getByKey turns a key back
 * into its constant.
 */
package com.teltenia.mcs.presentation_layer.screen.filter.filter_item_text_picker

import com.teltenia.mcs.R

enum class FilterItemType {
    SOURCE, EFFECT_TYPE, RUBRIC, VACANCY, APPOINTMENT;

    /**
     * Keys must stay unique, because getByKey returns the first constant whose key matches.
     */
    val key: String
        get() = when (this) {
            SOURCE -> "source"
            EFFECT_TYPE -> "effect_type"
            RUBRIC -> "rubric"
            VACANCY -> "vacancy"
            APPOINTMENT -> "appointment"
        }

    val title: Int
        get() = when (this) {
            SOURCE -> R.string.source
            EFFECT_TYPE -> R.string.effect_type
            RUBRIC -> R.string.news_rubrics
            VACANCY -> R.string.vacancies
            APPOINTMENT -> R.string.appointments
        }

    val pluralResource: Int
        get() = when (this) {
            SOURCE -> R.plurals.selected_sources
            EFFECT_TYPE -> R.plurals.selected_effect_types
            RUBRIC -> R.plurals.selected_rubrics
            VACANCY -> R.plurals.selected_vacancies
            APPOINTMENT -> R.plurals.selected_appointments
        }

    companion object {
        /**
         * A null or unknown key yields null. The comparison is case-sensitive, so "rubric" gives
         * RUBRIC but "Rubric" gives null.
         */
        fun getByKey(key: String?) = when {
            key == SOURCE.key -> SOURCE
            key == EFFECT_TYPE.key -> EFFECT_TYPE
            key == RUBRIC.key -> RUBRIC
            key == VACANCY.key -> VACANCY
            key == APPOINTMENT.key -> APPOINTMENT
            else -> null
        }
    }
}
