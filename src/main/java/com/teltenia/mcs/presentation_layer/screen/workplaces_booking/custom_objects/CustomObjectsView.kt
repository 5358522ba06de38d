/*
 * Commands the custom object presenter sends to its screen, in addition to the shared fragment
 * commands.
 */
package com.teltenia.mcs.presentation_layer.screen.workplaces_booking.custom_objects

import com.teltenia.mcs.data_layer.model.workplaces_booking.custom_objects.CustomObjectModel
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface CustomObjectsView : BaseFragmentView {

    fun setError(error: String)

    fun showDetailedInfo(customObject: CustomObjectModel)
}
