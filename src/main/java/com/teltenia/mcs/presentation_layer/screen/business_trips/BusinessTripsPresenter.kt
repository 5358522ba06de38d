/*
 * Adds nothing to BasePresenter; @InjectViewState gives it a command-queuing view state.
 */
package com.teltenia.mcs.presentation_layer.screen.business_trips

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.presentation_layer.base.BasePresenter

@InjectViewState
class BusinessTripsPresenter : BasePresenter<BusinessTripsView>() {
}
