/*
 * Presenter for a request detail screen that shows a model handed in directly or fetches it by
 * numeric id. When a push id is present, push data is fetched first and the details are fetched
 * only if that succeeds. Successful details go through dataReceived, which stores the model in
 * loadedRequestModel and updates the view. Failures set an error text and make it visible.
 * onWithdrawClicked relies on that stored model to delete the request, and leaves the screen on
 * success.
 */
package com.teltenia.mcs.presentation_layer.screen.ipr.ipr_request_detail_info

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.ppe.PPERequestModel
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter

@InjectViewState
class IprRequestDetailInfoPresenter(ppeRequestId: String?, private val pushId: String?, private val ppeRequestModel: PPERequestModel?): BaseFragmentPresenter<IprRequestDetailInfoView>() {

    /**
     * Starts as the passed-in model, is replaced by each successful load in dataReceived, and is
     * what onWithdrawClicked deletes.
     */
    private var loadedRequestModel: PPERequestModel? = ppeRequestModel

    init {
        // Hides any error first, so only a failure in the chosen path below can show one.
        viewState.setErrorVisibility(false)

        ppeRequestModel?.let {
            displayData(it)
        } ?: kotlin.run {
            loadData(ppeRequestId)
        }
    }

    private fun loadData(ppeRequestId: String?) {
        // A null or non-numeric id, such as "abc", stops here with the unknown-error text and no
        // network call.
        val ppeLongId = ppeRequestId?.toLongOrNull() ?: run {
            viewState.setError(getString(R.string.err_unknown))
            viewState.setErrorVisibility(true)
            return
        }
        viewState.setProgressVisibility(true)
        // A null or empty pushId skips the push step and loads the details directly.
        val disposable = if (pushId.isNullOrEmpty()) {
            threadWrapper {
                ppeManager.loadPPERequestDetailInfo(ppeLongId)
            }.subscribe(
                {
                    viewState.setProgressVisibility(false)
                    if (it.isSuccessful) {
                        dataReceived(it)
                    } else {
                        // Uses the server's display message when the response carries an error,
                        // otherwise the default text.
                        viewState.setError(it.error?.displayMessage ?: getString(R.string.default_error_message))
                        viewState.setErrorVisibility(true)
                    }
                }, {
                    viewState.setProgressVisibility(false)
                    viewState.setError(it.localizedMessage ?: getString(R.string.default_error_message))
                    viewState.setErrorVisibility(true)
                }
            )
        } else {
            // Push data is fetched first; the request details are loaded only after it succeeds
            threadWrapper {
                pushManager.getPushData(pushId)
            }.subscribe({
                if (it.isSuccessful) {
                    threadWrapper {
                        ppeManager.loadPPERequestDetailInfo(ppeLongId)
                    }.subscribe({
                        viewState.setProgressVisibility(false)
                        if (it.isSuccessful) {
                            dataReceived(it)
                        } else {
                            viewState.setError(it.error?.displayMessage ?: getString(R.string.default_error_message))
                            viewState.setErrorVisibility(true)
                        }
                    }, {
                        viewState.setProgressVisibility(false)
                        viewState.setError(it.localizedMessage ?: getString(R.string.default_error_message))
                        viewState.setErrorVisibility(true)
                    }).also(::addDisposable)
                } else {
                    // A failed push fetch ends the chain, so the request details are never loaded.
                    viewState.setProgressVisibility(false)
                    viewState.setError(it.error?.displayMessage ?: getString(R.string.default_error_message))
                    viewState.setErrorVisibility(true)
                }
            }, {
                viewState.setProgressVisibility(false)
                viewState.setError(it.localizedMessage ?: getString(R.string.default_error_message))
                viewState.setErrorVisibility(true)
            })
        }
        // Registers whichever outer subscription the branch above returned.
        disposable.also(::addDisposable)
    }

    private fun dataReceived(response: ApiResponse<PPERequestModel>) {
        val body = response.value
        // A successful response with a null body is treated as a failure.
        if (response.isSuccessful && body != null) {
            loadedRequestModel = body
            displayData(body)
            viewState.setErrorVisibility(false)
        } else {
            viewState.setProgressVisibility(false)
            viewState.setError(response.error?.displayMessage)
            viewState.setErrorVisibility(true)
        }
        // Progress is hidden after either branch.
        viewState.setProgressVisibility(false)
    }

    /**
     * Deletes the stored request; a successful result closes the screen through router.exit, and a
     * failure shows a message.
     */
    fun onWithdrawClicked() {
        threadWrapper {
            // Requires a model passed in or already loaded; the !! throws when neither is
            // present.
            ppeManager.deletePpeRequest(loadedRequestModel!!)
        }.subscribe(
            {
                viewState.setProgressVisibility(false)
                if (it.isSuccessful) {
                    router.exit()
                } else {
                    // Shows the server's display message if present, otherwise the default error
                    // text.
                    it.error?.let { error ->
                        viewState.showMessage(error.displayMessage)
                    } ?: kotlin.run {
                        viewState.showMessage(getString(R.string.default_error_message))
                    }
                }
            }, {
                viewState.setProgressVisibility(false)
                viewState.showMessage(it.localizedMessage ?: getString(R.string.default_error_message))
            }
        ).also(::addDisposable)
    }

    /**
     * Pushes the model to the view; used both for the passed-in model and for each loaded one.
     */
    private fun displayData(ppeRequestModel: PPERequestModel) {
        viewState.updateView(ppeRequestModel)
    }
}
