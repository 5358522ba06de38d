/*
 * Each getViewState call builds a new RatingView$$State for the MVP library; this provider keeps
 * no instance.
 */
package com.teltenia.mcs.presentation_layer.screen.zni.rating

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `RatingPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `RatingView$$State`()
    }
}
