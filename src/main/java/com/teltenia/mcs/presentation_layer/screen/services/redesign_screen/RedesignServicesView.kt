/*
 * Declares the services screen view on top of ServicesBaseView, adding a phone call dialog and two
 * tooltips; each is marked OneExecutionStateStrategy, so Moxy delivers it once to an attached view
 * and does not replay it later.
 */
package com.teltenia.mcs.presentation_layer.screen.services.redesign_screen

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.presentation_layer.screen.services.base.ServicesBaseView

interface RedesignServicesView : ServicesBaseView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openCallByPhoneNumberDialog(title: String, phoneNumber: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showAdditionalFunctionsTooltip()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showAllServicesHeaderTooltip()
}
