/*
 * Declares the profile screen's own view calls, which show a label, a booking list and error text,
 * on top of the shared fragment-view calls.
 */
package com.teltenia.mcs.presentation_layer.screen.workplaces_booking.profile

import com.teltenia.mcs.data_layer.model.workplaces_booking.LabelModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.status.WorkplaceReservationModel
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface WorkplacesProfileView : BaseFragmentView {
    fun showProfile(profile: LabelModel)
    fun setData(bookings: List<WorkplaceReservationModel>)
    fun setError(error: String)
}
