/*
 * Callback the facility list uses to report which company was picked.
 */
package com.teltenia.mcs.presentation_layer.screen.facility

import com.teltenia.mcs.data_layer.model.Company

interface SelectFacilityListener
{
  fun onFacilitySelect(facility: Company)
}
