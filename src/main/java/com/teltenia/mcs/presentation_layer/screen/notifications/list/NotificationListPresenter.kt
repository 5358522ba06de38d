/*
 * Presents a paged list of push notifications for one page type. It keeps pushList as the single
 * backing list, which holds pushes plus marker items (progress bar, empty stub,
 * disabled-notifications banner), and sends a copy to the view after each change. On first attach
 * it registers with pushManager and calls loadFirstPage. For non-Important pages that first checks
 * service settings, then fetches page 0; reaching the last item fetches further pages until one
 * comes back empty. Listener callbacks mark pushes viewed or toggle the banner in place, and
 * requestGeneration makes responses from requests started before the latest reload do nothing.
 */
package com.teltenia.mcs.presentation_layer.screen.notifications.list

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.PushType
import com.teltenia.mcs.data_layer.enums.notifications.NotificationPageType
import com.teltenia.mcs.data_layer.model.push.PushData
import com.teltenia.mcs.data_layer.model.push.PushModel
import com.teltenia.mcs.data_layer.model.services.model.ServiceModel
import com.teltenia.mcs.data_layer.request_body.push.PushListRequest
import com.teltenia.mcs.domain_layer.manager.push_manager.listener.PushSettingsChangeListener
import com.teltenia.mcs.domain_layer.manager.push_manager.listener.PushViewingListener
import com.teltenia.mcs.presentation_layer.adapter.push.main_list.PushAdapterAction
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.screen.environmental_control.discrepancies.detail.DiscrepancyDetailFragment
import com.teltenia.mcs.presentation_layer.screen.food.order_details.OrderDetailsFragment
import com.teltenia.mcs.presentation_layer.screen.hazard_statement.my_requests.hazard_statement_detail.HazardStatementDetailFragment
import com.teltenia.mcs.presentation_layer.screen.ideas.idea_detail.IdeaDetailFragment
import com.teltenia.mcs.presentation_layer.screen.ipr.ipr_request_detail_info.IprRequestDetailInfoFragment
import com.teltenia.mcs.presentation_layer.screen.notifications.push_detail.PushDetailFragment
import com.teltenia.mcs.presentation_layer.screen.notifications.setttings.NotificationSettingsFragment
import com.teltenia.mcs.presentation_layer.screen.survey.survey_passing.SurveyPassingFragment
import com.teltenia.mcs.presentation_layer.screen.vacation.vacation_detail_request.VacationDetailRequestFragment
import com.teltenia.mcs.presentation_layer.screen.zni.detail.ZniDetailFragment

@InjectViewState
class NotificationListPresenter(private val pageType: NotificationPageType?) : BaseFragmentPresenter<NotificationListView>(),
    PushSettingsChangeListener, PushViewingListener {

    /**
     * Page index sent in PushListRequest: loadFirstPage resets it to 0 and loadData increments it
     * before each further request.
     */
    private var page: Int = 0
    private var isPageLoading: Boolean = false
    /**
     * Set when a response has a null or empty value; it stops loadData until loadFirstPage clears
     * it.
     */
    private var alLDataIsLoaded: Boolean = false
    private var pushList: MutableList<PushModel> = ArrayList()
    // Bumped on every reload so responses to requests made before it are ignored.
    private var requestGeneration: Int = 0

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        pushManager.addSettingsChangeListener(this)
        pushManager.addPushViewingListener(this)
        loadFirstPage()
    }

    override fun onSettingsChanged(service: ServiceModel) {
        when (val type = pageType) {
            is NotificationPageType.Service -> {
                // Settings changes for other services leave this page unchanged.
                if (type.serviceCode != service.code) return

                if (service.isAllowedNotifications) {
                    removeDisabledNotificationsItem()
                } else {
                    addDisabledNotificationsItem()
                }
                viewState.updateList(pushList.toList())
            }
            else -> Unit
        }
    }

    /**
     * If no Push has this id, nothing changes and the view is not refreshed.
     */
    override fun onPushViewed(pushId: String, serviceCode: String) {
        pushList
            .filterIsInstance<PushModel.Push>()
            .find { it.pushData.id == pushId }
            ?.also { push ->
                val index = pushList.indexOf(push)
                // The element is replaced by a copy with isViewed set, at the position indexOf
                // finds for the matched instance.
                pushList[index] = push.copy(pushData = push.pushData.copy(isViewed = true))
                viewState.updateList(pushList.toList())
            }
    }

    override fun onPushByServiceCodeViewed(serviceCode: String) {
        // A null pageType never matches, because null is compared with a String.
        if (pageType?.code != serviceCode) return

        pushList
            .filterIsInstance<PushModel.Push>()
            .forEach { push ->
                val index = pushList.indexOf(push)
                // Iterates over a filtered snapshot, so replacing entries in pushList while
                // looping does not disturb the loop.
                pushList[index] = push.copy(pushData = push.pushData.copy(isViewed = true))
            }
        viewState.updateList(pushList.toList())
    }

    /**
     * Applies to every page type, with no code check.
     */
    override fun onAllPushesViewed() {
        pushList
            .filterIsInstance<PushModel.Push>()
            .forEach { push ->
                val index = pushList.indexOf(push)
                pushList[index] = push.copy(pushData = push.pushData.copy(isViewed = true))
            }
        viewState.updateList(pushList.toList())
    }

    fun loadFirstPage() {
        // Incremented before anything else, so callbacks from earlier requests see a different
        // generation and return early.
        requestGeneration++
        pushList.clear()
        page = 0
        alLDataIsLoaded = false
        // Removes any leftover progress item and pushes the now-empty list to the view.
        setPageLoading(false)
        viewState.setIsRefreshing(false)
        checkServiceNotificationEnabled()
    }

    /**
     * Important pages skip the services check and never get the banner. For other pages,
     * loadPushList runs after a successful response, an unsuccessful one or an error, so pushes
     * load either way. The banner, if needed, is added before any pushes.
     */
    private fun checkServiceNotificationEnabled() {
        if (pageType is NotificationPageType.Important) {
            loadPushList()
            return
        }

        val generation = requestGeneration
        addDisposable(
            threadWrapper { servicesManager.getServicesList() }
                .subscribe(
                    { response ->
                        if (generation != requestGeneration) return@subscribe
                        if (response.isSuccessful) {
                            // The "notifications disabled" item is shown when no service (or the page's service) allows notifications
                            val shouldAddNotificationsStubItem = when (pageType) {
                                // Example: an All page whose services list is empty or null gives
                                // any() false, so the banner is shown. For a Service page whose
                                // service is not in the list, null == false is false, so no
                                // banner.
                                NotificationPageType.All ->
                                    !(response.value ?: emptyList())
                                        .any { it.isAllowedNotifications }
                                is NotificationPageType.Service ->
                                    response.value?.find { it.code == pageType.serviceCode }
                                        ?.isAllowedNotifications == false
                                else -> false
                            }

                            if (shouldAddNotificationsStubItem) {
                                addDisabledNotificationsItem()
                            }
                        }
                        loadPushList()
                    },
                    {
                        if (generation != requestGeneration) return@subscribe
                        viewState.showMessage(it.localizedMessage ?: getString(R.string.default_error_message))
                        loadPushList()
                    }
                )
        )
    }

    private fun loadData() {
        // Prevents a second concurrent request and any request past the last page.
        if (isPageLoading || alLDataIsLoaded) return

        page++
        loadPushList()
    }

    private fun loadPushList() {
        // The progress item is appended at the end before the request starts.
        setPageLoading(true)
        val generation = requestGeneration
        addDisposable(
            threadWrapper { pushManager.getPushList(PushListRequest(page, pageType?.code)) }
                .subscribe(
                    {
                        if (generation != requestGeneration) return@subscribe
                        if (it.isSuccessful) {
                            addPushesToList(it.value ?: emptyList())
                        }
                        // An unsuccessful response with a null value also counts as the end. An
                        // error leaves the flag unchanged.
                        if (it.value.isNullOrEmpty()) {
                            alLDataIsLoaded = true
                        }
                        // Pushes were appended after the progress item, so this removes it from
                        // the middle and refreshes the view again.
                        setPageLoading(false)
                    },
                    {
                        if (generation != requestGeneration) return@subscribe
                        setPageLoading(false)
                        viewState.showMessage(it.localizedMessage ?: getString(R.string.default_error_message))
                    }
                ))
    }

    private fun addPushesToList(pushes: List<PushData>) {
        pushList.addAll(pushes.map(PushModel::Push))
        // The stub is added only when the list holds no Push at all, for example an empty first
        // page. The banner and progress items do not count as pushes.
        if (pushList.filterIsInstance<PushModel.Push>().isEmpty()) {
            pushList.add(PushModel.EmptyPushListItem)
        }
        viewState.updateList(pushList.toList())
    }

    /**
     * Every call sends a fresh copy of pushList to the view.
     */
    private fun setPageLoading(isLoading: Boolean) {
        isPageLoading = isLoading
        if (isLoading) {
            addProgressBar()
        } else {
            removeProgressBar()
        }
        viewState.updateList(pushList.toList())
    }

    private fun addProgressBar() {
        pushList.add(PushModel.ProgressBar)
    }

    private fun removeProgressBar() {
        // Removes only the first ProgressBar entry.
        pushList.remove(PushModel.ProgressBar)
    }

    private fun addDisabledNotificationsItem() {
        // A null pageType adds nothing. Index 0 keeps the banner at the head of the list.
        pageType?.let { pushList.add(0, PushModel.DisabledNotification(it)) }
    }

    private fun removeDisabledNotificationsItem() {
        pushList.removeAll { it is PushModel.DisabledNotification }
    }

    /**
     * Triggers the next page only when loadData's guards allow it.
     */
    fun onScrolledToLastItem() {
        loadData()
    }

    /**
     * Public so the list adapter can report banner and push clicks.
     */
    val listener: (PushAdapterAction) -> Unit = { action: PushAdapterAction ->
        when (action) {
            PushAdapterAction.OnDisableNotificationClicked ->
                router.navigateTo(NotificationSettingsFragment.getScreen())
            is PushAdapterAction.OnPushClicked ->
                onPushClicked(action.push)
        }
    }

    private fun onPushClicked(pushData: PushData) {
        val objectId = pushData.objectId

        // A push with no objectId opens the generic detail screen.
        if (objectId.isEmpty()){
            router.navigateTo(PushDetailFragment.getScreen(pushData))
            return
        }

        // Each known type opens its own detail screen with objectId. Unknown types fall back to
        // the generic push detail.
        when (PushType.getPushType(pushData.type)) {
            PushType.SURVEY -> router.navigateTo(SurveyPassingFragment.getScreen(objectId, pushData.id))
            PushType.PPE_STATUS -> router.navigateTo(IprRequestDetailInfoFragment.getScreen(objectId, pushData.id))
            PushType.HAZARD_STATEMENT -> router.navigateTo(HazardStatementDetailFragment.getScreen(objectId, pushData.id))
            PushType.VACATION -> router.navigateTo(VacationDetailRequestFragment.getScreen(objectId, null))
            PushType.ZNI_DETAIL -> router.navigateTo(ZniDetailFragment.getScreen(objectId))
            PushType.FOOD -> router.navigateTo(OrderDetailsFragment.getScreenByObjectId(objectId))
            PushType.ECOCONTROL -> router.navigateTo(DiscrepancyDetailFragment.getDiscrepancyDetailScreen(objectId, pushData.id))
            PushType.IDEAS -> router.navigateTo(IdeaDetailFragment.getScreen(objectId.toInt(), false))
            else -> router.navigateTo(PushDetailFragment.getScreen(pushData))
        }
    }

    /**
     * Unregisters the two listeners added in onFirstViewAttach.
     */
    override fun onDestroy() {
        pushManager.removeSettingsChangeListener(this)
        pushManager.removePushViewingListener(this)
        super.onDestroy()
    }
}
