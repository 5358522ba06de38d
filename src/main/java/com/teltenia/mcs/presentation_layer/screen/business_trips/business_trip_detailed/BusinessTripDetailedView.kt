/*
 * Declares the calls a presenter makes on the business-trip detail screen. The class-level
 * strategy keeps the latest call of each method for replay when a view reattaches. The dialog and
 * status calls are marked to skip, so they reach only the views attached at the moment of the
 * call.
 */
package com.teltenia.mcs.presentation_layer.screen.business_trips.business_trip_detailed

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.business_trips.BusinessTripModel
import com.teltenia.mcs.data_layer.model.business_trips.TripActionStatusModel
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface BusinessTripDetailedView : BaseFragmentView {

    fun showBusinessTripDetailed(trip: BusinessTripModel, isApprover: Boolean)

    fun setError(error: String?)

    @StateStrategyType(value = SkipStrategy::class)
    fun showInfoDialog(status: InfoDialog.Status, title: String, message: String)

    @StateStrategyType(value = SkipStrategy::class)
    fun showApproveConfirmDialog()

    @StateStrategyType(value = SkipStrategy::class)
    fun showCancelConfirmDialog()

    /**
     * reason defaults to null here, and implementing classes inherit that default when called
     * through this interface.
     */
    @StateStrategyType(value = SkipStrategy::class)
    fun updateStatus(status: TripActionStatusModel, reason: String? = null)
}
