/*
 * Routes navigation requests for fragment presenters: handleTransition takes a TransitionModel and
 * sends deep links to a fixed screen for each DeepLinkScreen value, while web-view and browser
 * URLs are first matched against in-app content. getDeepLinkScreenByUrl is shared by both URL
 * paths, so a news, survey, community or post link opens natively either way. All navigation goes
 * through router, and the asynchronous user-code lookups are passed to addDisposable so they are
 * disposed along with the presenter's other subscriptions. isDarkTheme reads the current theme for
 * subclasses and their views.
 */
package com.teltenia.mcs.presentation_layer.base

import android.net.Uri
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.DeepLinkType
import com.teltenia.mcs.data_layer.enums.OnBoardingType
import com.teltenia.mcs.data_layer.enums.PostType
import com.teltenia.mcs.data_layer.enums.Theme
import com.teltenia.mcs.data_layer.model.transition.DeepLinkScreen
import com.teltenia.mcs.data_layer.model.transition.TransitionModel
import com.teltenia.mcs.presentation_layer.screen.alert_service.main.AlertServiceMainFragment
import com.teltenia.mcs.presentation_layer.screen.business_trips.BusinessTripsFragment
import com.teltenia.mcs.presentation_layer.screen.certificates.CertificatesFragment
import com.teltenia.mcs.presentation_layer.screen.community.community_main.CommunityMainFragment
import com.teltenia.mcs.presentation_layer.screen.doc.list.DocListFragment
import com.teltenia.mcs.presentation_layer.screen.employees_directory.EmployeesDirectoryFragment
import com.teltenia.mcs.presentation_layer.screen.environmental_control.EnvironmentalControlFragment
import com.teltenia.mcs.presentation_layer.screen.food.FoodFragment
import com.teltenia.mcs.presentation_layer.screen.gis.GisMapFragment
import com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.requests.MalfunctionRequestsFragment
import com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.scan_qr_code.ScanQrCodeType
import com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.scan_qr_code.ScanQrcodeFragment
import com.teltenia.mcs.presentation_layer.screen.hazard_statement.HazardStatementFragment
import com.teltenia.mcs.presentation_layer.screen.hr_consultations.HrConsultationsFragment
import com.teltenia.mcs.presentation_layer.screen.ideas.ideas_main.IdeasMainFragment
import com.teltenia.mcs.presentation_layer.screen.ideas.ideas_start.IdeasStartFragment
import com.teltenia.mcs.presentation_layer.screen.ipr.ipr_main.IPRMainFragment
import com.teltenia.mcs.presentation_layer.screen.nlmk_ai.chat.ChatFragment
import com.teltenia.mcs.presentation_layer.screen.on_boarding.OnBoardingFragment
import com.teltenia.mcs.presentation_layer.screen.pass.PassFragment
import com.teltenia.mcs.presentation_layer.screen.payroll.PayrollFragment
import com.teltenia.mcs.presentation_layer.screen.post_detail.PostDetailFragment
import com.teltenia.mcs.presentation_layer.screen.staff_availability.StaffAvailabilityFragment
import com.teltenia.mcs.presentation_layer.screen.survey.survey_passing.SurveyPassingFragment
import com.teltenia.mcs.presentation_layer.screen.useful_links.UsefulLinksFragment
import com.teltenia.mcs.presentation_layer.screen.vacation.vacation_schedule_main.VacationScheduleMainFragment
import com.teltenia.mcs.presentation_layer.screen.vaccination.VaccinationFragment
import com.teltenia.mcs.presentation_layer.screen.workplaces_booking.WorkplacesBookingFragment
import com.teltenia.mcs.presentation_layer.screen.zni.main_pager.ZniMainPagerFragment
import com.teltenia.mcs.presentation_layer.screen.zni.webview.ZniWebViewFragment

abstract class BaseFragmentPresenter<View : BaseFragmentView> :
    BasePresenter<View>() {

    fun handleTransition(transition: TransitionModel) {
        when (transition) {
            is TransitionModel.DeepLink -> {
                navigateToDeepLink(transition.screen)
            }
            is TransitionModel.WebView -> navigateToWebView(transition.url)
            is TransitionModel.Browser -> navigateToBrowser(transition.url)
        }
    }

    /**
     * One branch per DeepLinkScreen value; most push a screen with no arguments, while the
     * branches below depend on first launch, a user-code lookup or an access token.
     */
    private fun navigateToDeepLink(screen: DeepLinkScreen) {
        when (screen) {
            DeepLinkScreen.VACCINATION -> router.navigateTo(VaccinationFragment.getScreen())
            DeepLinkScreen.FOOD -> router.navigateTo(FoodFragment.getScreen())
            DeepLinkScreen.EMPLOYEE_DIRECTORY -> router.navigateTo(EmployeesDirectoryFragment.getScreen())
            DeepLinkScreen.ALERT_SERVICE -> router.navigateTo(AlertServiceMainFragment.getScreen())
            DeepLinkScreen.PAY_SHEET -> router.navigateTo(PayrollFragment.getScreen())
            DeepLinkScreen.CERTIFICATES -> router.navigateTo(CertificatesFragment.getScreen())
            DeepLinkScreen.HR_CONSULTATIONS -> router.navigateTo(HrConsultationsFragment.screen)
            DeepLinkScreen.USEFUL_LINKS -> router.navigateTo(UsefulLinksFragment.getScreen())
            DeepLinkScreen.IDEAS_BANK -> {
                // The first launch of the ideas service opens the start screen; later launches go
                // straight to the main screen.
                if (ideasManager.isFirstServiceLaunch())
                    router.navigateTo(IdeasStartFragment.getScreen())
                else
                    router.navigateTo(IdeasMainFragment.getScreen())
            }
            DeepLinkScreen.ZNI -> doZniDeepLinkAction()
            DeepLinkScreen.WORKPLACE_BOOKING -> router.navigateTo(WorkplacesBookingFragment.getScreen())
            DeepLinkScreen.ENVIRONMENTAL_CONTROL -> router.navigateTo(EnvironmentalControlFragment.screen)
            DeepLinkScreen.HAZARD_STATEMENTS -> router.navigateTo(HazardStatementFragment.getScreen())
            DeepLinkScreen.VACATION_SCHEDULE -> router.navigateTo(VacationScheduleMainFragment.getScreen())
            DeepLinkScreen.BUSINESS_TRIPS -> router.navigateTo(BusinessTripsFragment.getScreen())
            DeepLinkScreen.HARDWARE_MALFUNCTION -> {
                // The target screen needs the current user's code, so it is read asynchronously
                // first; a null code navigates nowhere, and a failed read shows the error text, or
                // err_unknown when the error has none.
                val disposable = threadWrapper {
                    userManager.myUserCode
                }.subscribe(
                    { userCode ->
                        if (userCode != null) {
                            router.navigateTo(MalfunctionRequestsFragment.getScreen(userCode))
                        }
                    },
                    {
                        viewState.showMessage(it.localizedMessage ?: getString(R.string.err_unknown))
                    }
                )

                // Registered so the pending lookup is disposed with the presenter instead of
                // navigating after it is gone.
                addDisposable(disposable)
            }
            DeepLinkScreen.QR_WORK -> {
                // QR_WORK and QR_INSPECTION share one scanner screen, and the ScanQrCodeType name
                // passed in tells it which mode to use.
                router.navigateTo(ScanQrcodeFragment.getScreen(ScanQrCodeType.QR_WORK.name))
            }
            DeepLinkScreen.QR_INSPECTION -> {
                router.navigateTo(ScanQrcodeFragment.getScreen(ScanQrCodeType.QR_INSPECTION.name))
            }
            // The map receives the current OAuth access token, or an empty string when no token is
            // held.
            DeepLinkScreen.GIS -> router.navigateTo(GisMapFragment.getScreen(userManager.oauthToken?.accessToken?: ""))
            DeepLinkScreen.PPE -> router.navigateTo(IPRMainFragment.getScreen())
            DeepLinkScreen.PASS -> router.navigateTo(PassFragment.getScreen())
            DeepLinkScreen.DOC -> router.navigateTo(DocListFragment.getScreen())
            DeepLinkScreen.AI -> router.navigateTo(ChatFragment.getScreen())
            DeepLinkScreen.STAFF_AVAILABILITY -> {
                // Same lookup and error handling as HARDWARE_MALFUNCTION; only the target screen
                // differs.
                val disposable = threadWrapper {
                    userManager.myUserCode
                }.subscribe(
                    { userCode ->
                        if (userCode != null) {
                            router.navigateTo(StaffAvailabilityFragment.getScreen(userCode))
                        }
                    },
                    {
                        viewState.showMessage(it.localizedMessage ?: getString(R.string.err_unknown))
                    }
                )

                addDisposable(disposable)
            }
        }
    }

    /**
     * On first launch newChain pushes the pager and then onboarding on top of it, so pressing back
     * from onboarding lands on the pager; on later launches only the pager opens.
     */
    private fun doZniDeepLinkAction() {
        if (zniStatusesManager.isFirstServiceLaunch()) {
            router.newChain(ZniMainPagerFragment.screen, OnBoardingFragment.getScreen(OnBoardingType.ZNI))
        } else {
            router.navigateTo(ZniMainPagerFragment.screen)
        }
    }

    /**
     * A URL that getDeepLinkScreenByUrl recognises opens its native screen; any other URL loads in
     * ZniWebViewFragment together with the current access token, or an empty string when there is
     * none.
     */
    private fun navigateToWebView(url: String) {
        val screen = getDeepLinkScreenByUrl(url)
        if (screen != null) {
            router.navigateTo(screen)
            return
        }

        router.navigateTo(ZniWebViewFragment.getScreen(url, userManager.oauthToken?.accessToken?: ""))
    }

    /**
     * Same matching as navigateToWebView, but an unrecognised URL is parsed into a Uri and handed
     * to the view to open outside the app.
     */
    private fun navigateToBrowser(url: String) {
        val screen = getDeepLinkScreenByUrl(url)
        if (screen != null) {
            router.navigateTo(screen)
        } else {
            viewState.navigateToBrowser( Uri.parse(url))
        }
    }

    /**
     * Returns null when the manager finds no deep-link data or its type has no mapping here; for
     * example, a BLOG_POST link with content id 42 becomes the post-detail screen for 42 with
     * PostType.BLOG_POST.
     */
    private fun getDeepLinkScreenByUrl(url: String): FragmentScreen? {
        val deepLinkData = deepLinkManager.getDeepLinkData(url)
        return when (deepLinkData?.deepLinkType) {
            DeepLinkType.NEWS -> PostDetailFragment.getScreen(deepLinkData.contentId, PostType.NEWS, null)
            DeepLinkType.SURVEY -> SurveyPassingFragment.getScreen(deepLinkData.contentId)
            DeepLinkType.COMMUNITY -> CommunityMainFragment.getScreen(deepLinkData.contentId)
            DeepLinkType.COMMUNITY_POST -> PostDetailFragment.getScreen(deepLinkData.contentId, PostType.COMMUNITY_POST)
            DeepLinkType.BLOG_POST -> PostDetailFragment.getScreen(deepLinkData.contentId, PostType.BLOG_POST)
            else -> null
        }
    }

    /**
     * True only when themeManager reports DARK_THEME; any other theme gives false.
     */
    fun isDarkTheme() = themeManager.currentTheme() == Theme.DARK_THEME
}
