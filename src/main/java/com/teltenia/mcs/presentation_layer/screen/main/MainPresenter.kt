/*
 * Drives the app's main screen with its bottom navigation bar. On creation it may first check for
 * an update, then loads the navigation sections, starts the Firebase service, and opens either a
 * deep-link target or a root tab chosen by access settings, with a push target stacked over that
 * tab when push data was passed. The sections list in appSections is shared state: every tab index
 * sent to the view is looked up in it by tag. Work that needs those indices is therefore either
 * chained after the sections response or parked through whenNavBarSectionsReady. Menu clicks map
 * an index back to a section and then to a screen, and the push count listener is registered once
 * sections arrive and removed in onDestroy.
 */
package com.teltenia.mcs.presentation_layer.screen.main

import android.util.Log
import com.arellomobile.mvp.InjectViewState
import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.App
import com.teltenia.mcs.data_layer.enums.DeepLinkType
import com.teltenia.mcs.data_layer.enums.OnBoardingType
import com.teltenia.mcs.data_layer.enums.PostType
import com.teltenia.mcs.data_layer.enums.PushType
import com.teltenia.mcs.data_layer.enums.Theme
import com.teltenia.mcs.data_layer.model.AccessSettings
import com.teltenia.mcs.data_layer.model.AppSection
import com.teltenia.mcs.data_layer.model.UpdateInfo
import com.teltenia.mcs.data_layer.model.services.model.ServiceCategory
import com.teltenia.mcs.data_layer.model.web_sockets.PushMessageData
import com.teltenia.mcs.data_layer.response_body.AppSectionsResponse
import com.teltenia.mcs.data_layer.response_body.defaultAppSections
import com.teltenia.mcs.data_layer.response_body.toAppSectionList
import com.teltenia.mcs.domain_layer.manager.push_manager.listener.ChangePushCountListener
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse
import com.teltenia.mcs.domain_layer.service.FirebaseInitService
import com.teltenia.mcs.presentation_layer.base.BaseActivityPresenter
import com.teltenia.mcs.presentation_layer.screen.check_update.CheckUpdatesFragment
import com.teltenia.mcs.presentation_layer.screen.community.community_main.CommunityMainFragment
import com.teltenia.mcs.presentation_layer.screen.environmental_control.discrepancies.detail.DiscrepancyDetailFragment
import com.teltenia.mcs.presentation_layer.screen.feed.feed_main.FeedMainFragment
import com.teltenia.mcs.presentation_layer.screen.food.order_details.OrderDetailsFragment
import com.teltenia.mcs.presentation_layer.screen.hazard_statement.my_requests.hazard_statement_detail.HazardStatementDetailFragment
import com.teltenia.mcs.presentation_layer.screen.ideas.idea_detail.IdeaDetailFragment
import com.teltenia.mcs.presentation_layer.screen.ipr.ipr_request_detail_info.IprRequestDetailInfoFragment
import com.teltenia.mcs.presentation_layer.screen.notifications.main.NotificationMainFragment
import com.teltenia.mcs.presentation_layer.screen.on_boarding.OnBoardingFragment
import com.teltenia.mcs.presentation_layer.screen.post_detail.PostDetailFragment
import com.teltenia.mcs.presentation_layer.screen.profile.profile_main.ProfileMainFragment
import com.teltenia.mcs.presentation_layer.screen.services.ServicesFragment
import com.teltenia.mcs.presentation_layer.screen.services.redesign_screen.RedesignServicesFragment
import com.teltenia.mcs.presentation_layer.screen.survey.survey_passing.SurveyPassingFragment
import com.teltenia.mcs.presentation_layer.screen.vacation.vacation_detail_request.VacationDetailRequestFragment
import com.teltenia.mcs.presentation_layer.screen.zni.detail.ZniDetailFragment
import com.teltenia.mcs.presentation_layer.screen.zni.webview.ZniWebViewFragment
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

/**
 * pushMessageData and dataString describe what opened the screen, and dataString wins when both
 * are present. needToCheckUpdate skips the update check only when it is exactly false; null
 * behaves like true.
 */
@InjectViewState
class MainPresenter(
    private val pushMessageData: PushMessageData?,
    private val dataString: String?,
    needToCheckUpdate: Boolean?
) : BaseActivityPresenter<MainView>(), ChangePushCountListener {

    /**
     * Starts as defaultAppSections so that lookups by tag work before the server answers. It is
     * replaced only by a non-empty successful response.
     */
    private var appSections: List<AppSection> = defaultAppSections
    /**
     * Set once in onNavBarSectionsReceived and never reset. It decides whether
     * whenNavBarSectionsReady runs its action at once or stores it.
     */
    private var isNavBarSectionsReceived = false
    /**
     * Cleared right after it runs, so a deferred action fires at most once.
     */
    private var onNavBarSectionsReady: (() -> Unit)? = null

    init {
        if (needToCheckUpdate == false) {
            initView()
        } else {
            // When the check leads to an update message, noUpdatesFound is never called, so
            // initView does not run and nothing else is loaded.
            checkUpdates { initView() }
        }
    }

    /**
     * Navigation sections are requested first so appSections can be replaced before the section
     * indices are looked up; the unviewed count (synchronize) is requested once they are received,
     * after the count listener is registered. A deep link takes priority over push data, and in
     * that case access settings and release notes are not requested.
     */
    private fun initView() {
        getNavigationBarSections()
        initFirebase()
        if (dataString != null) {
            onDeepLinkReceived(dataString)
        } else {
            loadMainScreen(pushMessageData)
        }
    }

    private fun onNavBarSectionsReceived() {
        // Registered here rather than in init so that onCountChanged looks up the notifications
        // index in the received sections; onDestroy removes it again.
        pushManager.addCountChangeListener(this)
        synchronize()
        // Its success path calls checkDisplayedNavBarIndicators, which reads the services index,
        // so it must follow the sections update.
        synchronizeServices()
        // The flag is set before the pending action runs, so a call to whenNavBarSectionsReady
        // made from inside that action runs at once instead of being stored.
        isNavBarSectionsReceived = true
        onNavBarSectionsReady?.invoke()
        onNavBarSectionsReady = null
    }

    /**
     * Tab indices come from appSections, so what uses them waits until the sections are received.
     */
    private fun whenNavBarSectionsReady(action: () -> Unit) {
        // Only one pending action is stored; a second call made before the sections arrive
        // replaces the first.
        if (isNavBarSectionsReceived) action() else onNavBarSectionsReady = action
    }

    fun setTheme() {
        // Following the system theme takes precedence. Otherwise the saved theme is reapplied,
        // with a dark flag that is true only for Theme.DARK_THEME.
        if (themeManager.isThemeLikeInSystem()) {
            themeManager.setSystemTheme()
        } else {
            themeManager.setCustomTheme(themeManager.currentTheme() == Theme.DARK_THEME)
        }
    }

    private fun loadMainScreen(pushMessageData: PushMessageData?) {
        getAccessSettings(pushMessageData)
        loadReleaseNotes()
    }

    private fun initFirebase() {
        FirebaseInitService.startService(App.instance)
    }

    // Синхронизировать дополнительные данные
    private fun synchronize() {
        // The emitted result is discarded; only a failure is logged.
        val disposable = synchronizeAdditionalData()
            .subscribe(
                { },
                { throwable ->
                    Log.e("synchronize", "Error: ${throwable.localizedMessage}")
                }
            )
        addDisposable(disposable)
    }

    private fun synchronizeServices() {
        val disposable = synchronizeServicesData()
            .subscribe(
                { checkDisplayedNavBarIndicators() },
                { throwable ->
                    Log.e("synchronizeServices", "Error: ${throwable.localizedMessage}")
                }
            )
        addDisposable(disposable)
    }

    // Получить настройки доступа к разделам
    private fun getAccessSettings(pushMessageData: PushMessageData?) {
        val disposable =
            threadWrapper(func = userManager::accessSettings)
                .subscribe(
                    { accessSettings: AccessSettings ->
                        if (!accessSettings.isFeedSectionEnabled()) {
                            handlePushMessageData(pushMessageData, ServicesFragment.getScreen())
                        } else {
                            handlePushMessageData(pushMessageData, FeedMainFragment.screen)
                        }

                        // Navigation to the root screen happens at once, but selecting the tab and
                        // updating section access wait for the sections, since indices come from
                        // appSections.
                        whenNavBarSectionsReady {
                            val feedAppSectionIndex = appSections.indexOfFirst { it.tag == "feed" }
                            val notificationsAppSectionIndex = appSections.indexOfFirst { it.tag == "notifications" }
                            if (!accessSettings.isFeedSectionEnabled()) {
                                val servicesAppSectionIndex = appSections.indexOfFirst { it.tag == "services" }
                                // indexOfFirst returns -1 when no section has the tag, and
                                // selection is then skipped. For example, with sections feed,
                                // services, profile the services index is 1.
                                if (servicesAppSectionIndex >= 0) viewState.updateSelectedMenuItem(servicesAppSectionIndex)
                            } else {
                                if (feedAppSectionIndex >= 0) viewState.updateSelectedMenuItem(feedAppSectionIndex)
                            }
                            // Called even when a tag is missing, in which case the view receives
                            // -1 for that index.
                            viewState.updateSectionsAccess(accessSettings, feedAppSectionIndex, notificationsAppSectionIndex)
                        }
                    }, { throwable ->
                        Log.e("getAccessSettings", "Error: ${throwable.localizedMessage}")
                        // If access settings fail to load, services becomes root as when the feed
                        // is disabled, but updateSectionsAccess is not called.
                        handlePushMessageData(pushMessageData, ServicesFragment.getScreen())
                        whenNavBarSectionsReady {
                            val servicesAppSectionIndex = appSections.indexOfFirst { it.tag == "services" }
                            if (servicesAppSectionIndex >= 0) viewState.updateSelectedMenuItem(servicesAppSectionIndex)
                        }
                    }
                )

        addDisposable(disposable)
    }

    // получить разделы для панели навигации
    private fun getNavigationBarSections() {
        val disposable =
            threadWrapper(func = appSettingsManager::getAppSections)
                .subscribe(
                    { response: ApiResponse<AppSectionsResponse> ->
                        if (response.isSuccessful && response.value != null) {
                            // The non-null check above makes the !! hold. A successful but empty
                            // list falls back to defaultAppSections.
                            appSections = response.value!!.toAppSectionList().ifEmpty { defaultAppSections }
                        }
                        // On an unsuccessful response appSections keeps its previous value (the
                        // defaults on first load), and that list is still pushed to the view.
                        viewState.updateAppSections(appSections)
                        onNavBarSectionsReceived()
                    }, { throwable ->
                        viewState.updateAppSections(defaultAppSections)
                        // Readiness is signalled even on error, so deferred tab selection and
                        // count syncing still run against the default sections.
                        onNavBarSectionsReceived()
                        Log.e("getNavigationBarSections", "Error: ${throwable.localizedMessage}")
                    }
                )

        addDisposable(disposable)
    }

    private fun handlePushMessageData(pushMessageData: PushMessageData?, mainScreen: FragmentScreen) {
        // Without push data the main screen alone becomes the root.
        if (pushMessageData == null) {
            router.newRootScreen(mainScreen)
            return
        }

        // SURVEY, PPE_STATUS, HAZARD_STATEMENT and VACATION stack the detail screen over the main
        // screen, so back returns to the main tab. The first three pass an empty id when objectId
        // is null.
        when (PushType.getPushType(pushMessageData.type)) {
            PushType.SURVEY -> router.newRootChain(
                mainScreen,
                SurveyPassingFragment.getScreen(
                    pushMessageData.objectId.orEmpty(),
                    pushMessageData.pushId
                )
            )

            PushType.PPE_STATUS -> router.newRootChain(
                mainScreen,
                IprRequestDetailInfoFragment.getScreen(
                    pushMessageData.objectId.orEmpty(),
                    pushMessageData.pushId
                )
            )

            PushType.HAZARD_STATEMENT ->
                router.newRootChain(
                    mainScreen,
                    HazardStatementDetailFragment.getScreen(
                        hazardStatementId = pushMessageData.objectId.orEmpty(),
                        pushId = pushMessageData.pushId
                    )
                )

            PushType.VACATION -> {
                router.newRootChain(
                    mainScreen,
                    VacationDetailRequestFragment.getScreen(pushMessageData.objectId, null)
                )
            }

            PushType.ZNI_DETAIL -> {
                if (pushMessageData.objectId.isNullOrEmpty()) {
                    router.newRootScreen(mainScreen)
                } else {
                    // Here and in the next three cases, a present objectId makes the detail screen
                    // the only screen in the new chain, with no main screen beneath it. A null or
                    // empty id falls back to the main screen.
                    router.newRootChain(ZniDetailFragment.getScreen(pushMessageData.objectId))
                }
            }

            PushType.ECOCONTROL ->
                if (pushMessageData.objectId.isNullOrEmpty()) {
                    router.newRootScreen(mainScreen)
                } else {
                    router.newRootChain(
                        DiscrepancyDetailFragment.getDiscrepancyDetailScreen(
                            pushMessageData.objectId,
                            pushMessageData.pushId
                        )
                    )
                }

            PushType.FOOD ->
                if (pushMessageData.objectId.isNullOrEmpty()) {
                    router.newRootScreen(mainScreen)
                } else {
                    router.newRootChain(
                        OrderDetailsFragment.getScreenByObjectId(pushMessageData.objectId)
                    )
                }

            PushType.IDEAS ->
                if (pushMessageData.objectId.isNullOrEmpty()) {
                    router.newRootScreen(mainScreen)
                } else {
                    // toInt requires objectId to be decimal integer text; any other text throws
                    // NumberFormatException.
                    router.newRootChain(
                        IdeaDetailFragment.getScreen(pushMessageData.objectId.toInt(), false)
                    )
                }

            else -> {
                // Any other push type opens the main screen and then lets the view show the
                // notification for this push.
                router.newRootScreen(mainScreen)
                viewState.showNotificationScreen(pushMessageData)
            }
        }
    }

    // получить данные о новой версии
    private fun loadReleaseNotes() {
        val disposable =
            threadWrapper(func = userManager::loadReleaseNotes)
                .subscribe(
                    { result ->
                        if (result.isSuccessful && result.value != null) {
                            // Release notes are shown only for a successful response with a body.
                            // Failures and empty bodies show nothing, and only errors are logged.
                            viewState.showReleaseNotes(result.value!!)
                        }
                    }, { exception ->
                        Log.e("loadReleaseNotes", "Error: ${exception.localizedMessage}")
                    })

        addDisposable(disposable)
    }

    /**
     * Entry point for the view; itemId is treated as an index into appSections.
     */
    fun onMenuItemClicked(itemId: Int) {
        onScreenSelected(itemId)
    }

    private fun onScreenSelected(itemId: Int) {
        selectScreen(itemId)
    }

    private fun selectScreen(itemId: Int) {
        // Indices past the end are ignored: with four sections lastIndex is 3, so itemId 4 does
        // nothing. A negative itemId passes this check and then throws IndexOutOfBoundsException,
        // so callers must pass a non-negative value.
        if (itemId <= appSections.lastIndex) onChapterClick(appSections[itemId])
    }

    private fun onChapterClick(appSection: AppSection) {
        // Sections are matched by tag, not position, so a different section order from the server
        // keeps each tab's screen.
        val screenToNavigate: Screen? = when (appSection.tag) {
            "profile" ->
                ProfileMainFragment.getScreen(withBottomNav = true)

            "feed" ->
                FeedMainFragment.screen

            "notifications" ->
                NotificationMainFragment.getScreen()

            "hrPortal" -> {
                val url = appSection.url
                // Without an OAuth token the web view still opens, with an empty token string.
                val userToken = userManager.oauthToken?.accessToken ?: ""
                ZniWebViewFragment.getScreen(url, userToken, true)
            }

            "services" ->
                getServicesNavScreen()

            else ->
                null
        }
        // Unrecognised tags yield null and leave the current screen unchanged.
        if (screenToNavigate != null) {
            router.newRootScreen(screenToNavigate)
        }
    }

    fun doIfBirthday(callback: () -> Unit) {
        // The callback runs only when userManager.me.value holds a non-null birthday that falls on
        // today; errors are only logged.
        val disposable = threadWrapper { userManager.me.value?.birthday }
            .subscribe(
                { birthday ->
                    if (birthday != null && isBirthdayToday(birthday)) {
                        callback()
                    }
                },
                { e -> Log.e("doIfBirthday", "Ошибка при проверке дня рождения: ${e.localizedMessage}") }
            )
        addDisposable(disposable)
    }

    private fun isBirthdayToday(birthdayLong: Long): Boolean {
        // The epoch milliseconds become a date in the device zone, so the zone can shift the day.
        // For example, 0 is 1970-01-01T00:00Z, which at UTC-05:00 is 31 December, so it matches 31
        // December there.
        val birthday = Instant.ofEpochMilli(birthdayLong)
            .atZone(ZoneId.systemDefault())
            .toLocalDate()
        val today = LocalDate.now()
        // Only day and month are compared and the year is ignored, so a 29 February birthday
        // matches only in leap years.
        return birthday.dayOfMonth == today.dayOfMonth && birthday.month == today.month
    }

    private fun getServicesNavScreen(): FragmentScreen {
        // servicesManager decides between the redesigned and the older services screen; the
        // redesigned path may show onboarding first.
        return if (servicesManager.isNeedShowNewServicesScreen()) getRedesignServicesScreen()
        else ServicesFragment.getScreen()
    }

    private fun getRedesignServicesScreen(): FragmentScreen {
        // On the first launch the onboarding screen is returned. Its callback uses replaceScreen
        // to put RedesignServicesFragment in place of the onboarding screen.
        return if (servicesManager.isFirstMainScreenLaunch()) {
            OnBoardingFragment.getScreen(
                type = OnBoardingType.SERVICES,
                callback = { router.replaceScreen(RedesignServicesFragment.screen) }
            )
        } else {
            RedesignServicesFragment.screen
        }
    }

    private fun onDeepLinkReceived(deepLink: String) {
        // Parsing is left to deepLinkManager. A null result or an unhandled type matches else and
        // opens nothing, and this path sets no root tab.
        val deepLinkData = deepLinkManager.getDeepLinkData(deepLink)
        when (deepLinkData?.deepLinkType) {
            DeepLinkType.NEWS -> openNewsScreen(deepLinkData.contentId)
            DeepLinkType.SURVEY -> openSurveyScreen(deepLinkData.contentId)
            DeepLinkType.COMMUNITY -> openCommunityScreen(deepLinkData.contentId)
            DeepLinkType.COMMUNITY_POST -> openCommunityPostScreen(deepLinkData.contentId)
            DeepLinkType.BLOG_POST -> openBlogPostScreen(deepLinkData.contentId)
            else -> Unit
        }
    }

    private fun openNewsScreen(newsId: String) {
        // Deep-link targets use replaceScreen instead of building a root chain over a main tab.
        // News passes null first and the id third, while community and blog posts pass the id
        // first.
        router.replaceScreen(PostDetailFragment.getScreen(null, PostType.NEWS, newsId))
    }

    private fun openSurveyScreen(surveyId: String) {
        router.replaceScreen(SurveyPassingFragment.getScreen(surveyId))
    }

    private fun openCommunityScreen(communityId: String) {
        router.replaceScreen(CommunityMainFragment.getScreen(communityId))
    }

    private fun openCommunityPostScreen(communityPostId: String) {
        router.replaceScreen(
            PostDetailFragment.getScreen(communityPostId, PostType.COMMUNITY_POST)
        )
    }

    private fun openBlogPostScreen(blogPostId: String) {
        router.replaceScreen(
            PostDetailFragment.getScreen(blogPostId, PostType.BLOG_POST)
        )
    }

    private fun checkDisplayedNavBarIndicators() {
        // Read only when the services sync succeeds, after appSections has been set.
        val servicesAppSectionIndex = appSections.
            indexOfFirst { it.tag == "services" }

        val disposable =
            threadWrapper(func = servicesManager::getServiceCategories)
                .subscribe(
                    { response: ApiResponse<List<ServiceCategory>> ->
                        if (response.isSuccessful && response.value != null) {
                            // The services tab gets an indicator when at least one category has a
                            // total badge count; the set holds only that index.
                            response.value!!.firstOrNull { it.hasTotalBadgeCount() }
                                ?.let {
                                    viewState.setNavBarIndicators(setOf(servicesAppSectionIndex))
                                }
                        }
                        // A failed response or a missing body clears all indicators.
                        if (!response.isSuccessful || response.value == null) {
                            viewState.setNavBarIndicators(emptySet())
                        }
                    }, { error ->
                        Log.e(
                            "checkDisplayedNavBarIndicators",
                            "Ошибка при загрузке категорий сервисов: ${error.localizedMessage}"
                        )
                        // A thrown error clears the indicators in the same way.
                        viewState.setNavBarIndicators(emptySet())
                    }
                )

        addDisposable(disposable)
    }

    private fun checkUpdates(noUpdatesFound: () -> Unit) {
        val disposable = threadWrapper(func = checkUpdatesManager::checkUpdates)
            .subscribe(
                { response: ApiResponse<UpdateInfo> ->
                    if (response.isSuccessful && response.value != null) {
                        val updateInfo = response.value!!
                        // With showMessage set, the update screen replaces the current one and the
                        // main flow is not started; updateRequired is passed on to that screen.
                        if (updateInfo.showMessage) {
                            val screenToNavigate = CheckUpdatesFragment.getScreen(
                                isRequiredUpdate = updateInfo.updateRequired,
                                updateMessage = updateInfo.lastUpdate.message
                            )
                            router.replaceScreen(screenToNavigate)
                        } else {
                            noUpdatesFound()
                        }
                    }
                    // An unsuccessful or empty response, like an error below, counts as no update,
                    // so the main flow still starts.
                    if (!response.isSuccessful || response.value == null) {
                        noUpdatesFound()
                    }
                }, { error ->
                    Log.e("checkUpdates", "CheckUpdates Error: ${error.localizedMessage}")
                    noUpdatesFound()
                }
            )
        addDisposable(disposable)
    }

    override fun onCountChanged(newCount: Int) {
        // The index is looked up on each change, so it follows the current appSections.
        val notificationsAppSectionIndex = appSections.indexOfFirst {
            it.tag == "notifications"
        }
        // A positive count sets the badge for the notifications tab; zero or a negative count
        // removes it.
        if (newCount > 0) viewState.setNavBarNotificationCount(mapOf(notificationsAppSectionIndex to newCount))
        else viewState.removeNavBarNotificationCount(notificationsAppSectionIndex)
    }

    override fun onDestroy() {
        // Unregisters the listener added in onNavBarSectionsReceived before the base class tears
        // down.
        pushManager.removeCountChangeListener(this)
        super.onDestroy()
    }
}
