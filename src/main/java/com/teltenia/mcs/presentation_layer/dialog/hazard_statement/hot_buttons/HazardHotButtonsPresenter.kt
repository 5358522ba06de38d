/*
 * Turns each hot-button click into router navigation, then tells the view to hide so the dialog
 * closes.
 */
package com.teltenia.mcs.presentation_layer.dialog.hazard_statement.hot_buttons

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.presentation_layer.base.BasePresenter
import com.teltenia.mcs.presentation_layer.screen.hazard_statement.HazardStatementFragment
import com.teltenia.mcs.presentation_layer.screen.hot_line.HotLineFragment

@InjectViewState
class HazardHotButtonsPresenter : BasePresenter<HazardHotButtonsView>() {

    fun onNewRequestButtonClick() {
        router.navigateTo(HazardStatementFragment.getScreenWithShowType())
        viewState.hide()
    }

    fun onEmergencyServiceButtonClick() {
        // Unlike the other two handlers, this one passes two screens: the hazard statement screen,
        // followed by the hot line screen.
        router.newChain(HazardStatementFragment.getScreen(), HotLineFragment.getScreen())
        viewState.hide()
    }

    fun onMyHazardStatementButtonClick() {
        router.navigateTo(HazardStatementFragment.getScreenWithShowMyHazardStatementDialog())
        viewState.hide()
    }
}
