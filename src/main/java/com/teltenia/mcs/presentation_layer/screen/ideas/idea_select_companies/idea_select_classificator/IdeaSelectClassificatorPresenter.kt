/*
 * Loads the classificator list once, as soon as the presenter is constructed, and hands it to the
 * shared selection logic of IdeaSelectCompaniesPresenter.
 */
package com.teltenia.mcs.presentation_layer.screen.ideas.idea_select_companies.idea_select_classificator

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.bank_idea.IdNameModel
import com.teltenia.mcs.presentation_layer.screen.ideas.idea_select_companies.IdeaSelectCompaniesPresenter

@InjectViewState
class IdeaSelectClassificatorPresenter(
    callback: (IdNameModel) -> Unit
) : IdeaSelectCompaniesPresenter(callback) {

    init {
        loadData()
    }

    private fun loadData() {
        viewState.setProgressVisibility(true)
        threadWrapper { ideasManager.loadIdeaClassificators() }
            .subscribe({ response ->
                val data = response.value
                // A successful response with a non-empty list goes to onSuccess. A successful but
                // empty list, such as an empty array, reports err_empty_classificators. A failed
                // response or a null value reports the server's displayMessage, or the default
                // message when that is null.
                when {
                    response.isSuccessful && data != null -> {
                        if (data.isNotEmpty())
                            onSuccess(data)
                        else
                            onError(getString(R.string.err_empty_classificators))
                    }
                    else -> {
                        val errMsg =
                            response.error?.displayMessage ?: getString(R.string.default_error_message)
                        onError(errMsg)
                    }
                }

            }, {
                onError(it.localizedMessage ?: getString(R.string.default_error_message))
            })
            .also { addDisposable(it) }
    }
}
