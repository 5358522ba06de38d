/*
 * Handles actions for the my-ideas screen; @InjectViewState has Moxy supply its viewState, and its
 * one action opens the create-idea screen through the inherited router.
 */
package com.teltenia.mcs.presentation_layer.screen.ideas.ideas_my_main

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.screen.ideas.ideas_create_new.IdeasCreateNewFragment

@InjectViewState
class IdeasMyMainPresenter : BaseFragmentPresenter<IdeasMyMainView>() {

	fun onCreateIdeaButtonClicked() {
		router.navigateTo(IdeasCreateNewFragment.getScreen())
	}

}
