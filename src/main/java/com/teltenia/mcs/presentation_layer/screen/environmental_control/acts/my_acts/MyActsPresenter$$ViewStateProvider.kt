/*
 * Gives the my-acts presenter a new MyActsView$$State on each call, which records view commands
 * and replays them on attach.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control.acts.my_acts

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `MyActsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `MyActsView$$State`()
    }
}
