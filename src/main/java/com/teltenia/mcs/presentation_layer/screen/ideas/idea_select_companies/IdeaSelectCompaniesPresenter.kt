/*
 * Base presenter for choosing a company. Subclasses load the entries and report them through
 * onSuccess or onError, and a tap closes the screen and hands the choice to the optional callback.
 */
package com.teltenia.mcs.presentation_layer.screen.ideas.idea_select_companies

import com.teltenia.mcs.data_layer.model.bank_idea.IdNameModel
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter

abstract class IdeaSelectCompaniesPresenter(private val callback: ((IdNameModel) -> Unit)?) : BaseFragmentPresenter<IdeaSelectCompaniesView>() {

    fun onCompanyClicked(company: IdNameModel) {
        // The screen is exited before the callback runs; with a null callback a tap only closes
        // the screen.
        router.exit()
        callback?.invoke(company)
    }

    protected fun onSuccess(list: List<IdNameModel>) {
        viewState.setProgressVisibility(false)
        viewState.updateList(list)
    }

    protected fun onError(errorMessage: String?) {
        viewState.setProgressVisibility(false)
        // The list is cleared so that entries from an earlier success don't stay visible under the
        // error text.
        viewState.updateList(emptyList())
        viewState.setErrorVisibility(true)
        viewState.setError(errorMessage)
    }
}
