/*
 * Supplies Moxy with a new ZniDetailView$$State instance each time ZniDetailPresenter asks for a
 * view state.
 */
package com.teltenia.mcs.presentation_layer.screen.zni.detail

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `ZniDetailPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ZniDetailView$$State`()
    }
}
