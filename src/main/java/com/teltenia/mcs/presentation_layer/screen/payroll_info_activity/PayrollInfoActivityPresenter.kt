/*
 * When the presenter is created, it replaces the router's screen chain with the payroll fragment
 * for the given date, so the activity opens directly on it.
 */
package com.teltenia.mcs.presentation_layer.screen.payroll_info_activity

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.presentation_layer.base.BaseActivityPresenter
import com.teltenia.mcs.presentation_layer.base.BaseActivityView
import com.teltenia.mcs.presentation_layer.screen.payroll_info.PayrollInfoFragment

@InjectViewState
class PayrollInfoActivityPresenter(date: Long) : BaseActivityPresenter<BaseActivityView>() {

    init {
        router.newRootScreen(PayrollInfoFragment.getScreen(date))
    }

}
