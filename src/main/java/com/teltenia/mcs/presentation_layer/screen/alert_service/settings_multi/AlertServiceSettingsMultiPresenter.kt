/*
 * Shows the systems of one or more alert services as a single pick list and returns the user's
 * choices through the callback. On first attach it either has the manager attach systems to the
 * working copies, with progress and error states, or builds the list right away. Both paths end in
 * onAlertServicesReceived, which fills pickerModelList and the view. Row clicks set isSubscribe on
 * the matching system in changedAlertServices and refresh the ready button. The settings button
 * needs every service to report a picked system before it opens the method-selection screen, whose
 * result goes to the callback before exiting.
 */
package com.teltenia.mcs.presentation_layer.screen.alert_service.settings_multi

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.alert_service.AlertService
import com.teltenia.mcs.data_layer.model.alert_service.AlertServiceSystem
import com.teltenia.mcs.domain_layer.converter.convertAlertServiceSystemToNameModel
import com.teltenia.mcs.presentation_layer.adapter.name_picker_adapter.NamePickerModel
import com.teltenia.mcs.presentation_layer.adapter.name_picker_adapter.NamePickerViewHolder
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.screen.alert_service.settings_select_methods.AlertServiceSettingsSelectMethodsFragment

@InjectViewState
class AlertServiceSettingsMultiPresenter(
    private val initAlertServices: List<AlertService>,
    private val alertServicesChangedCallback: ((List<AlertService>) -> Unit)?
) : BaseFragmentPresenter<AlertServiceSettingsMultiView>() {

    /**
     * Working list built from copy() of each service; clicks, checks and both callbacks act on
     * these rather than on initAlertServices.
     */
    private var changedAlertServices = ArrayList(initAlertServices.map { it.copy() })

    /**
     * Rows last sent to the view, kept so a service id can be turned into a scroll position.
     */
    private var pickerModelList: List<NamePickerModel> = listOf()

    val namePickerAdapterListener: NamePickerViewHolder.ViewHolderListener =
        object : NamePickerViewHolder.ViewHolderListener {
            override fun onItemClicked(namePickerModel: NamePickerModel) {
                onNameItemClicked(namePickerModel)
            }
        }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setErrorVisibility(isVisible = false)
        // The check reads initAlertServices, but loading targets changedAlertServices, so fetched
        // systems land on the working copies and are mirrored back afterwards.
        if(shouldLoadSystemsList(initAlertServices)) loadAlertServicesSystems(changedAlertServices)
        else onAlertServicesReceived(changedAlertServices)
    }

    private fun shouldLoadSystemsList(alertServicesList: List<AlertService>) =
        alertServicesList.any { it.shouldLoadSystemsList() }

    private fun loadAlertServicesSystems(alertServices: List<AlertService>) {
        viewState.setErrorVisibility(isVisible = false)
        viewState.setProgressVisibility(isVisible = true)
        val disposable = threadWrapper { alertServiceManager.attachSystemsToAlertServices(alertServices) }
            .subscribe({ response ->
                if (response.isSuccessful) {
                    // Passes the same list objects given to the manager, so the picker is built
                    // from whatever systems are now on them.
                    onAlertServicesReceived(alertServices)
                } else {
                    viewState.setError(response.error?.displayMessage)
                    viewState.setErrorVisibility(isVisible = true)
                }
                // Progress is hidden on both success and error responses; the error branch below
                // does the same for thrown failures.
                viewState.setProgressVisibility(isVisible = false)
            }, { e ->
                viewState.setError(e.localizedMessage ?: getString(R.string.err_unknown))
                viewState.setErrorVisibility(isVisible = true)
                viewState.setProgressVisibility(isVisible = false)
            })
        addDisposable(disposable)
    }

    private fun onAlertServicesReceived(alertServices: List<AlertService>) {
        val list = ArrayList<NamePickerModel>()
        alertServices.forEach { alertService ->
            alertService.systemsList.forEach {
                list.add(
                    convertAlertServiceSystemToNameModel(
                        it,
                        alertService.id,
                        alertService.name.orEmpty()
                    )
                )
            }
            // Copies the systems onto the initAlertServices entry with the same id, each system
            // copied so that picks made here don't reach it; services with no matching id are
            // skipped.
            initAlertServices.find { it.id == alertService.id }?.systemsList = alertService.systemsList.map { it.copy() }
        }
        // Rows keep service order, then system order within each service.
        pickerModelList = list
        viewState.updateNamePickerList(list)
        viewState.updateReadyButtonState(isReadyButtonEnabled())
    }

    private fun onNameItemClicked(namePickerModel: NamePickerModel) {
        // A null isSelected counts as unsubscribed; if no system matches, only the button state is
        // refreshed.
        findChangedAlertService(namePickerModel)?.isSubscribe = namePickerModel.isSelected == true
        viewState.updateReadyButtonState(isReadyButtonEnabled())
    }

    private fun findChangedAlertService(namePickerModel: NamePickerModel): AlertServiceSystem? {
        changedAlertServices.forEach { alertService ->
            if (namePickerModel.categoryId?.toLongOrNull() == alertService.id) {
                alertService.systemsList.find {
                    it.id == namePickerModel.id?.toLongOrNull()
                }?.let { return it }
            }
        }
        return null
    }

    fun onSettingsButtonClicked() {
        changedAlertServices.forEach { alertService ->
            if (!alertService.systemPicked()) {
                // The first row whose categoryId equals the id text is scrolled to, e.g. id 7
                // finds the first row with "7"; with no such row nothing scrolls.
                setScrollToPosition(alertService.id.toString())
                showBottomWarning(alertService.name.orEmpty())
                // Only the first unpicked service is reported, and navigation does not happen.
                return
            }
        }
        router.navigateTo(
            AlertServiceSettingsSelectMethodsFragment
                .getScreen(changedAlertServices, this::onAlertServiceSettingsChanged)
        )
    }

    private fun setScrollToPosition(id: String) {
        pickerModelList.firstOrNull { it.categoryId == id }
            ?.let {
                val position = pickerModelList.indexOf(it)
                viewState.scrollToPosition(position)
            }
    }

    private fun showBottomWarning(categoryName: String) {
        // Falls back to an empty message when resources is null.
        val mes = resources?.getString(R.string.select_objects_in_service_x_for_continue, categoryName) ?: ""
        viewState.showBottomPopup(mes)
    }

    private fun onAlertServiceSettingsChanged(alertServicesList: List<AlertService>) {
        alertServicesChangedCallback?.invoke(alertServicesList)
        router.exit()
    }

    private fun isReadyButtonEnabled(): Boolean {
        changedAlertServices.forEach { alertService ->
            if (alertService.subscriptionDataSelected()) return true
        }
        return false
    }

    fun onContinueSelectionButton() {
        // Leaves without calling the callback, so picks made here are not passed back.
        router.exit()
    }

    fun onReadyButtonClicked() {
        // Hands back the working copies directly, without going through the method-selection
        // screen.
        alertServicesChangedCallback?.invoke(changedAlertServices)
        router.exit()
    }

}
