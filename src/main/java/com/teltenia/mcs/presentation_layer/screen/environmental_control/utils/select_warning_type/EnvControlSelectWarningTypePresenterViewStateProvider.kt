/*
 * Returns a new EnvControlSelectWarningTypeView$$State each time the MVP library asks for this
 * presenter's view state.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control.utils.select_warning_type

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `EnvControlSelectWarningTypePresenter$$ViewStateProvider` : ViewStateProvider(){
    override fun getViewState(): MvpViewState<out MvpView> = `EnvControlSelectWarningTypeView$$State`()
}
