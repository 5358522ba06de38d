/*
 * Extends the shared fragment view contract for the IPR main screen: the phone number is kept for
 * replay to views that attach later, while a call request runs only once.
 */
package com.teltenia.mcs.presentation_layer.screen.ipr.ipr_main

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface IPRMainView : BaseFragmentView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setIprPhoneNumber(phoneNumber: String?)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun makeCall(phoneNumber: String?)
}
