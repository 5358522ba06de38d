/*
 * Adds no members, so the screen offers only the calls that BaseFragmentView declares.
 */
package com.teltenia.mcs.presentation_layer.screen.vacation.vacation_withdraw_request

import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface VacationWithdrawRequestView : BaseFragmentView
