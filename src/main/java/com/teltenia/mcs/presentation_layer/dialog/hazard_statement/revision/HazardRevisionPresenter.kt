/*
 * Sends the revision comment for one hazard statement and drives the dialog through its view
 * state. Before the request it hides the keyboard and shows progress. Afterwards it shows the
 * success panel or an error dialog, and one second after a success it closes the screen.
 */
package com.teltenia.mcs.presentation_layer.dialog.hazard_statement.revision

import android.os.Handler
import android.os.Looper
import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.request_body.hazard_statement.HazardStatementRevisionRequest
import com.teltenia.mcs.presentation_layer.base.BasePresenter
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog

@InjectViewState
class HazardRevisionPresenter(private val hazardStatementId: Int?) : BasePresenter<HazardRevisionView>() {

    /**
     * Bound to the main looper, so the delayed close runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    fun sendComment(comment: String) {
        addDisposable(
                threadWrapper {
                    // The Int id is widened to Long; a null id is passed on as null.
                    hazardStatementManager.sendForRevision(hazardStatementId?.toLong(), HazardStatementRevisionRequest(comment))
                }
                        .doOnSubscribe {
                            viewState.hideKeyboard()
                            viewState.setProgressVisibility(true)
                        }
                        .subscribe({
                            // Success requires both a successful response and a non-null value; a
                            // successful response with no value goes to the error branch.
                            if (it.isSuccessful && it.value != null) {
                                viewState.successfulRequest()
                                handler.postDelayed({ closeDialog() }, TIME_TO_TRANSACTION_LIST_SCREEN)
                            } else {
                                // The title stays the default null; the message comes from the
                                // response error and may itself be null.
                                viewState.showInfoDialog(errorMessage = it.error?.displayMessage, status = InfoDialog.Status.FAILED)
                            }
                        }, {
                            viewState.setProgressVisibility(false)
                            // Falls back to the err_unknown string when the throwable has no
                            // localized message.
                            viewState.showInfoDialog(errorMessage = it.localizedMessage
                                    ?: getString(R.string.err_unknown), status = InfoDialog.Status.FAILED)
                        }, {
                            viewState.setProgressVisibility(false)
                        })
        )
    }

    private fun closeDialog() {
        // Exits through the router first, then dismisses the dialog through the view state.
        router.exit()
        viewState.hide()
    }

    private companion object {
        /**
         * Milliseconds between showing the success panel and closing.
         */
        private const val TIME_TO_TRANSACTION_LIST_SCREEN = 1000L
    }
}
