/*
 * Supplies the command-queuing view state for VacationRequestCreatedPresenter's views.
 */
package com.teltenia.mcs.presentation_layer.screen.vacation.vacation_request_created

import com.arellomobile.mvp.ViewStateProvider

class `VacationRequestCreatedPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState() = `VacationRequestCreatedView$$State`()
}
