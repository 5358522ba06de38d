/*
 * Gives Moxy a new UsefulLinksView$$State as the view state that @InjectViewState requests for
 * UsefulLinksPresenter.
 */
package com.teltenia.mcs.presentation_layer.screen.useful_links

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `UsefulLinksPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `UsefulLinksView$$State`()
}
