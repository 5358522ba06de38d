/*
 * Loads one push by id as soon as it is constructed. If the push is not yet viewed, it first sends
 * a view request, then formats the title, body and date and passes them to the view. Progress is
 * turned on for each request. It is turned off after the data is shown, on an empty result and on
 * every error, and each error is shown as a message.
 */
package com.teltenia.mcs.presentation_layer.screen.notifications.push_detail

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.push.PushData
import com.teltenia.mcs.extension.formatDate
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter

@InjectViewState
class PushDetailPresenter(private val pushId: String?, private val type: String?) : BaseFragmentPresenter<PushDetailView>() {

    init {
        loadPushData(pushId)
    }

    private fun loadPushData(pushId: String?) {
        // Without an id, nothing is requested and progress is never turned on.
        if(pushId == null) {
            viewState.showMessage(getString(R.string.err_push_data))
            return
        }

        viewState.setProgressVisibility(true)

        threadWrapper { pushManager.getPushData(pushId) }
                .subscribe({response ->
                    if(response.isSuccessful) {
                        // A successful response with no value only hides the progress.
                        response.value?.let {
                            if(it.isViewed)
                                showPushData(it)
                            else
                                doViewPushRequest(it)
                        } ?: viewState.setProgressVisibility(false)
                    }
                    else {
                        viewState.setProgressVisibility(false)
                        // Uses the response error's display message when there is one, otherwise
                        // the default error string.
                        viewState.showMessage(response.error?.displayMessage ?: getString(R.string.default_error_message))
                    }
                }, {
                    viewState.setProgressVisibility(false)
                    viewState.showMessage(it.localizedMessage ?: getString(R.string.default_error_message))
                }).also { addDisposable(it) }
    }

    /**
     * Sends the view request with the constructor's pushId and type, replacing null with "".
     * Progress stays visible until showPushData hides it or the request fails.
     */
    private fun doViewPushRequest(pushData: PushData) {
        viewState.setProgressVisibility(true)

        singleWrapper { pushManager.viewPushById(pushId ?: "", type ?: "") }
            .subscribe({
                showPushData(pushData)
            }, {
                viewState.setProgressVisibility(false)
                viewState.showMessage(it.localizedMessage ?: getString(R.string.default_error_message))
            }).also { addDisposable(it) }
    }

    /**
     * Title and body go through getFormattedStringWithLinks. The date is reformatted to the "dd
     * MMMM yyyy" pattern, which gives a two-digit day, the full month name and a four-digit year.
     */
    private fun showPushData(pushData: PushData) {
        viewState.setPushData(
                deepLinkManager.getFormattedStringWithLinks(pushData.title),
                deepLinkManager.getFormattedStringWithLinks(pushData.body),
                pushData.date.formatDate(outPattern = "dd MMMM yyyy")
        )
        viewState.setProgressVisibility(false)
    }

    /**
     * Called by the fragment only when no close listener was given.
     */
    fun onCloseScreen() {
        router.exit()
    }
}
