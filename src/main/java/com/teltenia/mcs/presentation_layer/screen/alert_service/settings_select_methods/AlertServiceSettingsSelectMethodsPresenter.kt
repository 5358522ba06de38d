/*
 * Keeps an editable list of alert services and fills the view from it. It loads the current user's
 * email and mobile number to set up the email and SMS rows, and flips one method on every service
 * when its row is tapped. It returns the edited list through the callback when Ready is pressed.
 * Checkbox states and the Ready rule read only the first service, so the other services can differ
 * from what is shown.
 */
package com.teltenia.mcs.presentation_layer.screen.alert_service.settings_select_methods

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.alert_service.AlertService
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter

@InjectViewState
class AlertServiceSettingsSelectMethodsPresenter(
    initAlertServices: List<AlertService>,
    private val alertServicesChangedCallback: ((List<AlertService>) -> Unit)?
) : BaseFragmentPresenter<AlertServiceSettingsSelectMethodsView>() {

    /**
     * The toggles below change the elements of this list. Those elements come from calling copy()
     * on each input element, not from the list that was passed in.
     */
    private var changedAlertServices: List<AlertService> = initAlertServices.map { it.copy() }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The user data loads asynchronously, but the checkbox states are set right away from the
        // local list without waiting for it.
        loadUserData()
        onAlertServicesReceived(changedAlertServices)
    }

    /**
     * Email and phone are shown only when the result reports success. A failed result shows its
     * display message, and a thrown error shows its localized message, with err_unknown as the
     * fallback in both cases.
     */
    private fun loadUserData() {
        addDisposable(
            threadWrapper {
                userManager.me
            }.subscribe(
                {
                    if (it.isSuccessful) {
                        viewState.setEmail(it.value?.email)
                        viewState.setPhone(it.value?.phoneMobile)
                    }
                    else {
                        viewState.showMessage(it.error?.displayMessage ?: getString(R.string.err_unknown))
                    }
                },
                {
                    viewState.showMessage(it.localizedMessage ?: getString(R.string.err_unknown))
                }
            )
        )
    }

    /**
     * With an empty list, each firstOrNull is null and every state falls back to false. Animation
     * is turned off so the first state shows without a transition.
     */
    private fun onAlertServicesReceived(alertServices: List<AlertService>) {
        viewState.updateEmailCheckboxState(enabled = alertServices.firstOrNull()?.emailEnabled ?: false, animationEnabled = false)
        viewState.updateSmsCheckboxState(enabled = alertServices.firstOrNull()?.smsEnabled ?: false, animationEnabled = false)
        viewState.updatePushCheckboxState(enabled = alertServices.firstOrNull()?.pushEnabled ?: false, animationEnabled = false)
        viewState.updateReadyButtonState(enabled = isReadyButtonEnabled())
    }

    fun onEmailButtonClicked() {
        // Each service's flag is flipped on its own instead of being set to one shared value. So
        // [true, false] becomes [false, true], and the checkbox shows the first service's new
        // value, false.
        changedAlertServices.forEach { it.emailEnabled = !it.emailEnabled }
        viewState.updateEmailCheckboxState(enabled = changedAlertServices.firstOrNull()?.emailEnabled ?: false)
        viewState.updateReadyButtonState(enabled = isReadyButtonEnabled())
    }

    fun onSmsButtonClicked() {
        changedAlertServices.forEach { it.smsEnabled = !it.smsEnabled }
        viewState.updateSmsCheckboxState(enabled = changedAlertServices.firstOrNull()?.smsEnabled ?: false)
        viewState.updateReadyButtonState(enabled = isReadyButtonEnabled())
    }

    fun onPushButtonClicked() {
        changedAlertServices.forEach { it.pushEnabled = !it.pushEnabled }
        viewState.updatePushCheckboxState(enabled = changedAlertServices.firstOrNull()?.pushEnabled ?: false)
        viewState.updateReadyButtonState(enabled = isReadyButtonEnabled())
    }

    /**
     * The router exits first, then the callback receives changedAlertServices, which is the same
     * list object the presenter keeps editing.
     */
    fun onReadyButtonClicked() {
        router.exit()
        alertServicesChangedCallback?.invoke(changedAlertServices)
    }

    // Enabled when at least one notification method is selected
    private fun isReadyButtonEnabled(): Boolean {
        // Only the first service counts. With email=false, sms=true and push=false, the expression
        // is !(true && false && true) = true. With an empty list, every ?: gives true, so the
        // result is !(true) = false.
        return !(changedAlertServices.firstOrNull()?.emailEnabled?.not() ?: true
                &&
                changedAlertServices.firstOrNull()?.smsEnabled?.not() ?: true
                &&
                changedAlertServices.firstOrNull()?.pushEnabled?.not() ?: true)
    }
}
