/*
 * Gives the MVP library a new `ZniMainPagerView$$State` whenever it asks for
 * ZniMainPagerPresenter's view state.
 */
package com.teltenia.mcs.presentation_layer.screen.zni.main_pager

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ZniMainPagerPresenter$$ViewStateProvider` :
    ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `ZniMainPagerView$$State`()
}
