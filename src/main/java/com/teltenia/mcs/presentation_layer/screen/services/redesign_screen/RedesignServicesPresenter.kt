/*
 * Drives the redesigned services screen. On first attach it loads the main-screen service list,
 * and it reloads that list whenever the services manager reports a settings change. Each result is
 * stored as the adapter items and pushed to the view. After each response, though not after a
 * thrown stream error, it decides which tooltip to show, and the tooltip callbacks deactivate the
 * tooltips in sequence. The remaining methods route navigation, feedback and useful-contact
 * clicks.
 */
package com.teltenia.mcs.presentation_layer.screen.services.redesign_screen

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.OnBoardingType
import com.teltenia.mcs.data_layer.model.services.model.ServiceUsefulContact
import com.teltenia.mcs.domain_layer.manager.services_manager.ServicesSettingsChangeListener
import com.teltenia.mcs.presentation_layer.screen.feedback.feedback_create_new.FeedbackCreateNewFragment
import com.teltenia.mcs.presentation_layer.screen.feedback.feedback_start.FeedbackStartFragment
import com.teltenia.mcs.presentation_layer.screen.on_boarding.OnBoardingFragment
import com.teltenia.mcs.presentation_layer.screen.services.base.ServicesBasePresenter
import com.teltenia.mcs.presentation_layer.screen.services.search.ServicesSearchFragment
import com.teltenia.mcs.presentation_layer.screen.services.services_list_screen.adapter.ServicesListAdapter
import com.teltenia.mcs.presentation_layer.screen.services.services_list_screen.adapter.ServicesListAdapterModel
import com.teltenia.mcs.presentation_layer.screen.services.services_settings.ServicesSettingsFragment

@InjectViewState
class RedesignServicesPresenter : ServicesBasePresenter<RedesignServicesView>(), ServicesSettingsChangeListener {

    /**
     * The presenter registers as a settings listener after the first load starts, and onDestroy
     * unregisters it before the base teardown.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadData()
        servicesManager.registerSettingsChangedListener(this)
        servicesManager.setMainScreenWasLaunched()
    }

    override fun onDestroy() {
        servicesManager.unregisterSettingsChangedListener(this)
        super.onDestroy()
    }

    override fun onSettingsChanged() {
        loadData()
    }

    private fun loadData() {
        // Progress is turned on before the request and turned off on both the response path and
        // the error path. The subscription is passed to addDisposable.
        viewState.setProgressVisibility(true)
        threadWrapper { servicesManager.getServicesForMainScreen() }
            .subscribe({ response ->
                if (response.isSuccessful && response.value != null) {
                    updateData(response.value!!)
                } else {
                    // Shown for a failed response or for a successful one whose value is null;
                    // without an error object it falls back to the generic unknown-error text.
                    viewState.showMessage(response.error?.let { getHandledMessage(it) } ?: getString(R.string.err_unknown))
                }
                viewState.setProgressVisibility(false)
                // Runs only when a response arrives, not when the stream itself errors.
                checkTooltipDisplay()
            }, {
                viewState.setProgressVisibility(false)
                viewState.showMessage(it.localizedMessage ?: getString(R.string.err_unknown))
            }).also { addDisposable(it) }
    }

    fun onSearchClicked() {
        router.navigateTo(ServicesSearchFragment.getScreen())
    }

    fun openServicesSettingsScreen() {
        router.navigateTo(ServicesSettingsFragment.getScreen())
    }

    fun openOnBoardingScreen() {
        // newChain places the settings screen before onboarding, so going back from onboarding
        // leads to settings.
        router.newChain(ServicesSettingsFragment.getScreen(), OnBoardingFragment.getScreen(OnBoardingType.SERVICES))
    }

    fun onFeedbackButtonClicked() {
        // The first feedback launch opens the start screen; later launches go straight to creating
        // new feedback.
        if (feedbackManager.isFirstFeedbackLaunch()) {
            router.navigateTo(FeedbackStartFragment.getScreen())
        } else {
            router.navigateTo(FeedbackCreateNewFragment.getScreen())
        }
    }

    private fun updateData(list: List<ServicesListAdapterModel>) {
        // Stores a new mutable copy of the list, while the view receives the list as passed in.
        this.adapterItemsList = list.toMutableList()
        viewState.updateList(list)
    }

    fun updateAdditionalFunctionsTooltipActivity() {
        // Deactivates the first tooltip and chains straight to the all-services header tooltip, so
        // the two appear one after the other.
        tooltipManager.setAdditionalFunctionsTooltipActivity(false)
        viewState.showAllServicesHeaderTooltip()
    }

    fun updateAllServicesHeaderTooltipActivity() {
        tooltipManager.setAllServicesHeaderTooltipActivity(false)
    }

    private fun checkTooltipDisplay() {
        // Shows at most one tooltip; the header tooltip appears only when the additional-functions
        // tooltip is inactive.
        when {
            tooltipManager.isAdditionalFunctionsTooltipActive() -> viewState.showAdditionalFunctionsTooltip()
            tooltipManager.isAllServicesHeaderTooltipActive() -> viewState.showAllServicesHeaderTooltip()
        }
    }

    /**
     * Handed to the list adapter so that contact taps reach the presenter.
     */
    val usefulContactsListener = object : ServicesListAdapter.UsefulContactsListener {
        override fun onContactClicked(contact: ServiceUsefulContact) {
            handleUsefulContact(contact)
        }
    }

    private fun handleUsefulContact(contact: ServiceUsefulContact) {
        // Line separators in the contact name are shown as plain spaces
        viewState.openCallByPhoneNumberDialog(contact.name.replace("\u2028", " "), contact.phoneNumber)
    }
}
