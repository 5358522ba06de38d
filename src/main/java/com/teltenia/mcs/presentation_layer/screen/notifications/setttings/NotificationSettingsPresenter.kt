/*
 * Loads the services with notifications when the presenter is created and passes them to the view.
 * Toggles from the adapter call changePushAllowed, which shows progress while the option is
 * updated. Every subscription is registered through addDisposable.
 */
package com.teltenia.mcs.presentation_layer.screen.notifications.setttings

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.services.model.ServiceModel
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter

@InjectViewState
class NotificationSettingsPresenter : BaseFragmentPresenter<NotificationSettingsView>() {
    /**
     * This is handed to the adapter, and each toggle starts its own request, so several requests
     * can run at once.
     */
    val listener: (ServiceModel, Boolean) -> Unit = { service, isAllowed ->
        changePushAllowed(service, isAllowed)
    }

    init {
        // Loading starts in the constructor, before any view is attached, and results go through
        // viewState rather than through a direct view reference.
        initView()
    }

    private fun initView() {

        threadWrapper { servicesManager.getServicesWithNotifications() }
            .subscribe(
                { response ->
                    viewState.updateList(
                        if (response.isSuccessful) {
                            // A successful response with a null value becomes an empty list.
                            response.value.orEmpty()
                        } else {
                            emptyList()
                        }
                    )
                },
                {
                    // Only a thrown error shows a message; when there is no localized text, the
                    // default error string is used.
                    viewState.showMessage(it.localizedMessage ?: getString(R.string.default_error_message))
                }
            ).also {
                addDisposable(it)
            }
    }

    private fun changePushAllowed(service: ServiceModel, isAllowed: Boolean) {
        viewState.setProgressVisibility(true)
        singleWrapper { pushManager.changeServiceOption(service, isAllowed) }
            .subscribe(
                {
                    // Progress is hidden on success and on error alike, by whichever request
                    // finishes.
                    viewState.setProgressVisibility(false)
                },
                {
                    viewState.setProgressVisibility(false)
                    viewState.showMessage(it.localizedMessage ?: getString(R.string.default_error_message))
                }
            ).also {
                addDisposable(it)
            }
    }
}
