/*
 * Builds one feedback request from the form's events and decides when it may be sent. On creation
 * it marks feedback as launched and loads the list of themes. After each edit it checks the
 * request's validity and enables or disables the send button to match. Sending ends in either a
 * new screen stack or a restored form with an error message.
 */
package com.teltenia.mcs.presentation_layer.screen.feedback.feedback_create_new

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.MediaFile
import com.teltenia.mcs.data_layer.model.bank_idea.IdNameModel
import com.teltenia.mcs.data_layer.request_body.FeedbackNewRequest
import com.teltenia.mcs.data_layer.response_body.ResultResponse
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.screen.feedback.feedback_created.FeedbackCreatedFragment
import com.teltenia.mcs.presentation_layer.screen.selection_list.selection_list_id_name.SelectionListIdNameConfig
import com.teltenia.mcs.presentation_layer.screen.selection_list.selection_list_id_name.SelectionListIdNameFragment
import com.teltenia.mcs.presentation_layer.screen.services.ServicesFragment

@InjectViewState
class FeedbackCreateNewPresenter : BaseFragmentPresenter<FeedbackCreateNewView>() {

    /**
     * The one request that all handlers change; the fragment also reads its photos to seed the
     * attach list.
     */
    private val request: FeedbackNewRequest = FeedbackNewRequest()
    private var feedbackThemes: List<IdNameModel> = emptyList()

    /**
     * Runs once per presenter, so the themes load only once; if the load fails, feedbackThemes
     * stays empty.
     */
    init {
        feedbackManager.setFeedbackWasLaunched()
        loadData()
    }

    private fun loadData() {
        viewState.setProgressVisibility(true)
        threadWrapper {
            feedbackManager.getFeedbackThemeList()
        }.subscribe({
            feedbackThemes = it
            viewState.setProgressVisibility(false)
        }, {
            viewState.setProgressVisibility(false)
            viewState.showMessage(it.localizedMessage ?: getString(R.string.err_unknown))
        }).also { addDisposable(it) }
    }

    fun onSelectThemeButtonClicked() {
        // Passes the current list, which is empty if loading failed or has not finished; the
        // chosen item comes back through setTheme.
        router.navigateTo(SelectionListIdNameFragment.getScreen(
                SelectionListIdNameConfig(getString(R.string.theme), feedbackThemes)
        ) { setTheme(it) })
    }

    private fun setTheme(themeItem: IdNameModel) {
        // A null name shows as empty text; false switches the button to the dark "chosen" colour.
        viewState.setThemeButtonText(themeItem.name ?: "", false)
        request.theme = themeItem.id
    }

    fun onPhoneNumberChanged(displayNumber: String, realPhoneNumber: String) {
        request.setPhoneNumber(displayNumber, realPhoneNumber)
        // Saved only when valid, so partial input typed along the way is never stored.
        if (request.isPhoneNumberValid()) hazardStatementManager.savePhoneNumber(realPhoneNumber)
        checkButtonEnabled()
    }

    fun onMessageChanged(text: String) {
        request.message = text
        checkButtonEnabled()
    }

    fun getSelectedPhotos(): List<MediaFile> = request.photos
    fun onAttachedFilesChanged(files: List<MediaFile>) {
        // Disabled first, so no send can start while the photo assignment runs off the main
        // thread; the button is re-enabled from isValid only after the assignment finishes.
        viewState.setSendButtonEnabled(false)
        threadWrapper {
            request.photos = files
        }.subscribe({
            viewState.setSendButtonEnabled(request.isValid())
        }, {
            viewState.showMessage(it.localizedMessage ?: getString(R.string.err_unknown))
            viewState.setSendButtonEnabled(false)
        }).also { addDisposable(it) }
    }

    private fun checkButtonEnabled() { viewState.setSendButtonEnabled(request.isValid()) }

    fun onSendRequestButtonClicked() { sendRequest() }

    private fun sendRequest() {
        viewState.setSendButtonProgressVisibility(true)
        threadWrapper {
            feedbackManager.sendFeedbackRequest(request)
        }.subscribe({ response: ApiResponse<ResultResponse> ->
            if (response.isSuccessful() && response.value != null) { feedbackRequestSuccessful() }
            else {
                // Hiding the progress leaves the button disabled, so checkButtonEnabled must
                // follow to re-enable a valid form.
                viewState.setSendButtonProgressVisibility(false)
                checkButtonEnabled()
                viewState.showMessage(response.error?.displayMessage ?: getString(R.string.err_unknown))
            }
        }, {
            viewState.setSendButtonProgressVisibility(false)
            checkButtonEnabled()
            viewState.showMessage(it.localizedMessage ?: getString(R.string.err_unknown))
        }).also { addDisposable(it) }
    }

    private fun feedbackRequestSuccessful() {
        // Services becomes the root with the confirmation screen on top, so going back from the
        // confirmation skips this form.
        router.newRootChain(ServicesFragment.getScreen(), FeedbackCreatedFragment.getScreen())
    }

}
