/*
 * Two survey states, each tied to a display string resource, plus parsing from a raw string flag.
 */
package com.teltenia.mcs.data_layer.enums

import androidx.annotation.StringRes
import com.teltenia.mcs.R
import java.io.Serializable

enum class SurveyState : Serializable {
    ACTIVE,
    ARCHIVE;

    @get:StringRes
    val stringResource: Int
        get() = when (this) {
            ACTIVE -> R.string.active
            ARCHIVE -> R.string.archive
        }

    companion object {
        fun getState(str: String?): SurveyState {
            // Only the exact string "0" yields ARCHIVE. Null or any other value, such as "1",
            // yields ACTIVE.
            return if (str ==  "0") ARCHIVE else ACTIVE
        }
    }
}
