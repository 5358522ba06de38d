/*
 * Gives the MVP library a new NamePickerView$$State instance on every call, to serve as
 * NamePickerPresenter's view state.
 */
package com.teltenia.mcs.presentation_layer.screen.name_picker

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `NamePickerPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * @return view state for [NamePickerView]
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `NamePickerView$$State`()
    }
}
