/*
 * Supplies Moxy with the view state for SelectEnvControlViolationTypePresenter: every getViewState
 * call returns a new SelectEnvControlViolationTypeView$$State.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control.utils.select_violation_type

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `SelectEnvControlViolationTypePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `SelectEnvControlViolationTypeView$$State`()
    }
}
