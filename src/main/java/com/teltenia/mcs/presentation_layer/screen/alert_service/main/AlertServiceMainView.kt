/*
 * Declares the calls a presenter can make on the alert service screen, each tagged with a Moxy
 * strategy that decides whether the call is kept for replay.
 */
package com.teltenia.mcs.presentation_layer.screen.alert_service.main

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.presentation_layer.adapter.alert_service.AlertServiceItemModel
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog

interface AlertServiceMainView : BaseFragmentView {

    /**
     * SkipStrategy never stores the call, so a dialog requested while no view is attached is lost.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showInfoDialog(status: InfoDialog.Status, title: String? = null, message: String? = null)

    /**
     * Only the newest list and button state stay queued for replay.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateAlertServiceItemsList(alertServiceItemsList: List<AlertServiceItemModel>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateNextButtonState(enabled: Boolean)
}
