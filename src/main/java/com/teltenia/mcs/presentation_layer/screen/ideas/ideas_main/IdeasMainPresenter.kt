/*
 * Drives the ideas hub. On creation it marks the ideas service as launched and loads idea
 * statuses, showing progress until the load ends. Each button handler then pushes a new screen
 * onto the router. View calls go through viewState, so progress and errors reach the fragment even
 * if it attaches later.
 */
package com.teltenia.mcs.presentation_layer.screen.ideas.ideas_main

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.presentation_layer.base.BasePresenter
import com.teltenia.mcs.presentation_layer.screen.ideas.ideas_all_list.IdeasAllListFragment
import com.teltenia.mcs.presentation_layer.screen.ideas.ideas_create_new.IdeasCreateNewFragment
import com.teltenia.mcs.presentation_layer.screen.ideas.ideas_guide.IdeasGuideFragment
import com.teltenia.mcs.presentation_layer.screen.ideas.ideas_my_main.IdeasMyMainFragment

@InjectViewState
class IdeasMainPresenter : BasePresenter<IdeasMainView>() {

    init {
        ideasManager.setServiceWasLaunched()
        loadStatuses()
    }

    /**
     * Both the success and error paths hide progress; a failed or empty response leaves the
     * statuses untouched without telling the user.
     */
    private fun loadStatuses() {
        viewState.setProgressVisibility(true)
        val disposable = threadWrapper { ideasManager.loadIdeaStatuses() }.subscribe({ response ->
            if (response.isSuccessful && response.value != null) {
                ideasManager.updateIdeaStatuses(response.value!!)
            }
            viewState.setProgressVisibility(false)
        }, { error ->
            viewState.showMessage(error.localizedMessage ?: getString(R.string.default_error_message))
            viewState.setProgressVisibility(false)
        })
        addDisposable(disposable)
    }

    fun onAllIdeasButtonClicked() {
        router.navigateTo(IdeasAllListFragment.getScreen())
    }

    fun onMyIdeasButtonClicked() {
        router.navigateTo(IdeasMyMainFragment.getScreen())
    }

    fun onSubmitIdeaButtonClicked() {
        router.navigateTo(IdeasCreateNewFragment.getScreen())
    }

    fun onHelpButtonClicked() {
        router.navigateTo(IdeasGuideFragment.getScreen())
    }

    fun onIdeaCommunityButtonClicked() {
    }
}
