/*
 * Gives SelectEnvControlDepartmentPresenter a new view-state object for
 * SelectEnvControlDepartmentView each time getViewState is called.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control.utils.select_department

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `SelectEnvControlDepartmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `SelectEnvControlDepartmentView$$State`()
    }
}
