/*
 * Presenter for an event registration form screen: it shows a form passed in directly or loads it
 * by id, turns the form's properties into adapter rows, and collects the user's edits into one
 * send request. The adapter listener and setDate write every edit into that shared request, and
 * the request's change callback enables or disables the send button by its validity. Loading and
 * sending both run through threadWrapper and hand their subscriptions to addDisposable. A
 * successful send exits the router and then notifies the optional listener, while a failed send
 * shows a message.
 */
package com.teltenia.mcs.presentation_layer.screen.event.event_registration_form

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.event.EventRegistrationForm
import com.teltenia.mcs.data_layer.model.event.EventRegistrationSendFormRequest
import com.teltenia.mcs.data_layer.model.event.SendConstructionFormResponse
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse
import com.teltenia.mcs.presentation_layer.adapter.event.registration_form_properties.EventRegistrationFormPropertiesAdapterItem
import com.teltenia.mcs.presentation_layer.adapter.event.registration_form_properties.EventRegistrationFormPropertiesViewHolder
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter

import io.reactivex.disposables.Disposable

@InjectViewState
class EventRegistrationFormPresenter(eventRegistrationFormId: Long?, eventRegistrationForm: EventRegistrationForm?,
    private val listener: EventRegistrationFormListener?
) : BaseFragmentPresenter<EventRegistrationFormView>() {
    /**
     * One request is shared by every adapter callback and by setDate; it stays without form data
     * until displayData calls setFormData.
     */
    private var request: EventRegistrationSendFormRequest = EventRegistrationSendFormRequest()
    /**
     * Routes adapter edits into request; the two picker overloads differ only in item type, and
     * name-field edits go to setName instead of to a property.
     */
    val eventRegistrationFormPropertiesAdapterListener: EventRegistrationFormPropertiesViewHolder.Listener = object : EventRegistrationFormPropertiesViewHolder.Listener {
        override fun onItemsPickerChanged(item: EventRegistrationFormPropertiesAdapterItem.ItemsPickerSingle) {
            request.setProperty(item.itemId, item.items)
        }

        override fun onItemsPickerChanged(item: EventRegistrationFormPropertiesAdapterItem.ItemsPickerMultiply) {
            request.setProperty(item.itemId, item.items)
        }

        override fun onTextInputChanged(item: EventRegistrationFormPropertiesAdapterItem.TextInput) {
            request.setProperty(item.itemId, item.value)
        }

        override fun onTextInputNameFieldChanged(item: EventRegistrationFormPropertiesAdapterItem.TextInput) {
            request.setName(item.value)
        }

        override fun onDatePickerButtonClicked(item: EventRegistrationFormPropertiesAdapterItem.DatePicker) {
            viewState.showDatePickerDialog(item)
        }
    }

    /**
     * A form passed in takes precedence over the id, so a network load happens only when the form
     * is null.
     */
    init {
        viewState.setErrorVisibility(false)
        val form: EventRegistrationForm? = eventRegistrationForm
        if (form != null) {
            displayData(form)
        } else {
            loadData(eventRegistrationFormId)
        }
    }

    private fun loadData(eventRegistrationFormId: Long?) {
        // Without an id there is nothing to fetch, so the error is shown at once and progress is
        // never turned on.
        if (eventRegistrationFormId == null) {
            viewState.setError(getString(R.string.err_unknown))
            viewState.setErrorVisibility(true)
            return
        }
        viewState.setProgressVisibility(true)
        val disposable: Disposable = threadWrapper { eventManager.getEventRegistrationForm(eventRegistrationFormId) }.subscribe({ response ->
            if (response.isSuccessful && response.value != null) {
                dataReceived(response)
                return@subscribe
            }
            viewState.setProgressVisibility(false)
            viewState.setError(response.error?.displayMessage ?: getString(R.string.err_unknown))
            viewState.setErrorVisibility(true)
        }, { e ->
            viewState.setProgressVisibility(false)
            // Falls back to the generic error text when the throwable has no localized message.
            viewState.setError(if (e.localizedMessage != null) e.localizedMessage else getString(R.string.err_unknown))
            viewState.setErrorVisibility(true)
        })
        addDisposable(disposable)
    }

    /**
     * Repeats the success check from loadData; progress is hidden at the end in both branches.
     */
    private fun dataReceived(responseEventRegistrationFormResponse: ApiResponse<EventRegistrationForm>) {
        if (responseEventRegistrationFormResponse.isSuccessful && responseEventRegistrationFormResponse.value != null) {
            displayData(responseEventRegistrationFormResponse.value)
            viewState.setErrorVisibility(false)
        } else {
            viewState.setProgressVisibility(false)
            viewState.setError(if (responseEventRegistrationFormResponse.error != null) responseEventRegistrationFormResponse.error?.displayMessage else null)
            viewState.setErrorVisibility(true)
        }
        viewState.setProgressVisibility(false)
    }

    private fun displayData(eventRegistrationForm: EventRegistrationForm) {
        // Properties that convertProperties maps to null are dropped, so the adapter can show
        // fewer rows than the form has, while setFormData still receives the full propertiesList.
        val items: MutableList<EventRegistrationFormPropertiesAdapterItem> =
            eventRegistrationForm.propertiesList
                .mapNotNull { property -> EventRegistrationFormPropertiesAdapterItem.convertProperties(property) }
                .toMutableList()
        viewState.updateEventRegistrationFormPropertiesAdapterItemList(items)
        // From here on, every property change re-evaluates request.isValid for the send button.
        request.propertiesChangeListener = object : EventRegistrationSendFormRequest.PropertiesChangeListener {
            override fun onPropertiesChanged() {
                viewState.setSendButtonEnabled(request.isValid)
            }
        }
        // A missing id falls back to -1 and a missing name falls back to an empty name.
        request.setFormData(eventRegistrationForm.id ?: -1L, eventRegistrationForm.name ?: "", eventRegistrationForm.propertiesList)
        // Sets the button state once for the newly shown form.
        viewState.setSendButtonEnabled(request.isValid)
    }

    fun onCancelButtonClicked() {
        router.exit()
    }

    fun onSendButtonClicked() {
        sendRequest()
    }

    private fun sendRequest() {
        viewState.setProgressVisibility(true)
        val disposable: Disposable = threadWrapper { eventManager.sendForm(request) }.subscribe({ response: ApiResponse<SendConstructionFormResponse> ->
            if (response.isSuccessful && response.value != null) {
                sendFormSuccess()
            } else {
                viewState.showMessage(response.error?.displayMessage ?: getString(R.string.err_unknown))
            }
            // Progress is hidden after success as well, after the router has already exited.
            viewState.setProgressVisibility(false)
        }, { e ->
            viewState.setProgressVisibility(false)
            viewState.showMessage(if (e.localizedMessage != null) e.localizedMessage else getString(R.string.err_unknown))
        })
        addDisposable(disposable)
    }

    private fun sendFormSuccess() {
        // Exits before notifying the listener; when no listener was given, only the exit happens.
        router.exit()
        if (listener != null) {
            listener.formSendSuccessful()
        }
    }

    /**
     * Called with the date the user picks in the dialog opened by onDatePickerButtonClicked. It
     * updates the item, the adapter row and the request, and stores an empty value when
     * formattedPickedDate is null.
     */
    fun setDate(item: EventRegistrationFormPropertiesAdapterItem.DatePicker, date: Long) {
        item.date = date
        viewState.setDateToAdapterItem(item.id, date)
        request.setProperty(item.id, item.formattedPickedDate ?: "")
    }
}
