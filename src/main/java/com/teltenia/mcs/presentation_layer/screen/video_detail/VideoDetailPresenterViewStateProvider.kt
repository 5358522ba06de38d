/*
 * Returns a new VideoDetailView$$State on each call, which Moxy uses as the presenter's viewState
 * to queue and forward commands.
 */
package com.teltenia.mcs.presentation_layer.screen.video_detail

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `VideoDetailPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `VideoDetailView$$State`()
    }
}
