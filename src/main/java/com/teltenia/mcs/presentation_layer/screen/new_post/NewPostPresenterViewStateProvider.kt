/*
 * Hands the Moxy framework a new NewPostView$$State as the view state, which holds and replays
 * view commands.
 */
package com.teltenia.mcs.presentation_layer.screen.new_post

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `NewPostPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `NewPostView$$State`()
}
