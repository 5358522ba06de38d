/*
 * Holds the screen title resource and starting company list; Serializable so it fits in a Bundle.
 */
package com.teltenia.mcs.presentation_layer.screen.facility

import com.teltenia.mcs.data_layer.model.Company
import java.io.Serializable

data class SelectFacilityConfig(val titleRes: Int,
                                val initialSelectedList: List<Company>) : Serializable
{
}
