/*
 * Supplies Moxy with the SelectHotLineAreaView$$State instance that records view commands issued
 * through the presenter's viewState.
 */
package com.teltenia.mcs.presentation_layer.screen.select_hot_line_area

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `SelectHotLineAreaPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `SelectHotLineAreaView$$State`()
    }
}
