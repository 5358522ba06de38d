/*
 * Defines what the screen for business trips awaiting approval can be told to do. Screen state
 * reaches it through render, while the toolbar, menu, keyboard and messaging calls come from
 * BaseFragmentView's hierarchy.
 */
package com.teltenia.mcs.presentation_layer.screen.business_trips.need_approve

import android.content.Intent
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.business_trips.BusinessTripModel
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog

/**
 * The class-level AddToEndSingleStrategy applies to render and removeBusinessTrip, so their latest
 * calls are replayed to a view that attaches later.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface BusinessTripsToApproveView : BaseFragmentView {

    fun render(state: BusinessTripsToApproveViewState)

    fun removeBusinessTrip(businessTrip: BusinessTripModel)

    @StateStrategyType(SkipStrategy::class)
    fun openUrlBrowserIntent(intent: Intent)

    /**
     * The title and message defaults let callers pass only a status.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showInfoDialog(status: InfoDialog.Status, title: String? = null, message: String? = null)

    /**
     * The dialogs and the browser intent use SkipStrategy, so they are lost if no view is attached
     * when requested.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showRejectReasonInputDialog(trip: BusinessTripModel)

    @StateStrategyType(SkipStrategy::class)
    fun showApproveConfirmDialog(trip: BusinessTripModel)
}
