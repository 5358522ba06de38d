/*
 * Serializable value pairing a remaining-days count with its update time.
 */
package com.teltenia.mcs.data_layer.model.vacation

import java.io.Serializable

data class VacationRemainingDays(
    val daysCount: Int? = null,

    val dateUpdated: Long? = null,
) : Serializable
