package com.teltenia.mcs.data_layer.enums

import java.io.Serializable

enum class SurveyAnswerType : Serializable {
    UNKNOWN,
    CHECKBOX,
    RADIO,
    TEXT,
    TEXT_AREA,
    MULTISELECT,
    DROPDOWN;

    companion object {
        /**
         * Matching is exact and case-sensitive. Null or any unlisted string yields UNKNOWN.
         */
        fun getByString(type: String?): SurveyAnswerType {
            return when (type) {
                "text" -> TEXT
                "radio" -> RADIO
                "checkbox" -> CHECKBOX
                "textarea" -> TEXT
                "dropdown" -> CHECKBOX
                "multiselect" -> CHECKBOX
                else -> UNKNOWN
            }
        }
    }
}
