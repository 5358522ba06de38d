/*
 * Shows the notification pages as tabs in a view pager under a collapsing title, each tab able to
 * show a counter badge. The injected presenter drives the screen by calling initScreens,
 * changeBadgeCount and clearAllBadges, and the fragment writes counters onto the tab items reached
 * through tabsBinding. tabsBinding exists only between createTopFixedView and onDestroyView;
 * outside that window the safe calls make every badge update do nothing. Menu actions are passed
 * on to the presenter, with "read all" carrying the index of the selected tab.
 */
package com.teltenia.mcs.presentation_layer.screen.notifications.main

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.arellomobile.mvp.presenter.InjectPresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.VPAdapterItem
import com.teltenia.mcs.databinding.IncNotificationsMainTabLayoutBinding
import com.teltenia.mcs.presentation_layer.adapter.VPStateAdapter
import com.teltenia.mcs.presentation_layer.base.redesign.CollapsingTitleViewPagerRedesignVBFragment
import com.teltenia.mcs.presentation_layer.utils.getNlmkBackgroundColor

class NotificationMainFragment : CollapsingTitleViewPagerRedesignVBFragment(), NotificationMainView {

    @InjectPresenter
    lateinit var presenter: NotificationMainPresenter

    private var tabsBinding: IncNotificationsMainTabLayoutBinding? = null

    private var adapter: VPStateAdapter? = null

    override fun getWindowBackgroundColor(): Int {
        return requireContext().getNlmkBackgroundColor()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        setTitle(R.string.notifications)
        initBottomMenuVisibility(true)
    }

    /**
     * Views inflated through this fragment's inflater resolve their attributes from
     * R.style.Theme_Nlmk layered over the host context's theme.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        val contextThemeWrapper = ContextThemeWrapper(requireContext(), R.style.Theme_Nlmk)
        return inflater.cloneInContext(contextThemeWrapper)
    }

    override fun initScreens(pages: List<VPAdapterItem>) {
        adapter = VPStateAdapter(this).also { adapter ->
            adapter.setList(pages) // Загружаем список в адаптер
            setupViewPager(adapter, R.id.categoriesTabLayout)

            // Badges are set only if tabsBinding is already present; otherwise the pages still
            // load but no counters appear.
            pages.forEachIndexed { index, vpAdapterItem ->
                val isMoreZeroCount = (vpAdapterItem.badgeCount ?: 0) > 0
                if (isMoreZeroCount) {
                    tabsBinding?.categoriesTabLayout?.getTabItemAt(index)?.apply {
                        isCounterVisible = true
                        count = vpAdapterItem.badgeCount!!
                    }
                }
            }
        }
    }

    /**
     * Keys are tab indices and values are counts. A value of 0 or less hides the counter but still
     * stores that value.
     */
    override fun changeBadgeCount(changes: Map<Int, Int>) {
        changes.forEach {
            tabsBinding?.categoriesTabLayout?.getTabItemAt(it.key)?.apply {
                isCounterVisible = it.value > 0
                count = it.value
            }
        }
    }

    /**
     * Resets tabs 0 through pageCount - 1; a pageCount of 0 changes nothing.
     */
    override fun clearAllBadges(pageCount: Int) {
        (0 until pageCount).forEach { index ->
            tabsBinding?.categoriesTabLayout?.getTabItemAt(index)?.apply {
                isCounterVisible = false
                count = 0
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every item, matched or not, is reported as handled by the return of true below.
        when (item.itemId) {
            R.id.read_all -> {
                // The page is null when the tab bar binding is gone.
                presenter.readAllNotifications(
                    page = tabsBinding?.categoriesTabLayout?.selectedTabPosition
                )
            }

            R.id.settings -> {
                presenter.openNotificationsSettingsScreen()
            }
        }
        return true
    }

    override fun createTopFixedView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): View {
        // Kept so the badge methods and the "read all" action can reach categoriesTabLayout.
        tabsBinding =
            IncNotificationsMainTabLayoutBinding.inflate(inflater, parent, attachToParent)

        return tabsBinding!!.root
    }

    override fun onDestroyView() {
        // Cleared before super so the binding does not outlive the fragment's view.
        tabsBinding = null
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun getScreen(): FragmentScreen {
            return object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory): Fragment =
                    NotificationMainFragment()
            }
        }
    }
}
