/*
 * Gives the MVP library the view-state object for RatingGratitudePresenter, a fresh
 * RatingGratitudeView$$State on each call.
 */
package com.teltenia.mcs.presentation_layer.screen.zni.rating_gratitude

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `RatingGratitudePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `RatingGratitudeView$$State`()
    }
}
