/*
 * Closes the withdraw screen: OK exits through the router and then runs the optional callback,
 * while cancel only exits, so the callback runs only on OK.
 */
package com.teltenia.mcs.presentation_layer.screen.vacation.vacation_withdraw_request

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter

@InjectViewState
class VacationWithdrawRequestPresenter(private val callback: ( () -> Unit)?) :
    BaseFragmentPresenter<VacationWithdrawRequestView>() {

    fun onOkButtonClicked() {
        router.exit()
        callback?.invoke()
    }

    fun onCancelButtonClicked() {
        router.exit()
    }

}
