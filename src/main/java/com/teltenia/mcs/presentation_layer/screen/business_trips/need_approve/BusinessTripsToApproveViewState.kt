/*
 * Closed set of states that render receives. Each subclass either carries its own payload or, as a
 * singleton object, stands for a phase with no data.
 */
package com.teltenia.mcs.presentation_layer.screen.business_trips.need_approve

import com.teltenia.mcs.data_layer.model.business_trips.BusinessTripModel
import com.teltenia.mcs.data_layer.model.useful_links.UsefulLinkModel

/**
 * Being sealed, a when over these states can be exhaustive without an else branch.
 */
sealed class BusinessTripsToApproveViewState {
    class Error(val message: String) : BusinessTripsToApproveViewState()
    class LinksLoaded(val links: List<UsefulLinkModel>) : BusinessTripsToApproveViewState()
    class TripsLoaded(val trips: List<BusinessTripModel>) : BusinessTripsToApproveViewState()
    class TripsUpdated(val trips: List<BusinessTripModel>) : BusinessTripsToApproveViewState()
    /**
     * TripsUpdating and Loading are singletons, so identity checks on them are reliable.
     */
    object TripsUpdating : BusinessTripsToApproveViewState()
    object Loading : BusinessTripsToApproveViewState()
}
