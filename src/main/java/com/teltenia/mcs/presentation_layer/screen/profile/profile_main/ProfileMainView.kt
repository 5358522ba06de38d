/*
 * Declares the calls the profile screen's presenter can make on its view. Each strategy annotation
 * tells Moxy's view state whether a call is kept for replay to a reattached view or delivered only
 * once.
 */
package com.teltenia.mcs.presentation_layer.screen.profile.profile_main

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.entity.User
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface ProfileMainView : BaseFragmentView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateUserView(user: User?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setVaccinationVisibility(isVisible: Boolean)

    /**
     * One-shot navigation: after a view has received it, it is dropped from the queue, so a
     * recreated view does not reopen the PIN code screen.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openPinCodeScreen()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setServicesSettings(isChecked: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPushDebugLayout()
}
