/*
 * Tells Moxy which view state IdeasMyMainPresenter uses: each getViewState call returns a new
 * IdeasMyMainView$$State.
 */
package com.teltenia.mcs.presentation_layer.screen.ideas.ideas_my_main

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `IdeasMyMainPresenter$$ViewStateProvider` : ViewStateProvider() {

	override fun getViewState(): MvpViewState<out MvpView> = `IdeasMyMainView$$State`()

}
