/*
 * Lists every state render can receive: two carry trip lists, one carries useful links, Error
 * carries a message that may be null, and Loading and TripsUpdating carry nothing, so each is a
 * single shared object.
 */
package com.teltenia.mcs.presentation_layer.screen.business_trips.my_requests

import com.teltenia.mcs.data_layer.model.business_trips.BusinessTripModel
import com.teltenia.mcs.data_layer.model.useful_links.UsefulLinkModel

sealed class BusinessTripsMyRequestsViewState {
    class Error(val message: String?) : BusinessTripsMyRequestsViewState()
    class TripsLoaded(val trips: List<BusinessTripModel>) : BusinessTripsMyRequestsViewState()
    class TripsUpdated(val trips: List<BusinessTripModel>) : BusinessTripsMyRequestsViewState()
    class LinksLoaded(val links: List<UsefulLinkModel>) : BusinessTripsMyRequestsViewState()
    object Loading : BusinessTripsMyRequestsViewState()
    object TripsUpdating : BusinessTripsMyRequestsViewState()
}
