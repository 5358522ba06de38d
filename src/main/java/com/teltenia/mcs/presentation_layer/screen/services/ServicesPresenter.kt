/*
 * Builds the services menu for its view and turns each tap into navigation. On first attach it
 * loads the user's access settings and one topic's useful links off the main thread. It enables
 * copies of fixed service buttons from those settings, adds one button per link, and sends the
 * enabled buttons to the view sorted by their sort value. The fixed buttons sit in one
 * ServicesButtons instance whose click handlers point back at this presenter's navigation methods.
 * Link buttons go through openUrl, which prefers an in-app deep link over a browser intent.
 */
package com.teltenia.mcs.presentation_layer.screen.services

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.OnBoardingType
import com.teltenia.mcs.data_layer.model.AccessSettings
import com.teltenia.mcs.data_layer.model.DrawableResource
import com.teltenia.mcs.data_layer.model.ServiceButtonModel
import com.teltenia.mcs.data_layer.model.StringResource
import com.teltenia.mcs.data_layer.model.useful_links.UsefulLinkModel
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.screen.alert_service.main.AlertServiceMainFragment
import com.teltenia.mcs.presentation_layer.screen.business_trips.BusinessTripsFragment
import com.teltenia.mcs.presentation_layer.screen.certificates.CertificatesFragment
import com.teltenia.mcs.presentation_layer.screen.employees_directory.EmployeesDirectoryFragment
import com.teltenia.mcs.presentation_layer.screen.environmental_control.EnvironmentalControlFragment
import com.teltenia.mcs.presentation_layer.screen.feedback.feedback_create_new.FeedbackCreateNewFragment
import com.teltenia.mcs.presentation_layer.screen.feedback.feedback_start.FeedbackStartFragment
import com.teltenia.mcs.presentation_layer.screen.food.FoodFragment
import com.teltenia.mcs.presentation_layer.screen.gis.GisMapFragment
import com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.requests.MalfunctionRequestsFragment
import com.teltenia.mcs.presentation_layer.screen.hazard_statement.HazardStatementFragment
import com.teltenia.mcs.presentation_layer.screen.hot_line.HotLineFragment
import com.teltenia.mcs.presentation_layer.screen.hr_consultations.HrConsultationsFragment
import com.teltenia.mcs.presentation_layer.screen.ideas.ideas_main.IdeasMainFragment
import com.teltenia.mcs.presentation_layer.screen.ideas.ideas_start.IdeasStartFragment
import com.teltenia.mcs.presentation_layer.screen.ipr.ipr_main.IPRMainFragment
import com.teltenia.mcs.presentation_layer.screen.on_boarding.OnBoardingFragment
import com.teltenia.mcs.presentation_layer.screen.pass.PassFragment
import com.teltenia.mcs.presentation_layer.screen.payroll.PayrollFragment
import com.teltenia.mcs.presentation_layer.screen.useful_links.UsefulLinksFragment
import com.teltenia.mcs.presentation_layer.screen.vacation.vacation_main.VacationMainFragment
import com.teltenia.mcs.presentation_layer.screen.workplaces_booking.WorkplacesBookingFragment
import com.teltenia.mcs.presentation_layer.screen.zni.main_pager.ZniMainPagerFragment
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@InjectViewState
class ServicesPresenter: BaseFragmentPresenter<ServicesView>() {
    companion object {
        /**
         * Topic passed to loadLinksByTopic; only that topic's link groups become extra buttons on
         * this screen.
         */
        private const val USEFUL_LINKS_TOPIC_CODE = "main"
    }

    /**
     * One template set per presenter; getServicesButtons never changes these, it only copies them
     * with a new enabled flag on each load.
     */
    private val servicesButtons = ServicesButtons()

    /**
     * Declared inner so its onClick references such as ::onPayrollButtonClicked bind to this
     * presenter instance. Sort values run from 100 to 1800 in steps of 100, which fixes the menu
     * order whatever order the list is built in.
     */
    private inner class ServicesButtons {
        val payroll = ServiceButtonModel(
                title = StringResource.ByRes(R.string.payroll),
                icon = DrawableResource.ByRes(R.drawable.ic_payroll),
                sort = 100,
                onClick = ::onPayrollButtonClicked
        )
        val food = ServiceButtonModel(
                title = StringResource.ByRes( R.string.food),
                icon = DrawableResource.ByRes(R.drawable.ic_food),
                sort = 200,
                onClick = ::onFoodButtonClicked
        )
        val requestsForVacation = ServiceButtonModel(
                title = StringResource.ByRes( R.string.request_for_vacation),
                icon = DrawableResource.ByRes(R.drawable.ic_vacation),
                sort = 300,
                onClick = ::onVacationRequestButtonClicked
        )
        val ideasBank = ServiceButtonModel(
                title = StringResource.ByRes(R.string.ideas_bank),
                icon = DrawableResource.ByRes(R.drawable.ic_ideas_bank),
                sort = 400,
                onClick = ::onIdeasButtonClicked
        )
        val gis = ServiceButtonModel(
                title = StringResource.ByRes(R.string.plant_map),
                icon = DrawableResource.ByRes(R.drawable.ic_gis),
                sort = 500,
                onClick = ::onGisButtonClicked
        )
        val dangerousRequests = ServiceButtonModel(
                title = StringResource.ByRes(R.string.dangerous_requests),
                icon = DrawableResource.ByRes(R.drawable.ic_dangerous_requests),
                sort = 600,
                onClick = ::onHazardStatementButtonClicked
        )
        val ipr = ServiceButtonModel(
                title = StringResource.ByRes(R.string.personal_protective_equipment),
                icon = DrawableResource.ByRes(R.drawable.ic_personal_protection),
                sort = 700,
                onClick = ::onIPRButtonClicked
        )
        val employeeDirectory = ServiceButtonModel(
                title = StringResource.ByRes(R.string.employee_directory),
                icon = DrawableResource.ByRes(R.drawable.ic_employees_requests),
                sort = 800,
                onClick = ::onEmployeesDirectoryButtonClicked
        )
        val usefulLinks = ServiceButtonModel(
                title = StringResource.ByRes(R.string.useful_links),
                icon = DrawableResource.ByRes(R.drawable.ic_ipm_list),
                sort = 900,
                onClick = ::onUsefulLinksButtonClicked
        )
        // Unlike the other templates, the click goes straight to the view state held when the
        // templates are built, not to a presenter method.
        val pass = ServiceButtonModel(
                title = StringResource.ByRes(R.string.pass),
                icon = DrawableResource.ByRes(R.drawable.ic_ipm_list),
                sort = 1000,
                onClick = viewState::openPassWithPermissions
        )
        val businessTrips = ServiceButtonModel(
                title = StringResource.ByRes(R.string.business_trips),
                icon = DrawableResource.ByRes(R.drawable.business_trips_icon),
                sort = 1100,
                onClick = ::onBusinessTripsButtonClicked
        )
        val certificates = ServiceButtonModel(
                title = StringResource.ByRes(R.string.certificates),
                icon = DrawableResource.ByRes(R.drawable.certificates_icon),
                sort = 1200,
                onClick = ::onCertificatesButtonClicked
        )
        val hrConsultations = ServiceButtonModel(
                title = StringResource.ByRes(R.string.hr_consultation),
                icon = DrawableResource.ByRes(R.drawable.consultation_icon),
                sort = 1300,
                onClick = ::onHrConsultationButtonClicked
        )
        val alertService = ServiceButtonModel(
                title = StringResource.ByRes(R.string.alert_service),
                icon = DrawableResource.ByRes(R.drawable.ic_alert_service),
                sort = 1400,
                onClick = ::onAlertServiceButtonClicked
        )
        val workplacesBooking = ServiceButtonModel(
                title = StringResource.ByRes(R.string.workplaces_booking),
                icon = DrawableResource.ByRes(R.drawable.ic_workplace_booking),
                sort = 1500,
                onClick = ::onWorkplacesBookingButtonClicked
        )
        val environmentalControl = ServiceButtonModel(
                title = StringResource.ByRes(R.string.environmental_control),
                icon = DrawableResource.ByRes(R.drawable.sveu),
                sort = 1600,
                onClick = ::onEnvironmentalControlButtonClick
        )
        val zniStatus = ServiceButtonModel(
                title = StringResource.ByRes(R.string.my_zni),
                icon = DrawableResource.ByRes(R.drawable.zni_icon),
                sort = 1700,
                onClick = ::onOnBoardingZniStatusesButtonClicked
        )
        val hardwareMalfunction = ServiceButtonModel(
                title = StringResource.ByRes(R.string.hardware_malfunction),
                icon = DrawableResource.ByRes(R.drawable.hardware_malfunction),
                sort = 1800,
                onClick = ::onHardwareMalfunctionButtonClicked
        )
    }

    /**
     * Runs once per presenter, so the menu is loaded a single time rather than on every view
     * reattach.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // zip emits only after both sources deliver, pairing the settings with the links response.
        // A failing settings load is replaced with a default value, so the menu still appears. A
        // failing links load has no fallback and ends the whole stream in the error branch below,
        // so no buttons are shown.
        val disposable = Observable.zip(
            Observable.fromCallable { userManager.accessSettings }
            .subscribeOn(Schedulers.io())
            .onErrorReturn {
                // This callback runs on the io thread, so the message is posted to the main thread
                // before touching the view. The stream itself carries on with the fallback.
                AndroidSchedulers.mainThread().scheduleDirect {
                    viewState.showMessage(it.localizedMessage ?: getString(R.string.err_unknown))
                }
                // A no-argument AccessSettings; each button is enabled only where its flag is
                // exactly true, so any flag left null here hides that button.
                AccessSettings()
            },
            Observable.fromCallable { usefulLinksManager.loadLinksByTopic(USEFUL_LINKS_TOPIC_CODE) }
            ) {
                // Links are added only when the response both succeeded and carries a value.
                // Otherwise the menu holds the service buttons alone.
                accessSettings, response -> if(response.isSuccessful && response.value != null) {
                    getServicesButtons(accessSettings) + getUsefulLinksButtons(response.value)
                } else {
                    getServicesButtons(accessSettings)
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.setProgressVisibility(true) }
            .doAfterTerminate { viewState.setProgressVisibility(false) }
            .subscribe (
                {
                    // Disabled buttons are dropped, then the rest are sorted ascending by sort.
                    // For example, a link with sort 250 lands between food (200) and vacation
                    // (300). A link without a sort gets 0 and goes ahead of every service button.
                    viewState.showServicesButtons(it.filter { button -> button.isEnabled }.sortedBy { button -> button.sort })
                },
                {
                    // The message falls back to the generic error text when the exception has no
                    // localized message.
                    viewState.showMessage(it.localizedMessage ?: getString(R.string.err_unknown))
                }
            )
        // Registered with the base presenter so the subscription can be disposed along with it.
        addDisposable(disposable)
    }

    /**
     * Flattens every group into its child links and makes one enabled button per child. A null
     * list, or a group whose children are null, adds nothing.
     */
    private fun getUsefulLinksButtons(groups: List<UsefulLinkModel>?): List<ServiceButtonModel> {
        groups?.let {
            val linkModels = groups.flatMap { it.children ?: listOf() }
            return linkModels.map { link ->
                ServiceButtonModel(
                        isEnabled = true,
                        title = StringResource.ByString(link.title),
                        subtitle = StringResource.ByString(link.description),
                        icon = DrawableResource.ByUrl(link.iconUrl),
                        sort = link.sort ?: 0,
                        onClick = { openUrl(link.linkUrl) }
                )
            }
        }
        // Reached only when groups is null; otherwise the let block has already returned.
        return emptyList()
    }

    /**
     * Food is the only button enabled regardless of settings. Every other button needs its flag to
     * be exactly true, so both false and null hide it.
     */
    private fun getServicesButtons(accessSettings: AccessSettings): List<ServiceButtonModel> {
        return listOf(
            servicesButtons.payroll.copy(isEnabled = accessSettings.isVisiblePayroll == true),
            servicesButtons.food.copy(isEnabled = true),
            servicesButtons.requestsForVacation.copy(isEnabled = accessSettings.isVisibleVacation == true),
            servicesButtons.ideasBank.copy(isEnabled = accessSettings.isVisibleIdeasBank == true),
            servicesButtons.dangerousRequests.copy(isEnabled = accessSettings.isVisibleHazardStatements == true),
            servicesButtons.ipr.copy(isEnabled = accessSettings.isVisiblePpe == true),
            servicesButtons.employeeDirectory.copy(isEnabled = accessSettings.isVisibleEmployeeDirectory == true),
            servicesButtons.usefulLinks.copy(isEnabled = accessSettings.isVisibleUsefulLinks == true),
            servicesButtons.pass.copy(isEnabled = accessSettings.isVisiblePass == true),
            servicesButtons.businessTrips.copy(isEnabled = accessSettings.isVisibleBusinessTrips == true),
            servicesButtons.certificates.copy(isEnabled = accessSettings.isVisibleCertificates == true),
            servicesButtons.hrConsultations.copy(isEnabled = accessSettings.isVisibleHrConsultations == true),
            servicesButtons.workplacesBooking.copy(isEnabled = accessSettings.isVisibleWorkplaceBooking == true),
            servicesButtons.zniStatus.copy(isEnabled = accessSettings.isVisibleZniStatuses == true),
            servicesButtons.alertService.copy(isEnabled = accessSettings.isVisibleAlertService == true),
            servicesButtons.gis.copy(isEnabled = accessSettings.isVisibleGis == true),
            servicesButtons.environmentalControl.copy(isEnabled = accessSettings.isVisibleEnvStatuses == true),
            servicesButtons.hardwareMalfunction.copy(isEnabled = accessSettings.isVisibleRepair == true)
        )
    }

    fun onAnonymousHotlineButtonClicked() {
        router.navigateTo(HotLineFragment.getScreen())
    }

    /**
     * Goes to the start screen while feedbackManager reports a first launch, and straight to
     * creating new feedback after that.
     */
    fun oFeedbackButtonClicked() {
        if (feedbackManager.isFirstFeedbackLaunch()) {
            router.navigateTo(FeedbackStartFragment.getScreen())
        } else {
            router.navigateTo(FeedbackCreateNewFragment.getScreen())
        }
    }

    fun onVacationRequestButtonClicked() {
        router.navigateTo(VacationMainFragment.getScreen())
    }

    fun onPayrollButtonClicked() {
        router.navigateTo(PayrollFragment.getScreen())
    }

    fun onFoodButtonClicked() {
        router.navigateTo(FoodFragment.getScreen())
    }

    /**
     * Same first-launch split as feedback: the ideas start screen first, the main ideas screen
     * later.
     */
    fun onIdeasButtonClicked() {
        if (ideasManager.isFirstServiceLaunch()) {
            router.navigateTo(IdeasStartFragment.getScreen())
        } else {
            router.navigateTo(IdeasMainFragment.getScreen())
        }
    }

    fun onHazardStatementButtonClicked() {
        router.navigateTo(HazardStatementFragment.getScreen())
    }

    fun onIPRButtonClicked() {
        router.navigateTo(IPRMainFragment.getScreen())
    }

    fun onEmployeesDirectoryButtonClicked() {
        router.navigateTo(EmployeesDirectoryFragment.getScreen())
    }

    fun onPassButtonClicked() {
        router.navigateTo(PassFragment.getScreen())
    }

    fun onUsefulLinksButtonClicked() {
        router.navigateTo(UsefulLinksFragment.getScreen())
    }

    fun onBusinessTripsButtonClicked() {
        router.navigateTo(BusinessTripsFragment.getScreen())
    }

    /**
     * Looks up the user code before navigating, because the malfunction requests screen needs it.
     * A null code shows the generic error instead of opening the screen.
     */
    fun onHardwareMalfunctionButtonClicked() {
        val disposable = threadWrapper { userManager.myUserCode }
            .subscribe({
                it?.let { router.navigateTo(MalfunctionRequestsFragment.getScreen(it)) }
                    ?: viewState.showMessage(getString(R.string.err_unknown))
            }, {
                // On failure, the exception's message is appended to the generic error text.
                viewState
                    .showMessage(getString(R.string.err_unknown) + ": ${it.message}")
            })
        // Kept with the presenter's other subscriptions so a pending lookup can be disposed along
        // with it.
        addDisposable(disposable)
    }

    fun onCertificatesButtonClicked() {
        router.navigateTo(CertificatesFragment.getScreen())
    }

    fun onHrConsultationButtonClicked() {
        router.navigateTo(HrConsultationsFragment.screen)
    }

    fun onWorkplacesBookingButtonClicked() {
        router.navigateTo(WorkplacesBookingFragment.getScreen())
    }

    /**
     * On first launch, newChain opens the pager and then the onboarding screen on top of it, so
     * leaving onboarding lands on the pager. Later launches open the pager directly.
     */
    fun onOnBoardingZniStatusesButtonClicked() {
        if (zniStatusesManager.isFirstServiceLaunch()) {
            router.newChain(ZniMainPagerFragment.screen, OnBoardingFragment.getScreen(OnBoardingType.ZNI))
        } else {
            router.navigateTo(ZniMainPagerFragment.screen)
        }
    }

    fun onAlertServiceButtonClicked() {
        router.navigateTo(AlertServiceMainFragment.getScreen())
    }

    /**
     * Only asks the view for location permission; the map itself opens through openGisScreen.
     */
    fun onGisButtonClicked() {
        viewState.requestLocationPermission()
    }

    /**
     * Passes the current OAuth access token to the map screen, or an empty string when there is no
     * token.
     */
    fun openGisScreen() {
        val jwtToken = userManager.oauthToken?.accessToken ?: ""
        router.navigateTo(GisMapFragment.getScreen(jwtToken))
    }

    fun onEnvironmentalControlButtonClick() {
        router.navigateTo(EnvironmentalControlFragment.screen)
    }

    /**
     * Does nothing for a null URL or one that usefulLinksManager rejects. A deep-link route, when
     * one exists, keeps navigation inside the app; otherwise the view gets a browser intent, and
     * nothing happens if no intent is produced.
     */
    private fun openUrl(url: String?) {
        if (url != null && usefulLinksManager.isValid(url)) {
            val deeplinkRoute = usefulLinksManager.getDeepLink(url)
            if (deeplinkRoute != null) {
                router.navigateTo(deeplinkRoute)
            } else {
                val openBrowserIntent = usefulLinksManager.getOpenBrowserIntent(url)
                openBrowserIntent?.let { viewState.openUrlBrowserIntent(it) }
            }
        }
    }
}
