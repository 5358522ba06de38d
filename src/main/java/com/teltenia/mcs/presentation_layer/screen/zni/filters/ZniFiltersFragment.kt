/*
 * Shows a search screen with a three-tab filter pager and a text field, passing the filters it was
 * opened with to the pager adapter. getScreen puts the filters and ZniType into the arguments
 * bundle, and onViewCreated reads them back when it builds the adapter. Clicks and text changes go
 * to the presenter. The presenter calls back through the ZniFiltersView methods to clear the
 * field, toggle the clear icon or expand the app bar.
 */
package com.teltenia.mcs.presentation_layer.screen.zni.filters

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.viewpager2.widget.ViewPager2
import com.arellomobile.mvp.presenter.InjectPresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.zni.ZniType
import com.teltenia.mcs.extension.addPageChangeListener
import com.teltenia.mcs.extension.addTextListener
import com.teltenia.mcs.extension.reduceDragSensitivity
import com.teltenia.mcs.extension.removeOverScroll
import com.teltenia.mcs.presentation_layer.adapter.zni_statuses.ZniFiltersAdapter
import com.teltenia.mcs.presentation_layer.base.BaseFragment

class ZniFiltersFragment : BaseFragment(), ZniFiltersView {

    companion object {
        /**
         * getScreen writes the arguments bundle under these keys and onViewCreated reads it, so
         * both must use the same constants.
         */
        private const val DATE_FILTER_KEY = "date_filter_key"
        private const val ROLES_FILTERS_KEY = "roles_filter_key"
        private const val SCREEN_KEY = "zni_filters_screen_key"
        private const val STATUSES_FILTER_KEY = "statuses_filter_key"
        private const val ZNI_TYPE_KEY = "zni_type_key"

        val screenKey: String
            get() = SCREEN_KEY

        /**
         * Null filters are stored as null values, and getString later returns null for them, so
         * the adapter must accept null.
         */
        fun getScreen(
            statusesFilter: String?,
            rolesFilter: String?,
            dateFilter: String?,
            zniType: ZniType
        ): FragmentScreen {
            return object : FragmentScreen {
                /**
                 * Runs each time the router opens this screen, so every navigation builds a new
                 * fragment with its own arguments; the factory is not used.
                 */
                override fun createFragment(factory: FragmentFactory): Fragment =
                    ZniFiltersFragment().apply {
                        arguments = bundleOf(
                            STATUSES_FILTER_KEY to statusesFilter,
                            ROLES_FILTERS_KEY to rolesFilter,
                            DATE_FILTER_KEY to dateFilter,
                            ZNI_TYPE_KEY to zniType
                        )
                    }
            }
        }
    }

    override fun getLayoutId(): Int? = R.layout.fragment_zni_filters

    @InjectPresenter
    lateinit var presenter: ZniFiltersPresenter

    private val emptyText = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Falls back to ZniType.ZNI when there are no arguments or the key is absent.
        val zniType = arguments?.getParcelable<ZniType>(ZNI_TYPE_KEY) ?: ZniType.ZNI
        val filtersViewPagerAdapter = ZniFiltersAdapter(
            fragment = this,
            statusesFilter = arguments?.getString(STATUSES_FILTER_KEY),
            rolesFilter = arguments?.getString(ROLES_FILTERS_KEY),
            dateFilter = arguments?.getString(DATE_FILTER_KEY),
            zniType = zniType
        )

        // Each requireView() call looks the view up again; it is valid here because onViewCreated
        // runs after the view exists.
        requireView()
            .findViewById<ViewPager2>(R.id.zniFiltersViewPager)
            .adapter = filtersViewPagerAdapter

        // With three pages, a limit of 2 keeps every page alive from any position: from page 0,
        // pages 1 and 2 stay created.
        requireView()
            .findViewById<ViewPager2>(R.id.zniFiltersViewPager)
            .setOffscreenPageLimit(2)

        requireView()
            .findViewById<ViewPager2>(R.id.zniFiltersViewPager)
            .removeOverScroll()

        requireView()
            .findViewById<ViewPager2>(R.id.zniFiltersViewPager)
            .reduceDragSensitivity()

        // The app bar lifts based on the recycler view of the currently selected page
        requireView()
            .findViewById<ViewPager2>(R.id.zniFiltersViewPager)
            .addPageChangeListener {
                // it is the selected page index, which the adapter maps to that page's recycler
                // view id, so the app bar lifts when that list scrolls.
                requireView()
                    .findViewById<AppBarLayout>(R.id.zniAppBar)
                    .setLiftOnScrollTargetViewId(filtersViewPagerAdapter.getFragmentRecyclerViewId(it))
                // Forces a new layout pass so the app bar uses the new target at once.
                requireView().findViewById<AppBarLayout>(R.id.zniAppBar).requestLayout()
            }

        // Links the tab layout to the pager and names tabs by position. A position outside 0 to 2
        // would get a tab with no text.
        TabLayoutMediator(
            requireView().findViewById(R.id.tabLayout),
            requireView().findViewById(R.id.zniFiltersViewPager)
        ) { tab, position ->
            when (position) {
                0 -> tab.text = getString(R.string.all_zni)
                1 -> tab.text = getString(R.string.with_valuation)
                2 -> tab.text = getString(R.string.without_valuation)
            }
        }.attach()

        requireView()
            .findViewById<TextView>(R.id.cancelScreen)
            .setOnClickListener { presenter.onCancelButtonClick() }

        requireView()
            .findViewById<ImageView>(R.id.clearInputText)
            .setOnClickListener { presenter.onClearButtonClick() }

        // Each text change passes the whole current string to the presenter, which delays and
        // filters the search.
        requireView()
            .findViewById<EditText>(R.id.textFilter)
            .addTextListener(presenter::onSearchQueryChanged)
    }

    override fun clearSearchQuery() {
        requireView().findViewById<EditText>(R.id.textFilter).setText(emptyText)
    }

    /**
     * GONE frees the icon's space in the layout, which INVISIBLE would not do.
     */
    override fun setClearButtonInputVisibility(isVisible: Boolean) {
        requireView().findViewById<ImageView>(R.id.clearInputText).setVisibility(
            when (isVisible) {
                true -> View.VISIBLE
                false -> View.GONE
            }
        )
    }

    override fun showTabs() {
        // Expands the app bar, with animation by default, so the content it holds comes back into
        // view.
        requireView().findViewById<AppBarLayout>(R.id.zniAppBar).setExpanded(true)
    }

    override fun onDestroyView() {
        // Cleared before super.onDestroyView while the view still exists, so the pager drops the
        // adapter that was built with this fragment.
        requireView().findViewById<ViewPager2>(R.id.zniFiltersViewPager).adapter = null
        super.onDestroyView()
    }

    override fun getWindowBackgroundColor(): Int {
        // Returns a color resource id, not a resolved color value.
        return R.color.bgLightColor
    }
}
