/*
 * Maps an idea's publication state to a label and a text color resource, and parses the state from
 * a string in which only "0" means draft.
 */
package com.teltenia.mcs.data_layer.enums

import com.teltenia.mcs.R
import java.io.Serializable

enum class IdeaState : Serializable {

    PUBLISHED,
    DRAFT;

    val stringResource: Int
        get() = when (this) {
            PUBLISHED -> R.string.published_one
            DRAFT -> R.string.draft
        }

    val textColor: Int
        get() = when (this) {
            PUBLISHED -> R.color.green
            DRAFT -> R.color.darkGray
        }

    companion object {
        /**
         * Null or any string other than "0" yields PUBLISHED.
         */
        fun getState(str: String?): IdeaState {
            return when (str) {
                "0" -> DRAFT
                else -> PUBLISHED
            }
        }
    }
}
