/*
 * Maps whether protective equipment was issued to a label and a color resource, and parses the
 * state from a server string.
 */
package com.teltenia.mcs.data_layer.enums

import com.teltenia.mcs.R

enum class PPEModelState {

    ISSUED,
    NOT_ISSUED;

    val stringResource: Int
        get() = when (this) {
            ISSUED -> R.string.received
            NOT_ISSUED -> R.string.need_to_recieve
        }

    val textColor: Int
        get() = when (this) {
            ISSUED -> R.color.green
            NOT_ISSUED -> R.color.colorOrange
        }

    companion object {
        /**
         * Only "issued" yields ISSUED; "not_issued", null and any other value yield NOT_ISSUED.
         */
        fun getState(str: String?): PPEModelState {
            return when (str) {
                "issued" -> ISSUED
                "not_issued" -> NOT_ISSUED
                else -> NOT_ISSUED
            }
        }
    }
}
