package com.teltenia.mcs.presentation_layer.screen.notifications.main

import androidx.fragment.app.FragmentFactory

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.notifications.NotificationPageType
import com.teltenia.mcs.data_layer.model.VPAdapterItem
import com.teltenia.mcs.domain_layer.manager.push_manager.listener.PushViewingListener
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.screen.notifications.list.NotificationListFragment
import com.teltenia.mcs.presentation_layer.screen.notifications.setttings.NotificationSettingsFragment

/**
 * Notifications tab: one page of pushes for all services, one for important pushes and one per
 * service that sends notifications, each tab with its count of unviewed pushes.
 */
@InjectViewState
class NotificationMainPresenter : BaseFragmentPresenter<NotificationMainView>(), PushViewingListener {

    /**
     * Page types in tab order; a tab index is an index into this list.
     */
    private val pageTypes = mutableListOf<NotificationPageType>()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Cleared first, so a replay to a view that kept its toolbar does not add the items twice.
        viewState.clearMenu()
        viewState.initMenu(R.menu.notifications_main_menu)
        // Removed in onDestroy, so pushes viewed in a page or a detail screen update the badges.
        pushManager.addPushViewingListener(this)
        loadPages()
    }

    private fun loadPages() {
        viewState.setProgressVisibility(true)
        addDisposable(
            threadWrapper {
                val response = servicesManager.getServicesWithNotifications()
                // Without the services list the tab still shows all and important pushes.
                val services = if (response.isSuccessful) response.value.orEmpty() else emptyList()
                val types = listOf(NotificationPageType.All, NotificationPageType.Important) +
                        services.map { NotificationPageType.Service(it.code, it.name.orEmpty()) }
                types to getBadgeCounts(types)
            }.subscribe(
                { (types, counts) ->
                    viewState.setProgressVisibility(false)
                    pageTypes.clear()
                    pageTypes.addAll(types)
                    viewState.initScreens(types.mapIndexed { index, type ->
                        VPAdapterItem(
                            NotificationListFragment.getScreen(type).createFragment(FragmentFactory()),
                            getPageTitle(type),
                            counts[index]
                        )
                    })
                },
                {
                    viewState.setProgressVisibility(false)
                    viewState.showMessage(it.localizedMessage ?: getString(R.string.default_error_message))
                }
            )
        )
    }

    private fun getPageTitle(type: NotificationPageType): String = when (type) {
        NotificationPageType.All -> getString(R.string.all)
        NotificationPageType.Important -> getString(R.string.notifications_important)
        is NotificationPageType.Service -> type.name
    }

    /**
     * Runs on a background thread. The all-pushes page gets the total count, every other page the
     * count for its code; a failed request counts as zero.
     */
    private fun getBadgeCounts(types: List<NotificationPageType>): Map<Int, Int> =
        types.mapIndexed { index, type ->
            val response = when (type) {
                NotificationPageType.All -> pushManager.getUnviewedPushCount()
                else -> pushManager.getUnviewedPushCountForService(type.code.orEmpty())
            }
            index to (response.value ?: 0)
        }.toMap()

    private fun updateBadges() {
        val types = pageTypes.toList()
        if (types.isEmpty()) return
        addDisposable(
            threadWrapper { getBadgeCounts(types) }
                .subscribe(
                    { counts -> viewState.changeBadgeCount(counts) },
                    { viewState.showMessage(it.localizedMessage ?: getString(R.string.default_error_message)) }
                )
        )
    }

    /**
     * On the all-pushes page (or with no page) every push is marked viewed; on any other page only
     * the pushes of its code.
     */
    fun readAllNotifications(page: Int?) {
        val type = page?.let { pageTypes.getOrNull(it) }
        val code = type?.code
        addDisposable(
            threadWrapper {
                if (type == null || type == NotificationPageType.All || code == null) {
                    pushManager.viewAllPushes()
                } else {
                    pushManager.viewPushByServiceCode(code)
                }
            }.subscribe(
                { response ->
                    if (!response.isSuccessful) {
                        viewState.showMessage(response.error?.displayMessage ?: getString(R.string.default_error_message))
                    }
                    // Badges are updated by the viewing listeners below.
                },
                { viewState.showMessage(it.localizedMessage ?: getString(R.string.default_error_message)) }
            )
        )
    }

    fun openNotificationsSettingsScreen() {
        router.navigateTo(NotificationSettingsFragment.getScreen())
    }

    override fun onPushByServiceCodeViewed(serviceCode: String) {
        updateBadges()
    }

    override fun onAllPushesViewed() {
        viewState.clearAllBadges(pageTypes.size)
    }

    override fun onPushViewed(pushId: String, serviceCode: String) {
        updateBadges()
    }

    override fun onDestroy() {
        pushManager.removePushViewingListener(this)
        super.onDestroy()
    }
}
