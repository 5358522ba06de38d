/*
 * Loads the list of companies for the facility choice when the presenter is constructed and passes
 * it to the shared selection logic of IdeaSelectCompaniesPresenter.
 */
package com.teltenia.mcs.presentation_layer.screen.ideas.idea_select_companies.idea_select_facility

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.bank_idea.IdNameModel
import com.teltenia.mcs.presentation_layer.screen.ideas.idea_select_companies.IdeaSelectCompaniesPresenter

@InjectViewState
class IdeaSelectFacilityPresenter(
    callback: (IdNameModel) -> Unit
) : IdeaSelectCompaniesPresenter(callback) {

    init {
        loadData()
    }

    private fun loadData() {
        // Progress is shown before the request and hidden first thing in both the result and the
        // error handler, so every outcome clears it.
        viewState.setProgressVisibility(true)
        threadWrapper { ideasManager.loadIdeaCompanies() }
            .subscribe({ response ->
                viewState.setProgressVisibility(false)
                val data = response.value
                // A non-empty successful list goes to onSuccess, and an empty one reports
                // err_empty_facilities. Any other response reports its displayMessage, or the
                // default text when that is null.
                when {
                    response.isSuccessful && data != null -> {
                        if (data.isNotEmpty())
                            onSuccess(data)
                        else
                            onError(getString(R.string.err_empty_facilities))
                    }
                    else -> {
                        val errMsg =
                            response.error?.displayMessage ?: getString(R.string.default_error_message)
                        onError(errMsg)
                    }
                }

            }, {
                viewState.setProgressVisibility(false)
                onError(it.localizedMessage ?: getString(R.string.default_error_message))
            })
            .also { addDisposable(it) }


    }
}
