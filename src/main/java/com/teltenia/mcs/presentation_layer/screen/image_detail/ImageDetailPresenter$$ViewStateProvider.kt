/*
 * Supplies the presenter with a fresh ImageDetailView$$State, which records view commands and
 * replays them to attached views.
 */
package com.teltenia.mcs.presentation_layer.screen.image_detail

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ImageDetailPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `ImageDetailView$$State`()
    }
}
