/*
 * Gives the create/edit act presenter a new CreateEditActView$$State on each call, which records
 * view commands and replays them on attach.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control.acts.create_edit

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `CreateEditActPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `CreateEditActView$$State`()
    }
}
