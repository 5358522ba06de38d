/*
 * Loads the service settings once, keeps that first list as a baseline, sends edited lists to the
 * server, and can push the baseline back to reset them. Each request runs through threadWrapper,
 * and its subscription is registered with addDisposable. On success, the view receives the list
 * the server returns, not the one that was sent, through onServiceSettingsListReceived. The reset
 * button is shown only while getChangedServiceSettings reports differences between the baseline
 * and the latest server list. It is hidden on load and after a successful reset.
 */
package com.teltenia.mcs.presentation_layer.screen.services.services_settings

import android.util.Log
import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.services.ServiceSettings
import com.teltenia.mcs.presentation_layer.base.BasePresenter

@InjectViewState
class ServicesSettingsPresenter: BasePresenter<ServicesSettingsView>() {

    /**
     * This is the baseline that later lists are compared against and that reset sends back. It is
     * replaced by the first load and by every successful reset. It holds copies: the rows' switches
     * write into the items they show.
     */
    private var initServiceSettingsList = listOf<ServiceSettings>()
    private var syncedServiceSettingsList = listOf<ServiceSettings>()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        getSettings()
    }

    private fun getSettings() {
        // The button is hidden before any response arrives, because no edit can differ from a
        // baseline that does not exist yet.
        viewState.changeResetSettingsButtonVisibility(false)
        addDisposable(
            threadWrapper { servicesManager.getServiceSettings() }
                .subscribe(
                    { response ->
                        if (response.isSuccessful && response.value != null) {
                            onServiceSettingsListReceived(response.value, isInitServiceSettingsList = true)
                        } else {
                            viewState.showMessage(response.error?.localizedMessage ?: getString(R.string.err_unknown))
                        }
                    },
                    {
                        Log.e("getSettings", "Error fetching service settings: ${it.localizedMessage}")
                        viewState.showMessage(it.localizedMessage ?: getString(R.string.default_error_message))
                    }
                )
        )
    }

    /**
     * Both branches end in updateList, and the flag only decides whether the list becomes the new
     * baseline or is compared against it. Example: the baseline has a service switched on, and the
     * user switches it off. The server echoes that change, and if getChangedServiceSettings
     * reports that item, the list is not empty and the button appears.
     */
    private fun onServiceSettingsListReceived(serviceSettingsList: List<ServiceSettings>, isInitServiceSettingsList: Boolean){
        if (isInitServiceSettingsList) {
            this.initServiceSettingsList = serviceSettingsList.map { it.copy() }
        } else {
            viewState.changeResetSettingsButtonVisibility(servicesManager.getChangedServiceSettings(
                oldServiceSettingsList = initServiceSettingsList,
                newServiceSettingsList = serviceSettingsList
            ).isNotEmpty())
            this.syncedServiceSettingsList = serviceSettingsList
        }
        viewState.updateList(serviceSettingsList)
    }

    fun onServiceSettingsListChanged(serviceSettingsList: List<ServiceSettings>) {
        // The progress indicator is cleared on every outcome: success, an unsuccessful response
        // and a thrown error each call setProgressVisibility(false).
        viewState.setProgressVisibility(true)
        addDisposable(
            threadWrapper { servicesManager.changeServiceSettings(serviceSettingsList) }
                .subscribe(
                    { response ->
                        if (response.isSuccessful && response.value != null) {
                            onServiceSettingsListReceived(response.value, isInitServiceSettingsList = false)
                        } else {
                            // This branch is also reached when the response is successful but its
                            // value is null.
                            viewState.showMessage(
                                response.error?.localizedMessage ?: getString(R.string.err_unknown)
                            )
                        }
                        viewState.setProgressVisibility(false)
                    },
                    {
                        viewState.showMessage(
                            it.localizedMessage ?: getString(R.string.err_unknown)
                        )
                        viewState.setProgressVisibility(false)
                    }
                )
        )
    }

    fun resetSettings() {
        // Unlike edits, a reset shows no progress indicator. On success, the returned list becomes
        // the new baseline and the button is hidden. On failure, the baseline and the button stay
        // as they were.
        addDisposable(
            threadWrapper { servicesManager.changeServiceSettings(initServiceSettingsList) }
                .subscribe(
                    { response ->
                        if (response.isSuccessful && response.value != null) {
                            viewState.changeResetSettingsButtonVisibility(false)
                            onServiceSettingsListReceived(response.value, isInitServiceSettingsList = true)
                        } else {
                            viewState.showMessage(
                                response.error?.localizedMessage ?: getString(R.string.err_unknown)
                            )
                        }
                    },
                    {
                        viewState.showMessage(
                            it.localizedMessage ?: getString(R.string.err_unknown)
                        )
                    }
                )
        )
    }
}
