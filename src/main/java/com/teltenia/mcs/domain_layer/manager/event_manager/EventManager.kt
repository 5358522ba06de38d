/*
 * Declares the event operations: loading a registration form by numeric id, submitting a filled
 * form, and fetching the current event, each returned inside an ApiResponse wrapper.
 */
package com.teltenia.mcs.domain_layer.manager.event_manager

import com.teltenia.mcs.data_layer.model.event.Event
import com.teltenia.mcs.data_layer.model.event.EventRegistrationForm
import com.teltenia.mcs.data_layer.model.event.EventRegistrationSendFormRequest
import com.teltenia.mcs.data_layer.model.event.SendConstructionFormResponse
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse

interface EventManager {
    fun getEventRegistrationForm(id: Long): ApiResponse<EventRegistrationForm>

    fun sendForm(sendFormRequest: EventRegistrationSendFormRequest): ApiResponse<SendConstructionFormResponse>

    fun getActualEvent(): ApiResponse<Event>
}
