/*
 * Declares what the presenter can ask the business-trips requests screen to do: screen state goes
 * through render and is kept for a view that attaches later, while dialogs and browser intents are
 * not.
 */
package com.teltenia.mcs.presentation_layer.screen.business_trips.my_requests

import android.content.Intent
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog

@StateStrategyType(AddToEndSingleStrategy::class)
interface BusinessTripsMyRequestsView : BaseFragmentView {
    fun render(state: BusinessTripsMyRequestsViewState)

    /**
     * Skip overrides the strategy set on the interface, so a dialog asked for while no view is
     * attached is dropped, not shown later.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showInfoDialog(status: InfoDialog.Status, title: String? = null, message: String? = null)

    @StateStrategyType(SkipStrategy::class)
    fun openUrlBrowserIntent(intent: Intent)
}
