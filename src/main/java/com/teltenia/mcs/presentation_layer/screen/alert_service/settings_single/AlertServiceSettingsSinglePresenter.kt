/*
 * Presents the settings screen for one alert service: it keeps an editable copy of the given
 * service, shows its channels and systems, and hands the edited copy back through the callback on
 * save. On first attach it loads the current user to fill in email and phone. When the service
 * asks for it, it fetches the service's systems before rendering; otherwise it renders at once.
 * Each checkbox or system click changes the working copy and recomputes whether Save is enabled.
 */
package com.teltenia.mcs.presentation_layer.screen.alert_service.settings_single

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.entity.User
import com.teltenia.mcs.data_layer.model.alert_service.AlertService
import com.teltenia.mcs.data_layer.model.alert_service.AlertServiceSystem
import com.teltenia.mcs.domain_layer.converter.convertAlertServiceSystemToNameModel
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse
import com.teltenia.mcs.presentation_layer.adapter.name_picker_adapter.NamePickerModel
import com.teltenia.mcs.presentation_layer.adapter.name_picker_adapter.NamePickerViewHolder
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter

@InjectViewState
class AlertServiceSettingsSinglePresenter(
    private val canUnsubscribe: Boolean?,
    private val initAlertService: AlertService?,
    private val alertServiceChangedCallback: ((AlertService) -> Unit)?
) :
    BaseFragmentPresenter<AlertServiceSettingsSingleView>() {
    /**
     * Working copy that every click edits. With no initial service it starts from a default
     * AlertService, and it is compared against initAlertService with equals.
     */
    private var changedAlertService = initAlertService?.copy() ?: AlertService()

    /**
     * Handed to the name picker adapter so that its row clicks reach onNameItemClicked.
     */
    val namePickerAdapterListener = object : NamePickerViewHolder.ViewHolderListener {
        override fun onItemClicked(namePickerModel: NamePickerModel) {
            onNameItemClicked(namePickerModel)
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Progress stays visible until the systems load ends or the service is rendered. The user
        // load does not affect progress.
        viewState.setErrorVisibility(false)
        viewState.setProgressVisibility(true)

        // Runs alongside the systems load. Its failure only shows a message and never blocks the
        // screen.
        loadUserData()
        // This is true only for a non-null initial service that reports shouldLoadSystemsList. A
        // null service falls through and renders the default copy.
        if (initAlertService?.shouldLoadSystemsList() == true)
            loadAlertServiceSystems(changedAlertService)
        else onAlertServiceReceived(changedAlertService)
    }

    private fun loadUserData() {
        addDisposable(
            threadWrapper {
                userManager.me
            }
                .subscribe({
                    onUserLoaded(it)
                }, {
                    onUserLoadFailed(it)
                })
        )
    }

    private fun onUserLoaded(response: ApiResponse<User>) {
        if (response.isSuccessful) {
            val user = response.value

            viewState.setEmail(user?.email)
            viewState.setPhone(user?.phoneMobile)
        } else viewState.showMessage(response.error?.displayMessage ?: getString(R.string.err_unknown))
    }

    private fun onUserLoadFailed(e: Throwable) {
        viewState.showMessage(e.localizedMessage ?: getString(R.string.err_unknown))
    }

    private fun loadAlertServiceSystems(alertService: AlertService) {
        viewState.setErrorVisibility(false)
        addDisposable(
            threadWrapper {
                // Requests systems for just this service, as a one-element id list.
                alertServiceManager.getAlertServiceSystemsList(listOf(alertService.id))
            }
                .subscribe({
                    onSystemsLoaded(it)
                }, {
                    onSystemsLoadFailed(it)
                })
        )
    }

    private fun onSystemsLoaded(response: ApiResponse<List<AlertServiceSystem>>) {
        if (response.isSuccessful) {
            setSystemListDataToService(response.value)
            // Renders from initAlertService, so the picker shows the initial subscriptions while
            // the checkboxes read the working copy.
            initAlertService?.let { onAlertServiceReceived(it) }
        } else {
            viewState.setError(response.error?.displayMessage)
            viewState.setErrorVisibility(true)
        }
        // Hides progress on both success and error responses.
        viewState.setProgressVisibility(false)
    }

    private fun onSystemsLoadFailed(e: Throwable) {
        viewState.setError(e.localizedMessage ?: getString(R.string.err_unknown))
        viewState.setErrorVisibility(true)
        viewState.setProgressVisibility(false)
    }

    // Both services get their own copies so that edits don't leak into the initial state
    private fun setSystemListDataToService(systemsList: List<AlertServiceSystem>?) {
        // Separate copies let isSettingsChanged notice a toggled isSubscribe.
        initAlertService?.systemsList = systemsList?.map { it.copy() } ?: listOf()
        changedAlertService.systemsList = systemsList?.map { it.copy() } ?: listOf()
    }

    private fun onAlertServiceReceived(alertService: AlertService) {
        viewState.setServiceName(alertService.name)
        // The two-argument form is used only here at render time, while button clicks use the
        // one-argument form.
        viewState.updateEmailCheckboxState(changedAlertService.emailEnabled, false)
        viewState.updateSmsCheckboxState(changedAlertService.smsEnabled, false)
        viewState.updatePushCheckboxState(changedAlertService.pushEnabled, false)

        viewState.updateNamePickerList(
            alertService.systemsList.map {
                convertAlertServiceSystemToNameModel(it, alertService.name ?: "")
            })

        viewState.setProgressVisibility(false)
    }

    private fun onNameItemClicked(namePickerModel: NamePickerModel) {
        changedAlertService.systemsList.find {
            // A non-numeric model id gives null, so it matches no system with a numeric id and
            // nothing changes, though the Save state is still recomputed.
            it.id == namePickerModel.id.toLongOrNull()
        }?.isSubscribe = namePickerModel.isSelected

        viewState.updateSaveButtonState(setSaveButtonState())
    }

    /**
     * If canUnsubscribe is true, Save is enabled only when the copy differs from the initial
     * service. For example, toggling email twice disables it again. If canUnsubscribe is false or
     * null, Save depends only on subscriptionDataSelected.
     */
    private fun setSaveButtonState(): Boolean {
        return if (canUnsubscribe == true) isSettingsChanged() else {
            changedAlertService.subscriptionDataSelected()
        }
    }

    private fun isSettingsChanged(): Boolean = changedAlertService != initAlertService

    fun onEmailButtonClicked() {
        changedAlertService.emailEnabled = !changedAlertService.emailEnabled
        viewState.updateEmailCheckboxState(changedAlertService.emailEnabled)

        viewState.updateSaveButtonState(setSaveButtonState())
    }

    fun onSmsButtonClicked() {
        changedAlertService.smsEnabled = !changedAlertService.smsEnabled
        viewState.updateSmsCheckboxState(changedAlertService.smsEnabled)

        viewState.updateSaveButtonState(setSaveButtonState())
    }

    fun onPushButtonClicked() {
        changedAlertService.pushEnabled = !changedAlertService.pushEnabled
        viewState.updatePushCheckboxState(changedAlertService.pushEnabled)

        viewState.updateSaveButtonState(setSaveButtonState())
    }

    fun onSaveButtonClicked() {
        // Passes the working copy itself rather than a new copy, then leaves the screen.
        alertServiceChangedCallback?.invoke(changedAlertService)
        router.exit()
    }
}
