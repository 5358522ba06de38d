/*
 * Loads the PPE list once and drives the view through its progress, data and error states.
 * loadData runs the request off threadWrapper and routes the outcome to handleLoadResult or
 * handleLoadError. Both handlers hide progress before showing anything else. Row taps from the
 * view come in through onIPRItemClicked.
 */
package com.teltenia.mcs.presentation_layer.screen.ipr.ipr_actual_list

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.ppe.PPEModel
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.screen.ipr.ipr_detail.IPRDetailFragment

@InjectViewState
class IPRActualListPresenter : BaseFragmentPresenter<IPRActualListView>() {

    init {
        // Loading starts as soon as the presenter is constructed, with no call from the view
        // needed.
        loadData()
    }

    private fun loadData() {
        viewState.setProgressVisibility(true)
        viewState.setErrorVisibility(false)
        // The subscription is kept through addDisposable instead of being dropped.
        addDisposable(threadWrapper {
            ppeManager.loadPPEList()
        }.subscribe({ handleLoadResult(it) }, { handleLoadError(it) })
        )
    }

    private fun handleLoadResult(response: ApiResponse<List<PPEModel>>) {
        viewState.setProgressVisibility(false)
        if (response.isSuccessful && response.value != null) {
            viewState.updateIPRView(response.value!!)
            // An empty successful list still reaches the view, clearing the rows, and then shows
            // err_empty_ppe_list. For value = [] the screen shows no rows plus that message.
            if (response.value!!.isEmpty()) {
                viewState.setErrorVisibility(true)
                viewState.setError(getString(R.string.err_empty_ppe_list))
            }
        } else {
            viewState.setErrorVisibility(true)
            viewState.setError(
                    response.error?.displayMessage
                            ?: getString(R.string.default_error_message)
            )
        }
    }

    private fun handleLoadError(e: Throwable) {
        viewState.setProgressVisibility(false)
        viewState.setErrorVisibility(true)
        // If the exception has no localized message, the default error string is shown instead.
        viewState.setError(e.localizedMessage ?: getString(R.string.default_error_message))
    }

    fun onIPRItemClicked(ppeModel: PPEModel) {
        // The tapped model goes straight into the detail screen, so that screen shows this exact
        // object.
        router.navigateTo(IPRDetailFragment.getScreen(ppeModel))
    }


}
