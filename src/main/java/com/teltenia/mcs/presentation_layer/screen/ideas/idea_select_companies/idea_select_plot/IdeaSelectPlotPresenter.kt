/*
 * As soon as it is constructed, the presenter requests the given department's divisions from
 * ideasManager. A non-empty list goes to the inherited onSuccess, and every other outcome goes to
 * onError. The progress indicator is shown before the request and hidden in both the result
 * handler and the failure handler.
 */
package com.teltenia.mcs.presentation_layer.screen.ideas.idea_select_companies.idea_select_plot

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.bank_idea.IdNameModel
import com.teltenia.mcs.presentation_layer.screen.ideas.idea_select_companies.IdeaSelectCompaniesPresenter

@InjectViewState
class IdeaSelectPlotPresenter(
    private val departmentId: String?,
    callback: ((IdNameModel) -> Unit)?
) : IdeaSelectCompaniesPresenter(callback) {

    init {
        loadData()
    }

    private fun loadData() {
        viewState.setProgressVisibility(true)
        addDisposable(threadWrapper {
            ideasManager.loadIdeaDivisions(departmentId)
        }.subscribe({
            viewState.setProgressVisibility(false)
            // For example, a successful result holding an empty list shows err_empty_plots, while
            // a failed result without displayMessage shows default_error_message.
            if (it.isSuccessful && it.value != null) {
                if (it.value!!.isNotEmpty()) {
                    onSuccess(it.value!!)
                } else {
                    onError(getString(R.string.err_empty_plots))
                }
            } else {
                val message =
                    it.error?.displayMessage ?: getString(R.string.default_error_message)
                onError(message)
            }
        }, {
            viewState.setProgressVisibility(false)
            onError(it.message ?: getString(R.string.default_error_message))
        }))
    }
}
