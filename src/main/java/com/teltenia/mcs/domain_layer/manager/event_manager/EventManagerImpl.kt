/*
 * Implements EventManager by passing each call straight through to a network API. Form loading and
 * sending go to FeedApi, and the current event comes from EventApi. No caching, mapping or state
 * is added, so results and failures reach the caller exactly as the APIs return them.
 */
package com.teltenia.mcs.domain_layer.manager.event_manager

import com.teltenia.mcs.data_layer.model.event.Event
import com.teltenia.mcs.data_layer.model.event.EventRegistrationForm
import com.teltenia.mcs.data_layer.model.event.EventRegistrationSendFormRequest
import com.teltenia.mcs.data_layer.model.event.SendConstructionFormResponse
import com.teltenia.mcs.domain_layer.network.api.EventApi
import com.teltenia.mcs.domain_layer.network.api.FeedApi
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse

class EventManagerImpl(
    private val feedApi: FeedApi,
    private val eventApi: EventApi
) : EventManager {

    /**
     * The registration form is fetched through FeedApi rather than EventApi.
     */
    override fun getEventRegistrationForm(id: Long): ApiResponse<EventRegistrationForm> {
        return feedApi.loadForm(id)
    }

    override fun sendForm(sendFormRequest: EventRegistrationSendFormRequest): ApiResponse<SendConstructionFormResponse> {
        return feedApi.sendForm(sendFormRequest)
    }

    override fun getActualEvent(): ApiResponse<Event> {
        return eventApi.getActualEvent()
    }
}
