/*
 * Turns the two exit actions of the request-created screen into navigation through the inherited
 * router; it holds no state and sends nothing to its view.
 */
package com.teltenia.mcs.presentation_layer.screen.vacation.vacation_request_created

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.screen.services.ServicesFragment
import com.teltenia.mcs.presentation_layer.screen.vacation.vacation_main.VacationMainFragment
import com.teltenia.mcs.presentation_layer.screen.vacation.vacation_user_requests.VacationUserRequestsFragment

@InjectViewState
class VacationRequestCreatedPresenter: BaseFragmentPresenter<VacationRequestCreatedView>() {
    fun onServicesListButtonClicked() {
        router.newRootScreen(ServicesFragment.getScreen())
    }

    fun onMyRequestsButtonClicked() {
        // Replaces the stack with three screens, so back from the requests list goes to the
        // vacation main screen, then to services.
        router.newRootChain(ServicesFragment.getScreen(), VacationMainFragment.getScreen(), VacationUserRequestsFragment.getScreen())
    }
}
