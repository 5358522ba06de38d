/*
 * Lists the two fulfillment choices for a discrepancy. Each choice has a display string resource
 * and a boolean value.
 */
package com.teltenia.mcs.data_layer.model.environmental_control.filters

import androidx.annotation.StringRes
import com.teltenia.mcs.R

enum class DiscrepancyFulfillment(@StringRes val text: Int) {
    IS_DONE(R.string.environmental_control_inconsistency_is_done),
    IS_NOT_DONE(R.string.environmental_control_inconsistency_is_not_done);

    /**
     * The when is exhaustive, so adding a constant forces a matching boolean here.
     */
    val value: Boolean
        get() {
            return when (this) {
                IS_DONE -> true
                IS_NOT_DONE -> false
            }
        }
}
