/*
 * Gives the MVP library a new `TouchIdCreateInfoView$$State` each time it asks for this
 * presenter's view state.
 */
package com.teltenia.mcs.presentation_layer.screen.pin_code.touch_id_create_info

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `TouchIdCreateInfoPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `TouchIdCreateInfoView$$State`()
    }
}
