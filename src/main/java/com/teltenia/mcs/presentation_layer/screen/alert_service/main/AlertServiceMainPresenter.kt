/*
 * Drives the alert service selection screen. It loads the service list on first attach and reloads
 * it when the search text or the picked category filters change. It also opens settings screens
 * whose callbacks subscribe to or unsubscribe from services. Each list load and each subscribe
 * call runs through threadWrapper and alertServiceManager, shows progress, and on success ends in
 * onAlertServicesReceived, which rebuilds the item models and the cached subscribed list. The
 * cached subscribedAlertServices, search and pickedCategories are sent back with later requests,
 * so they must be set before a reload starts.
 */
package com.teltenia.mcs.presentation_layer.screen.alert_service.main

import android.os.Handler
import android.os.Looper

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.alert_service.AlertService
import com.teltenia.mcs.data_layer.model.alert_service.AlertServiceCategory
import com.teltenia.mcs.domain_layer.converter.convertAlertServiceCategoryToNameModel
import com.teltenia.mcs.domain_layer.converter.convertNamePickedToAlertServiceCategory
import com.teltenia.mcs.presentation_layer.adapter.alert_service.AlertServiceItemModel
import com.teltenia.mcs.presentation_layer.adapter.alert_service.AlertServiceItemType
import com.teltenia.mcs.presentation_layer.adapter.alert_service.AlertServiceViewHolder
import com.teltenia.mcs.presentation_layer.adapter.name_picker_adapter.NamePickerModel
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog
import com.teltenia.mcs.presentation_layer.screen.alert_service.settings_multi.AlertServiceSettingsMultiFragment
import com.teltenia.mcs.presentation_layer.screen.alert_service.settings_single.AlertServiceSettingsSingleFragment
import com.teltenia.mcs.presentation_layer.screen.name_picker.NamePickerFragment

import io.reactivex.disposables.Disposable

@InjectViewState
class AlertServiceMainPresenter : BaseFragmentPresenter<AlertServiceMainView>() {

    companion object {
        private const val MIN_SEARCH_LENGTH = 3
    }

    /**
     * Set only after a successful category fetch and never reset; while false, each filter tap
     * starts a new fetch instead of opening the picker.
     */
    private var isAlertServiceCategoriesReceived = false
    /**
     * Tracks only the latest list request so a new search or filter can cancel it; category and
     * subscribe requests are not kept here.
     */
    private var servicesListDisposable: Disposable? = null

    private var alertServiceCategoryList: List<AlertServiceCategory> = listOf()
    //сервисы, на которые подписан пользователь
    private var subscribedAlertServices: List<AlertService> = listOf()
    /**
     * Rebuilt on each successful list or subscribe response with every item unselected;
     * onServicePicked, hasPickedService and onNextButtonClicked read the selected flags on these
     * same objects.
     */
    private var alertServiceItemModelList: List<AlertServiceItemModel> = listOf()

    private var pickedCategories: List<Long> = listOf()
    private var search = ""
    /**
     * Search text of the last successful list load; a debounced search equal to it skips the
     * reload.
     */
    private var previousSearch = ""

    /**
     * Bound to the main looper so the debounced search runs on the UI thread, where it can touch
     * viewState.
     */
    private val searchHandler = Handler(Looper.getMainLooper())

    /**
     * Handed to the list adapter: tapping an unpicked item only rechecks the selection, while
     * tapping a picked one opens its single settings screen.
     */
    val alertServiceAdapterListener = object : AlertServiceViewHolder.ViewHolderListener {
        override fun onNotPickedItemClicked(alertServiceItemModel: AlertServiceItemModel) {
            // The clicked model is not used; onServicePicked scans the whole list instead.
            onServicePicked()
        }

        override fun onPickedItemClicked(alertServiceItemModel: AlertServiceItemModel) {
            onPickedServiceClicked(alertServiceItemModel)
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadData()
    }


    private fun loadData() {
        // Only this first load asks the manager to refresh the user's subscriptions; every later
        // reload passes false and reuses subscribedAlertServices.
        loadAlertServicesList(true)
    }

    private fun loadAlertServicesList(shouldUpdateUserSubscriptions: Boolean) {
        // Cancelling the earlier request keeps a slower, stale response from overwriting the newer
        // result.
        servicesListDisposable?.dispose()
        viewState.setProgressVisibility(true)

        servicesListDisposable = threadWrapper {
            alertServiceManager.getAlertServicesList(
                subscribedAlertServices,
                shouldUpdateUserSubscriptions,
                search,
                pickedCategories
            )
        }.subscribe({ listResponse ->
            if (listResponse.isSuccessful) {
                onAlertServicesReceived(listResponse.value ?: listOf())
            } else {
                viewState.showInfoDialog(
                    InfoDialog.Status.FAILED,
                    message = listResponse.error?.displayMessage ?: getString(R.string.err_unknown)
                )
            }
            // Runs after both a successful and a failed response; after a successful one this is
            // always false, because onAlertServicesReceived rebuilds every item as unselected.
            viewState.updateNextButtonState(hasPickedService())
            viewState.setProgressVisibility(false)
        }, {
            // Errors thrown by the stream only hide progress and show a message, leaving the Next
            // button state as it was.
            viewState.setProgressVisibility(false)
            viewState.showMessage(it.localizedMessage ?: getString(R.string.default_error_message))
        }).apply {
            addDisposable(this)
        }
    }

    private fun onAlertServicesReceived(list: List<AlertService>) {
        // The search is recorded only once results for it arrive, so after a failed load the same
        // text is not skipped as a duplicate.
        previousSearch = search
        alertServiceItemModelList = list.map {
            AlertServiceItemModel(it, false)
        }
        // Only subscribed entries are cached; they go back to the manager with the next list
        // request.
        subscribedAlertServices = list.filter {
            it.alertServiceItemType == AlertServiceItemType.SUBSCRIBED_SERVICE
        }

        viewState.updateAlertServiceItemsList(alertServiceItemModelList)
    }

    fun onFilterButtonClicked() {
        if (isAlertServiceCategoriesReceived) {
            openCategoriesPickerScreen()
        } else {
            loadCategories()
        }
    }

    private fun openCategoriesPickerScreen() {
        val filtersCategories = alertServiceCategoryList.map {
            convertAlertServiceCategoryToNameModel(it, getString(R.string.categories))
        }

        router.navigateTo(
            NamePickerFragment.getScreen(
                R.string.filters,
                R.string.submit_filter,
                filtersCategories,
                filtersChangedCallback = {
                    alertServiceCategoriesChanged(it)
                }
            )
        )
    }

    private fun loadCategories() {
        viewState.setProgressVisibility(true)

        threadWrapper {
            alertServiceManager.getAlertServiceCategoriesList()
        }.subscribe({ categoriesList ->
            if (categoriesList.isSuccessful) {
                // A null value becomes an empty list but still counts as received, so later taps
                // open an empty picker without fetching again.
                this.alertServiceCategoryList = categoriesList.value ?: listOf()
                this.isAlertServiceCategoriesReceived = true
                openCategoriesPickerScreen()
            } else {
                viewState.showInfoDialog(
                    InfoDialog.Status.FAILED,
                    message = categoriesList.error?.displayMessage
                        ?: getString(R.string.err_unknown)
                )
            }
            viewState.setProgressVisibility(false)
        }, {
            viewState.setProgressVisibility(false)
            viewState.showMessage(it.localizedMessage ?: getString(R.string.default_error_message))
        }).apply {
            addDisposable(this)
        }
    }

    private fun alertServiceCategoriesChanged(list: List<NamePickerModel>) {
        // The picker's returned models replace the cache, so the next opening shows the previous
        // choices.
        alertServiceCategoryList = list.map {
            convertNamePickedToAlertServiceCategory(it)
        }

        // Example: the picker returns ids 4, 7 and 9 with only 7 selected, so pickedCategories
        // becomes [7].
        pickedCategories = alertServiceCategoryList.filter {
            it.selected
        }.map {
            it.id
        }

        loadAlertServicesList(false)
    }

    fun onSearchTextChanged(text: String) {
        searchHandler.apply {
            // Each keystroke drops the pending task, so only text left unchanged for 300 ms is
            // applied; typing "abc" quickly leads to a single load.
            removeCallbacksAndMessages(null)
            postDelayed({
                // search is updated even when the load is skipped, so a later subscribe call sends
                // this text.
                search = text
                if (text != previousSearch) {
                    loadAlertServicesList(false)
                }
            }, 300)
        }
    }

    private fun onServicePicked() {
        // Besides counting selections, this clears isSubscribe on every system of each unselected
        // service, so a deselected service carries no picked systems into a later subscribe.
        var isAtLeastOnePicked = false
        alertServiceItemModelList.forEach {
            if (it.selected) {
                isAtLeastOnePicked = true
            } else {
                it.alertService.systemsList.forEach { system ->
                    system.isSubscribe = false
                }
            }
        }
        viewState.updateNextButtonState(isAtLeastOnePicked)
    }

    private fun onPickedServiceClicked(alertServiceItemModel: AlertServiceItemModel) {
        // Opened here with true, while onNextButtonClicked passes false; the callback subscribes
        // the single service the screen returns.
        router.navigateTo(
            AlertServiceSettingsSingleFragment.getScreen(
                true,
                alertServiceItemModel.alertService
            ) {
                subscribeToServices(listOf(it))
            }
        )
    }

    private fun hasPickedService(): Boolean {
        return alertServiceItemModelList.any {
            it.selected
        }
    }

    fun onNextButtonClicked() {
        // Only selected services that are not yet subscribed are passed on. Exactly one opens the
        // single screen; zero or several open the multi screen.
        val alertServicesList = alertServiceItemModelList.filter {
            it.selected
        }.map {
            it.alertService
        }.filter {
            it.alertServiceItemType == AlertServiceItemType.NOT_SUBSCRIBED_SERVICE
        }

        router.navigateTo(
            if (alertServicesList.size == 1) {
                AlertServiceSettingsSingleFragment.getScreen(
                    false,
                    alertServicesList.getOrNull(0)
                ) {
                    subscribeToServices(listOf(it))
                }
            } else {
                AlertServiceSettingsMultiFragment.getScreen(
                    alertServicesList
                ) {
                    subscribeToServices(it)
                }
            }
        )
    }

    private fun subscribeToServices(alertServices: List<AlertService>) {
        // Each service is copied with only the systems whose isSubscribe is set. A service with
        // none is still added with an empty systems list, which isActionUnsubscribe reads as an
        // unsubscribe.
        val alertServicesToPut = mutableListOf<AlertService>()
        alertServices.forEach { alertService ->
            val pickedSystemsList = alertService.systemsList.filter {
                it.isSubscribe
            }
            alertServicesToPut.add(
                alertService.copy().apply {
                    this.systemsList = pickedSystemsList
                }
            )
        }

        // Only an empty input list skips the request, because every given service is added even
        // without picked systems.
        if (alertServicesToPut.isEmpty()) return

        viewState.setProgressVisibility(true)
        threadWrapper {
            // The current search and categories go with the request, so the returned list is the
            // filtered one and goes through onAlertServicesReceived like a normal load.
            alertServiceManager.subscribeToService(alertServicesToPut, search, pickedCategories)
        }.subscribe({ listResponse ->
            if (listResponse.isSuccessful) {
                onAlertServicesReceived(listResponse.value ?: listOf())
                viewState.showAccentSnackbar(
                    if (isActionUnsubscribe(alertServicesToPut))
                        getString(R.string.unsubscribed_from_notifications)
                    else getString(R.string.subscribed_to_notifications),
                    isCountdown = true
                )
            } else {
                // The server's apiMessage is preferred over displayMessage, with a generic text as
                // the last fallback.
                viewState.showBottomPopup(
                    listResponse.error?.apiMessage ?: listResponse.error?.displayMessage
                    ?: getString(R.string.err_unknown)
                )
            }
            viewState.setProgressVisibility(false)
        }, {
            viewState.setProgressVisibility(false)
            viewState.showBottomPopup(it.message ?: getString(R.string.err_unknown))
        }).apply {
            addDisposable(this)
        }
    }

    /**
     * Chooses the snackbar text after a successful subscribe. It returns true when every sent
     * service has an empty systems list, or when none of them has type SUBSCRIBED_SERVICE.
     */
    private fun isActionUnsubscribe(alertServices: List<AlertService>): Boolean {
        val isAllSystemsUnsubscribed = alertServices.all {
            it.systemsList.isEmpty()
        }
        return isAllSystemsUnsubscribed || alertServices.find {
            it.alertServiceItemType == AlertServiceItemType.SUBSCRIBED_SERVICE
        } == null
    }

    override fun onDestroy() {
        super.onDestroy()
        searchHandler.apply {
            // Drops any pending debounced search so it cannot reach viewState or start a load
            // after the presenter is destroyed.
            removeCallbacksAndMessages(null)
        }
    }

}
