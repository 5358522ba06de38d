/*
 * Returns a new FilterResponseAreaView$$State on each getViewState call; Moxy uses it as the view
 * state of FilterResponseAreaPresenter.
 */
package com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.filter_response_area

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `FilterResponseAreaPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `FilterResponseAreaView$$State`()
    }
}
