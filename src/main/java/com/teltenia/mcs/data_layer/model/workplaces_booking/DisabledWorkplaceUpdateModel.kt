/*
 * Carries workplace ids under workplacesDisabledIds; a default Gson instance leaves this key out
 * of its output when the list is null.
 */
package com.teltenia.mcs.data_layer.model.workplaces_booking

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DisabledWorkplaceUpdateModel(
    @Expose
    @SerializedName("workplacesDisabledIds")
    val workplacesDisabledIds: List<Long>? = null
)
