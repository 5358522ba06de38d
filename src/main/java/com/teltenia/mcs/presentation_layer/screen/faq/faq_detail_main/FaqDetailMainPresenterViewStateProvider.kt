/*
 * Gives Moxy a new FaqDetailMainView$$State on each getViewState call, which records the
 * presenter's commands to the view.
 */
package com.teltenia.mcs.presentation_layer.screen.faq.faq_detail_main

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `FaqDetailMainPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `FaqDetailMainView$$State`()
    }
}
