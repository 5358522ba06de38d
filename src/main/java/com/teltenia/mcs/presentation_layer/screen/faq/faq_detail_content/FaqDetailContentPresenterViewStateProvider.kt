/*
 * Supplies the presenter with a new view state, which queues view calls and replays them to
 * attached fragments.
 */
package com.teltenia.mcs.presentation_layer.screen.faq.faq_detail_content

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `FaqDetailContentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `FaqDetailContentView$$State`()
    }
}
